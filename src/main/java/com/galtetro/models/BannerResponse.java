/*
 * Holds a list of Banners with a message and numeric message code.
 */
package com.galtetro.models;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerResponse implements Serializable {

    public ArrayList<Banner> Banners;
    public String Message;
    public int MessageCode;


}
