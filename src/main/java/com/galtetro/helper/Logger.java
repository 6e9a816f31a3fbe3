package com.galtetro.helper;

import android.util.Log;

public class Logger {

    /**
     * Every warning from the framework is logged under this one tag.
     */
    private static final String TAG = "ClientFramework";

    // The message is often an exception's null message: Log.w needs a non-null one
    public static void logWarn(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
