/*
 * A shipping choice for a supplier, sent between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order and types: two strings, an
 * int, then a byte. Any change to one must be made in the other too.
 */
package com.galtetro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingOptions implements Parcelable {

    public String SupplierId;
    public String ShippingMode;
    public int ShippingModeId;
    public boolean isselected;

    public ShippingOptions() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SupplierId);
        dest.writeString(this.ShippingMode);
        dest.writeInt(this.ShippingModeId);
        // Parcel is written here without a boolean writer, so the flag goes in as byte 1 or 0.
        dest.writeByte(this.isselected ? (byte) 1 : (byte) 0);
    }

    protected ShippingOptions(Parcel in) {
        this.SupplierId = in.readString();
        this.ShippingMode = in.readString();
        this.ShippingModeId = in.readInt();
        // Any nonzero byte reads back as true.
        this.isselected = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ShippingOptions> CREATOR = new Parcelable.Creator<ShippingOptions>() {
        @Override
        public ShippingOptions createFromParcel(Parcel source) {
            return new ShippingOptions(source);
        }

        @Override
        public ShippingOptions[] newArray(int size) {
            return new ShippingOptions[size];
        }
    };
}
