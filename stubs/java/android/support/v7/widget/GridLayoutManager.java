// Stand-in for android.support.v7.widget.GridLayoutManager (Android support library, not on Maven Central):
// the framework's own copy, com.android.internal.widget.GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends com.android.internal.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
