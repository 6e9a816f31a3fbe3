/*
 * One product image, given by its large-image URL string together with a sequence and a variant
 * product id. It can be passed in Android Parcels and through Java serialization. Write and read
 * order must stay in step.
 */
package com.galtetro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MultipleImage implements Parcelable, Serializable {


    public String Sequence;

    public String LargeImage;
    /**
     * This is an int, so an image built from a URL alone has VariantProductId 0.
     */
    public int VariantProductId;

    /**
     * The getter and setter only read and write the public LargeImage field, which can also be
     * accessed directly.
     */
    public String getLargeImage() {
        return LargeImage;
    }

    public void setLargeImage(String LargeImage) {
        this.LargeImage = LargeImage;

    }

    public MultipleImage() {
    }

    /**
     * Sets only LargeImage. Sequence stays null.
     */
    public MultipleImage(String largeImage) {
        LargeImage = largeImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is Sequence, LargeImage, then VariantProductId as an int. The Parcel constructor
        // reads the same order.
        parcel.writeString( this.Sequence );
        parcel.writeString( this.LargeImage );
        parcel.writeInt( this.VariantProductId );

    }

    /**
     * Rebuilds an image from a Parcel in the order writeToParcel used. Reading out of order would
     * mix up the two strings.
     */
    protected MultipleImage(Parcel in) {
        this.Sequence = in.readString();
        this.LargeImage = in.readString();
        this.VariantProductId = in.readInt();

    }

    public static final Creator<MultipleImage> CREATOR = new Creator<MultipleImage>() {
        @Override
        public MultipleImage createFromParcel(Parcel in) {
            return new MultipleImage( in );
        }

        @Override
        public MultipleImage[] newArray(int size) {
            return new MultipleImage[size];
        }
    };
}
