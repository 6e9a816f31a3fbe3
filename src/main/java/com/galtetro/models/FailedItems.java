/*
 * Holds a failed product or variant with its error message and type, and implements Parcelable so
 * it can travel in Android Intents and Bundles. writeToParcel and the Parcel constructor form one
 * format and must stay in step.
 */
package com.galtetro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FailedItems implements Parcelable {

    public String ProductId;
    public String VariantProductId;
    public String ErrorMessage;
    public String ErrorType;


    public FailedItems() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is ProductId, VariantProductId, ErrorType, ErrorMessage, and the Parcel
        // constructor reads in that same order. Reordering only one side would load each string
        // into the wrong field.
        parcel.writeString( this.ProductId );
        parcel.writeString( this.VariantProductId );
        parcel.writeString( this.ErrorType );
        parcel.writeString( this.ErrorMessage );

    }

    protected FailedItems(Parcel in) {
        this.ProductId = in.readString();
        this.VariantProductId = in.readString();
        this.ErrorType = in.readString();
        this.ErrorMessage = in.readString();

    }

    /**
     * Android looks up this static CREATOR to rebuild instances, or arrays of them, from a Parcel.
     */
    public static final Creator<FailedItems> CREATOR = new Creator<FailedItems>() {
        @Override
        public FailedItems createFromParcel(Parcel in) {
            return new FailedItems( in );
        }

        @Override
        public FailedItems[] newArray(int size) {
            return new FailedItems[size];
        }
    };
}
