/*
 * Describes one product variant: its size and colour option lists, prices, stock, description,
 * image, default flag and property list, passed as a Parcelable or Serializable. Equality and
 * hashing use only VariantProductID, so two objects with the same id count as one in lists and
 * hash sets even when their prices differ. writeToParcel writes the two Variant lists first, then
 * the scalar fields, then the properties, and the Parcel constructor reads them back in that same
 * order.
 */
package com.galtetro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class VariantProduct implements Parcelable, Serializable {

    public ArrayList<Variant> Size;
    public ArrayList<Variant> Color;
    public int VariantProductID;
    public float VariantMRP;
    public float VariantWebPrice;
    public int Inventory;
    public String Description;
    public String SmallImage;
    public boolean IsDefault;
    public ArrayList<VariantProperty> VariantProperties;



    public VariantProduct() {
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a VariantProduct; two
     * objects with VariantProductID 5 are equal whatever their other fields hold.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        return this.VariantProductID == ((VariantProduct) obj).VariantProductID;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, so objects that are equal under equals always share a hash code.
        return VariantProductID;
    }


    // Parcelling
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Typed lists carry no class names, so the reading side must supply Variant.CREATOR, as
        // the constructor does.
        dest.writeTypedList(this.Size);
        dest.writeTypedList(this.Color);
        dest.writeInt(this.VariantProductID);
        dest.writeFloat(this.VariantMRP);
        dest.writeFloat(this.VariantWebPrice);
        dest.writeInt(this.Inventory);
        dest.writeString(this.Description);
        dest.writeString(this.SmallImage);
        // A boolean is stored as a single byte, 1 for true and 0 for false; the constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.IsDefault ? (byte) 1 : (byte) 0);
        // VariantProperty is Serializable but not Parcelable, so writeList stores each element as
        // a serialized value.
        dest.writeList(this.VariantProperties);
    }

    protected VariantProduct(Parcel in) {
        this.Size = in.createTypedArrayList(Variant.CREATOR);
        this.Color = in.createTypedArrayList(Variant.CREATOR);
        this.VariantProductID = in.readInt();
        this.VariantMRP = in.readFloat();
        this.VariantWebPrice = in.readFloat();
        this.Inventory = in.readInt();
        this.Description = in.readString();
        this.SmallImage = in.readString();
        this.IsDefault = in.readByte() != 0;
        // readList appends to an existing list, so one is created first. The VariantProperty class
        // loader is passed so that class can be found when its elements are deserialized.
        this.VariantProperties = new ArrayList<VariantProperty>();
        in.readList(this.VariantProperties, VariantProperty.class.getClassLoader());
    }

    public static final Parcelable.Creator<VariantProduct> CREATOR = new Parcelable.Creator<VariantProduct>() {
        @Override
        public VariantProduct createFromParcel(Parcel source) {
            return new VariantProduct(source);
        }

        @Override
        public VariantProduct[] newArray(int size) {
            return new VariantProduct[size];
        }
    };
}
