/*
 * A supplier with id, name, selection flag and order status, sent as a Parcelable. The Parcel
 * constructor reads back in the exact order writeToParcel wrote: string, string, byte flag,
 * string. Reordering either side alone mixes up the fields.
 */
package com.galtetro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Suppliers implements Parcelable {

       public String SupplierId;
       public String SupplierName;
       public boolean IsSelected;
       public String OrderStatus;

    public Suppliers()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.SupplierId);
        dest.writeString(this.SupplierName);
        // The boolean is written as a single byte, 1 or 0, between the two pairs of strings.
        dest.writeByte(this.IsSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.OrderStatus);
    }

    protected Suppliers(Parcel in)
    {
        this.SupplierId = in.readString();
        this.SupplierName = in.readString();
        // Any nonzero byte reads back as true.
        this.IsSelected = in.readByte() != 0;
        this.OrderStatus = in.readString();
    }

    /**
     * Android reads this static field to rebuild a single instance or an array from a Parcel.
     */
    public static final Parcelable.Creator<Suppliers> CREATOR = new Parcelable.Creator<Suppliers>()
    {
        @Override
        public Suppliers createFromParcel(Parcel source)
        {
            return new Suppliers(source);
        }

        @Override
        public Suppliers[] newArray(int size)
        {
            return new Suppliers[size];
        }
    };
}
