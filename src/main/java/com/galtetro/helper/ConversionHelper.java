/*
 * Reports the full screen width and height in pixels, taken from the system display metrics.
 */
package com.galtetro.helper;

import android.content.res.Resources;

public class ConversionHelper {

    public static float getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
