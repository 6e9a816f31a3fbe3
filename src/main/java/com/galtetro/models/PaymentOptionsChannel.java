/*
 * One payment option offered for checkout, with merchant, type, gateway, paid amount and an OTP
 * flag. It is Parcelable so it can be passed between screens. Fields are written and read in one
 * shared order.
 */
package com.galtetro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentOptionsChannel implements Parcelable {

    public String MerchantId;
    public String PaymentType;
    public String Paymentoption;
    public String GatewayId;
    public String GatewayTitle;
    /**
     * An int, so a fractional amount can't be stored here.
     */
    public int PaidAmount;
    public boolean EnalbeOTP ;

    //Extra
    public String selectedCardRazor;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the six fields from MerchantId to PaidAmount, then the flag. selectedCardRazor is
        // not written, so a copy rebuilt from a Parcel has it null.
        parcel.writeString( this.MerchantId );
        parcel.writeString( this.PaymentType );
        parcel.writeString( this.Paymentoption );
        parcel.writeString( this.GatewayId );
        parcel.writeString( this.GatewayTitle );
        parcel.writeInt( this.PaidAmount );
        // The boolean goes out as a byte, 1 for true and 0 for false.
        parcel.writeByte( this.EnalbeOTP ? (byte) 1 : (byte) 0 );

    }

    public PaymentOptionsChannel() {
    }

    protected PaymentOptionsChannel(Parcel in) {
        this.MerchantId = in.readString();
        this.PaymentType = in.readString();
        this.Paymentoption = in.readString();
        this.GatewayId = in.readString();
        this.GatewayTitle = in.readString();
        this.PaidAmount = in.readInt();
        // Any nonzero byte reads as true, so the 1 written above becomes true and 0 becomes false.
        this.EnalbeOTP = in.readByte() != 0;

    }

    /**
     * Android calls this static factory to rebuild channels, or arrays of them, from a Parcel.
     */
    public static final Creator<PaymentOptionsChannel> CREATOR = new Creator<PaymentOptionsChannel>() {
        @Override
        public PaymentOptionsChannel createFromParcel(Parcel in) {
            return new PaymentOptionsChannel( in );
        }

        @Override
        public PaymentOptionsChannel[] newArray(int size) {
            return new PaymentOptionsChannel[size];
        }
    };
}
