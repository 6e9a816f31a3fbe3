// Stand-in for com.google.android.flexbox.FlexboxLayout (Google flexbox-layout, not on Maven Central):
// its default flex direction is a row, which a horizontal LinearLayout lays out the same way.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FlexboxLayout extends LinearLayout {

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
