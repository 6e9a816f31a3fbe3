// Stand-in for android.support.design.widget.TabLayout (Android design support library, not on Maven Central):
// a horizontal strip of tabs, one per page of a ViewPager; a tap selects the page, and the shown page's tab is selected.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int GRAVITY_FILL = 0;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private boolean fill;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabMode(int mode) {
        setFillViewport(mode != MODE_SCROLLABLE);
    }

    /**
     * This stub reads the gravity only when setupWithViewPager builds the tabs, so calling this
     * afterwards leaves existing tabs as they are; the support library lays out existing tabs
     * again at once.
     */
    public void setTabGravity(int gravity) {
        fill = gravity == GRAVITY_FILL;
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        strip.removeAllViews();
        tabs.clear();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int position = i;
            Tab tab = new Tab(getContext());
            TextView title = new TextView(getContext());
            title.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setCustomView(title);
            tab.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab.view, new LinearLayout.LayoutParams(fill ? 0 : LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, fill ? 1 : 0));
            tabs.add(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setSelected(i == position);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public static final class Tab {

        final FrameLayout view;

        Tab(Context context) {
            view = new FrameLayout(context);
        }

        public Tab setCustomView(View customView) {
            view.removeAllViews();
            view.addView(customView);
            return this;
        }
    }
}
