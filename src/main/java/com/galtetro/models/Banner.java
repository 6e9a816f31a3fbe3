/*
 * Banner record with store, brand, content and target fields, parceled field by field and compared
 * by ID alone. writeToParcel and the Parcel constructor must keep the same field order. equals and
 * hashCode both need a non-null ID before a Banner is compared or put in a hash-based collection.
 */
package com.galtetro.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;

public class Banner implements Parcelable, Serializable {


    public int StoreID;
    public String BrandID;
    public String CityID;
    public String ID;
    public String Name;
    public String BrandTagID;
    public String  EndDate;
    public String  CategoryID;
    public String  ContentType;
    public String ContentUrl;
    public String Description;
    public String Height;
    public String HostingProvider;
    public String IsTargetNewPage;
    public String RefCode;
    public String ReferenceType;
    public String TargetID;
    public String TargetType;
    public String  Thumbnail;
    public String Width;

    public String getContentUrl() {
        return ContentUrl;
    }

    public void setContentUrl(String contentUrl) {
        ContentUrl = contentUrl;
    }

    public Banner(String ID) {
        this.ID = ID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // StoreID goes first as an int. The rest follow as strings in a fixed order, with EndDate
        // last even though it is declared between Name and CategoryID.
        dest.writeInt(this.StoreID);
        dest.writeString(this.BrandID);
        dest.writeString(this.CityID);
        dest.writeString(this.ID);
        dest.writeString(this.Name);
        dest.writeString(this.BrandTagID);
        dest.writeString(this.CategoryID);
        dest.writeString(this.ContentType);
        dest.writeString(this.ContentUrl);
        dest.writeString(this.Description);
        dest.writeString(this.Height);
        dest.writeString(this.HostingProvider);
        dest.writeString(this.IsTargetNewPage);
        dest.writeString(this.RefCode);
        dest.writeString(this.ReferenceType);
        dest.writeString(this.TargetID);
        dest.writeString(this.TargetType);
        dest.writeString(this.Thumbnail);
        dest.writeString(this.Width);
        dest.writeString(this.EndDate);

    }

    public Banner() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. A new field must be added at the
     * same position in both methods.
     */
    protected Banner(Parcel in) {

        this.StoreID = in.readInt();
        // Logs the restored StoreID at verbose level each time a Banner is unparceled.
        Log.v("storeID****************",""+StoreID);
        this.BrandID = in.readString();
        this.CityID = in.readString();
        this.ID = in.readString();
        this.Name = in.readString();
        this.BrandTagID = in.readString();
        this.CategoryID = in.readString();
        this.ContentType = in.readString();
        this.ContentUrl = in.readString();
        this.Description = in.readString();
        this.Height = in.readString();
        this.HostingProvider = in.readString();
        this.IsTargetNewPage = in.readString();
        this.RefCode = in.readString();
        this.ReferenceType = in.readString();
        this.TargetID = in.readString();
        this.TargetType = in.readString();
        this.Thumbnail = in.readString();
        this.Width = in.readString();
        this.EndDate = in.readString();
    }

    @Override
    public boolean equals(Object o) {

        boolean isEqual = false;

        // Equal only when both are exactly the same class and their ID strings match; other fields
        // are ignored. For example, two banners with ID 7 but different names are equal. A null ID
        // on this object throws.
        if (null != o
                && (o.getClass() == this.getClass())
                && (this.ID.equals(((Banner) o).ID))) {
            isEqual = true;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Uses only ID, which keeps it consistent with equals.
        return this.ID.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this Creator to rebuild a Banner from a parcel.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };


}
