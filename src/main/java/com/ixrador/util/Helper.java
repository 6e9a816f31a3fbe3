/*
 * Gathers screen helpers: activity switching, fragment replacement in the main container, the cart
 * badge, bulk visibility changes, and a session timeout check that restarts the app once the
 * configured limit has passed. Its state comes from the database manager, shared preferences and
 * the application config; Helper keeps no fields of its own.
 */
package com.ixrador.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galtetro.models.FailedCartItems;
import com.galtetro.models.Property;
import com.galtetro.util.DatabaseManager;
import com.ixrador.R;
import com.ixrador.ShradhaApplication;
import com.ixrador.activity.MainActivity;
import com.ixrador.activity.SignInActivity;
import com.ixrador.activity.SplashActivity;

import java.util.List;

public class Helper {

    // Sign-in and main are the roots of the app: each starts a fresh task
    public void navigateToActivity(Context context, Type type) {
        // Any type other than MAIN, null included, opens sign-in.
        Intent intent = new Intent(context, type == Type.MAIN ? MainActivity.class : SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public String getSimpleName(Class<?> cls) {
        return cls.getSimpleName();
    }

    public void replaceFragment(Fragment fragment, MainActivity activity, String tag) {
        // replace swaps out whatever fragment is in the container, and addToBackStack under the
        // same tag lets back bring it back.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void updateCartCount(TextView textView) {
        textView.setText(String.valueOf(DatabaseManager.getInstance().getCartCount()));
    }

    public void updateVisibilityVisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void updateVisibilityGone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void updateVisibilityInvisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    // The app session ends when no server response came for MaxSessionLimit minutes: start again at the splash screen
    public boolean appSessionAvailable(FragmentActivity activity) {
        Property property = ShradhaApplication.getInstance().getConfigProperties();
        // Gives 0 when the key was never stored, so with a limit set the elapsed time is the whole
        // current epoch time and the session counts as expired.
        long lastUpdated = SharedPreferenceUtil.getLongSharedPreference(activity, "App_session_last_updated");
        // A missing config or empty limit turns the check off and returns true, and a non-numeric
        // limit makes Long.parseLong throw NumberFormatException. A limit of 30 means 30 * 60 *
        // 1000 = 1,800,000 ms.
        if (property != null && !TextUtils.isEmpty(property.getMaxSessionLimit())
                && System.currentTimeMillis() - lastUpdated > Long.parseLong(property.getMaxSessionLimit()) * 60 * 1000) {
            Intent intent = new Intent(activity, SplashActivity.class);
            // Clearing the task removes every screen above the splash, so back cannot return into
            // the expired session.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            // false tells the caller to stop, since the activity is already finishing.
            return false;
        }
        return true;
    }

    public String getNotAvailableDisplayMessage(List<FailedCartItems> failedCartItems) {
        return DatabaseManager.getInstance().getNotAvailableDisplayMessage(failedCartItems);
    }
}
