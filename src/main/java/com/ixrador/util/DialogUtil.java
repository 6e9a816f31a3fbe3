/*
 * Helpers that build and show an AlertDialog or a Toast on the given context in one call. Each
 * alert is created empty from a Builder, then its title, message and buttons are set directly, and
 * button clicks go to the listeners the caller passes in. Where a method has no title parameter,
 * the alert_title_info string is used. The methods differ in their buttons and in whether the back
 * key can close the alert.
 */
package com.ixrador.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixrador.R;

public class DialogUtil {
    public void showAlertYesNo(String message, Context context, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        AlertDialog alert = new AlertDialog.Builder(context)
                .create();
        alert.setTitle(context.getString(R.string.alert_title_info));
        alert.setMessage(message);
        alert.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.yes), yesListener);
        // No is set as the neutral button, not the negative one.
        alert.setButton(AlertDialog.BUTTON_NEUTRAL, context.getString(R.string.no), noListener);
        alert.show();
    }

    public void showAlertOkCallback(String message, Context context, String title, DialogInterface.OnClickListener listener) {
        AlertDialog alert = new AlertDialog.Builder(context)
                .create();
        // TextUtils.isEmpty is true for both null and "", so either one gives the default info
        // title.
        if (TextUtils.isEmpty(title)) {
            alert.setTitle(context.getString(R.string.alert_title_info));
        } else {
            alert.setTitle(title);
        }

        alert.setMessage(message);
        alert.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(android.R.string.ok), listener);
        alert.show();
    }

    public void showAlertRetryCallback(String message, Context context, DialogInterface.OnClickListener listener) {
        AlertDialog alert = new AlertDialog.Builder(context)
                .create();
        alert.setTitle(context.getString(R.string.alert_title_info));
        alert.setMessage(message);
        // Not cancelable, so back does not close it; only the Retry button does.
        alert.setCancelable(false);
        alert.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.retry), listener);
        alert.show();
    }

    /**
     * Like the retry alert, this one cannot be closed with back, so the user must choose Retry or
     * Cancel.
     */
    public void showAlertRetryWithCancelCallback(String message, Context context,
                                                 DialogInterface.OnClickListener retryListener,
                                                 DialogInterface.OnClickListener cancelListener) {
        AlertDialog alert = new AlertDialog.Builder(context)
                .create();
        alert.setTitle(context.getString(R.string.alert_title_info));
        alert.setMessage(message);
        alert.setCancelable(false);
        alert.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.retry), retryListener);
        alert.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), cancelListener);
        alert.show();
    }

    /**
     * Same types as the other four-argument showAlertOkCallback but in a different order, so
     * argument order picks the overload; this one uses the title as given and blocks back.
     */
    public void showAlertOkCallback(String title, String message, Context context, DialogInterface.OnClickListener listener) {
        AlertDialog alert = new AlertDialog.Builder(context)
                .create();
        alert.setTitle(title);
        alert.setCancelable(false);
        alert.setMessage(message);
        alert.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(android.R.string.ok), listener);
        alert.show();
    }

    public void showAlertOkCallback(String title, String message, Context context) {
        AlertDialog alert = new AlertDialog.Builder(context)
                .create();
        alert.setTitle(title);
        alert.setMessage(message);
        // The empty listener means tapping OK only closes the alert; unlike the listener variant,
        // back can close it too.
        alert.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alert.show();
    }

    public void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showDynamicToast(String message, Context context, int length) {
        // Any value other than 0 gives a long toast; for example, 1 or -1 both select LENGTH_LONG.
        if (length == 0) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
