/*
 * Service that records, in shared preferences, the time at which the app's task is removed.
 */
package com.ixrador.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.util.Calendar;

public class ApplicationService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logs.e("***","ApplicationService - onTaskRemoved, TIME-"+Calendar.getInstance().getTime().getTime());
        // Saves milliseconds since the epoch under UPDATE_LAST_CLOSED_TIME; the time is read again
        // rather than reused from the log line.
        SharedPreferenceUtil.putLongSharedPreference(getApplicationContext(), "UPDATE_LAST_CLOSED_TIME", Calendar.getInstance().getTime().getTime());
        super.onTaskRemoved(rootIntent);
    }
}
