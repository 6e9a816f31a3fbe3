package com.galtetro.helper;

/**
 * DEFAULT_SESSION_TIME_OUT is 30 * 60 = 1800 seconds, that is 30 minutes.
 */
public class Constants {

    // Column names of the Cart table
    public static String CartSync = "CartSync";
    public static String CartReferenceKey = "CartReferenceKey";
    public static String Status = "Status";

    // Reference key of a cart item the server has not given one yet
    public static String referenceKey = "00000000-0000-0000-0000-000000000000";

    // Seconds after which the access token is validated again
    public static long DEFAULT_SESSION_TIME_OUT = 30 * 60;
}
