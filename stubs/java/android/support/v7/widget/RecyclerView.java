// Stand-in for android.support.v7.widget.RecyclerView (Android support library, not on Maven Central):
// the framework's own copy, com.android.internal.widget.RecyclerView, whose nested Adapter, ViewHolder and
// LayoutManager are the ones the code names as RecyclerView.Adapter and so on.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends com.android.internal.widget.RecyclerView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
