/*
 * Order history query fields, plus static constants holding the key name for each field.
 */
package com.galtetro.models;

public class OrderHistory {
    /**
     * Each constant holds the exact name of a field below, for example STORE is "store", matching
     * the lowercase store field. The constants are static but not final, so any code can change
     * them.
     */
    public static String USER_ID = "UserId";
    public static String FROM_ORDER = "FromOrder";
    public static String STORE = "store";
    public static String WITH_REWARDS = "WithRewards";
    public static String ORDER_ID = "OrderId";
    public static String STATUS = "Status";
    public static String FROM_DATE = "FromDate";
    public static String TO_DATE = "ToDate";
    public static String SHIP_DATE_FROM = "ShipDateFrom";
    public static String SHIP_DATE_TO = "ShipDateTo";
    public static String SKU = "Sku";


    public String UserId;
    public String FromOrder;
    public String WithRewards;
    public String OrderId;
    public String Status;
    public String FromDate;
    public String ToDate;
    public String ShipDateFrom;
    public String ShipDateTo;
    public String Sku;
    public String store;
}
