/*
 * Thin wrappers over android.util.Log for the verbose, debug and error levels.
 */
package com.ixrador.util;

import android.util.Log;

public class Logs {

    public static void v(String tag, String message) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
