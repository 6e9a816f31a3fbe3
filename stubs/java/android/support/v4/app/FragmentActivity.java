// Stand-in for android.support.v4.app.FragmentActivity (Android support library, not on Maven Central).
// A framework Activity whose support FragmentManager wraps the framework one.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper each call; the support library returns the same manager every time.
        return new FragmentManager(getFragmentManager());
    }
}
