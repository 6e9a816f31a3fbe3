/*
 * Shows short or long Android toasts for a given context.
 */
package com.ixrador.helpers;

import android.content.Context;
import android.widget.Toast;

public class STPMessages {

    public void showToast(String s, Context context) {
        Toast toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        toast.show();
    }

    /*
    * This method can be used if we need long duration of messages.
    * */
    public void showDynamicToast(String s, Context context, int timeDuration) {
        Toast toast;
        // Zero gives a short toast and any other value a long one; the number itself is never used
        // as a duration.
        if(timeDuration == 0){
            toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        }else {
             toast = Toast.makeText(context, s, Toast.LENGTH_LONG);
        }
        toast.show();
    }
}
