// Stand-in for android.support.v4.content.ContextCompat (Android support library, not on Maven Central).
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    public static Drawable getDrawable(Context context, int id) {
        // Always calls Context.getDrawable, unlike the support library, which falls back on API
        // levels below 21.
        return context.getDrawable(id);
    }
}
