/*
 * Holds one priced option of a product, with its price figures, stock, display text and image, so
 * it can be passed between Android components as a Parcel or written with Java serialization.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * CREATOR is the hook the platform uses to rebuild instances. WebpriceComparator orders variants
 * by web price.
 */
package com.galtetro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Comparator;

public class Variant implements Parcelable, Serializable {

    public int VariantProductID;
    public int RelatedVariantProductID;
    public float MRP;
    public float WebPrice;
    public float Price;
    public int Inventory;
    public String Value;
    public float Discount;
    public String Description;
    public String SmallImage;
    public String VariantProperty;

    public Variant() {
    }

    public Float getWebprice() {
        return WebPrice;
    }

    /**
     * Compares the boxed WebPrice values with Float.compareTo, so sorting puts the lowest web
     * price first, for example 99.5 before 120.0; NaN sorts after every number, and a null Variant
     * throws NullPointerException.
     */
    public static Comparator<Variant> WebpriceComparator = new Comparator<Variant>() {
        public int compare(Variant s1, Variant s2) {
            return s1.getWebprice().compareTo(s2.getWebprice());
        }
    };

    // Parcelling
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same sequence the Parcel constructor reads them; a new field
        // must go at the same position in both, or every later read picks up the wrong value.
        dest.writeInt(this.VariantProductID);
        dest.writeInt(this.RelatedVariantProductID);
        dest.writeFloat(this.MRP);
        dest.writeFloat(this.WebPrice);
        dest.writeFloat(this.Price);
        dest.writeInt(this.Inventory);
        dest.writeString(this.Value);
        dest.writeFloat(this.Discount);
        dest.writeString(this.Description);
        dest.writeString(this.SmallImage);
        dest.writeString(this.VariantProperty);
    }

    protected Variant(Parcel in) {
        this.VariantProductID = in.readInt();
        this.RelatedVariantProductID = in.readInt();
        this.MRP = in.readFloat();
        this.WebPrice = in.readFloat();
        this.Price = in.readFloat();
        this.Inventory = in.readInt();
        this.Value = in.readString();
        this.Discount = in.readFloat();
        this.Description = in.readString();
        this.SmallImage = in.readString();
        this.VariantProperty = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild a Variant, for example
     * when VariantProduct reads its Size and Color lists.
     */
    public static final Parcelable.Creator<Variant> CREATOR = new Parcelable.Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel source) {
            return new Variant(source);
        }

        @Override
        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };
}
