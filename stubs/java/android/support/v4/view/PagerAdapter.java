// Stand-in for android.support.v4.view.PagerAdapter (Android support library, not on Maven Central):
// the framework's own copy, com.android.internal.widget.PagerAdapter, has every member the code uses.
package android.support.v4.view;

public abstract class PagerAdapter extends com.android.internal.widget.PagerAdapter {
}
