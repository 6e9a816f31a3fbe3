package com.galtetro.models;

/**
 * One payment method choice; the comments below show wallet-type values.
 */
public class RazorPayModel {
    public String id; 				//Wallet id eg. airtelmoney
    public String title;			//Wallet name eg *Airtel Money*
    public String method;           //wallet
}
