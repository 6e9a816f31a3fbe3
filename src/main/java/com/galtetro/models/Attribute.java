/*
 * Name, value and group strings that can pass between Android components as a Parcelable or be
 * written through Java serialization.
 */
package com.galtetro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Attribute implements Parcelable, Serializable {
    public String Name;
    public String Value;
    public String Group;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order Name, Value, Group must match the read order in the Parcel constructor,
        // or the fields come back swapped.
        dest.writeString(this.Name);
        dest.writeString(this.Value);
        dest.writeString(this.Group);
    }

    public Attribute() {
    }

    protected Attribute(Parcel in) {
        this.Name = in.readString();
        this.Value = in.readString();
        this.Group = in.readString();
    }

    /**
     * Android uses this to rebuild Attributes from a parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<Attribute> CREATOR = new Parcelable.Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel source) {
            return new Attribute(source);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
