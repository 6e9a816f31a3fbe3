/*
 * Collects the search text, price range and the id lists for each filter kind for a catalog search
 * request, and carries them between Android components as a Parcelable. Both constructors replace
 * missing input with empty values, and writeToParcel and the Parcel constructor share one field
 * order.
 */
package com.galtetro.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

// Model Class for Request filter details for Catalog Search
public class FilterDetails implements Parcelable {

    /**
     * queryText starts as "" and every id list starts empty, so a default instance has no null
     * fields. Without a value, minPrice and maxPrice are 0.
     */
    public String queryText = "";
    public int minPrice;
    public int maxPrice;
    public ArrayList<String> categoryIds = new ArrayList<String>();
    public ArrayList<String> brandIds = new ArrayList<String>();
    public ArrayList<String> variantPropertyIds = new ArrayList<String>();
    public ArrayList<String> tagIds = new ArrayList<String>();
    public ArrayList<String> groupIds = new ArrayList<String>();
    public ArrayList<String> attributeValueIds = new ArrayList<String>();
    public ArrayList<String> supplierIds = new ArrayList<String>();


    public FilterDetails() {

    }

    /**
     * Parameter order is maxPrice then minPrice, which is the reverse of the field order. Lists
     * that are passed in are stored as given, not copied, so later changes the caller makes show
     * up here.
     */
    public FilterDetails(String queryText, ArrayList<String> attributeValueIds, ArrayList<String> brandIds,
                         ArrayList<String> categoryIds, ArrayList<String> tagIds, ArrayList<String> variantPropertyIds,
                         ArrayList<String> groupId, ArrayList<String> supplierIds,
                         int maxPrice, int minPrice) {


        // A null or empty query keeps the default "". Each null list below likewise keeps its
        // empty default, so callers may pass null for any filter they don't use.
        if (!TextUtils.isEmpty(queryText))
            this.queryText = queryText;

        if (attributeValueIds != null)
            this.attributeValueIds = attributeValueIds;

        if (brandIds != null)
            this.brandIds = brandIds;

        if (categoryIds != null)
            this.categoryIds = categoryIds;

        if (tagIds != null)
            this.tagIds = tagIds;

        if (variantPropertyIds != null)
            this.variantPropertyIds = variantPropertyIds;

        if (groupId != null)
            this.groupIds = groupId;

        if (supplierIds != null)
            this.supplierIds = supplierIds;

        // The prices are stored with no range check. A minPrice greater than maxPrice passes
        // through unchanged.
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is queryText, attributeValueIds, brandIds, categoryIds, tagIds,
        // variantPropertyIds, groupIds, supplierIds, maxPrice, minPrice. If a public list field
        // was set to null, writeStringList records it as null and createStringArrayList gives back
        // null, not an empty list.
        parcel.writeString( this.queryText );
        parcel.writeStringList( this.attributeValueIds );
        parcel.writeStringList( this.brandIds );
        parcel.writeStringList( this.categoryIds );
        parcel.writeStringList( this.tagIds );

        parcel.writeStringList( this.variantPropertyIds );
        parcel.writeStringList( this.groupIds );
        parcel.writeStringList( this.supplierIds );
        parcel.writeInt( this.maxPrice );
        parcel.writeInt( this.minPrice );

    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Any field added to one side must
     * be added at the same place on the other.
     */
    protected FilterDetails(Parcel in) {
        this.queryText = in.readString();
        this.attributeValueIds = in.createStringArrayList();
        this.brandIds = in.createStringArrayList();
        this.categoryIds = in.createStringArrayList();
        this.tagIds = in.createStringArrayList();

        this.variantPropertyIds = in.createStringArrayList();
        this.groupIds = in.createStringArrayList();
        this.supplierIds = in.createStringArrayList();
        this.maxPrice = in.readInt();
        this.minPrice = in.readInt();

    }

    /**
     * Static factory that Android uses to build FilterDetails objects and arrays from a Parcel.
     */
    public static final Creator<FilterDetails> CREATOR = new Creator<FilterDetails>() {
        @Override
        public FilterDetails createFromParcel(Parcel in) {
            return new FilterDetails( in );
        }

        @Override
        public FilterDetails[] newArray(int size) {
            return new FilterDetails[size];
        }
    };
}
