/*
 * Checks connectivity and shows the two no-network alerts. isOnline reaches the system
 * connectivity service through the application instance, so callers need no context of their own.
 */
package com.ixrador.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;

import com.ixrador.R;
import com.ixrador.ShradhaApplication;

public class NetworkUtil {

    public static boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ShradhaApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    // Retry starts the screen again, which checks the network once more
    public static void ShowNoNetworkDialog(final Activity activity) {
        new DialogUtil().showAlertRetryCallback(activity.getString(R.string.alert_no_internet), activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.recreate();
            }
        });
    }

    public static void ShowNoNetworkDialogFragment(FragmentActivity activity) {
        // This variant only informs: an info-titled alert with no retry action.
        new DialogUtil().showAlertOkCallback(activity.getString(R.string.alert_title_info), activity.getString(R.string.alert_no_internet), activity);
    }
}
