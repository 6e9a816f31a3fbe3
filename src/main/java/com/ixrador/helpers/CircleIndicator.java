/*
 * Draws a row of small circles, one per page of a ViewPager, and highlights the circle for the
 * page in view. setViewPager rebuilds the row from the adapter's count and registers a scroll
 * listener that calls setActivePosition, which marks the circle at that index as selected and
 * clears the rest. Each inner CircleView reads the outer color fields once, when it is
 * constructed. It reads the outer stroke flag on every draw and the unselected padding each time
 * it is deselected, so the color setters only take effect if they are called before setViewPager.
 */
package com.ixrador.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrador.R;

public class CircleIndicator extends LinearLayout {
    private final Context context;
    /**
     * Inset in pixels subtracted from an unselected circle's radius; it starts from the
     * circle_indicator_padding dimension and is read each time a circle is deselected.
     */
    private int default_padding;
    /**
     * Set by setViewPager and read by every circle on each draw to decide whether to add the
     * outline.
     */
    private boolean isStrokeRequired;
    /**
     * Zero means not set, in which case new circles keep the color resource defaults; see the
     * CircleView constructor.
     */
    private int circle_indicator_default_color;
    private int circle_indicator_selection_color;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        default_padding = (int) getResources().getDimension(R.dimen.circle_indicator_padding);
        this.context = context;
    }

    /**
     * Only affects circles deselected after this call; circles already shown keep their inset
     * until setCircleSelected runs on them again.
     */
    public void setPaddingToCircle(int padding) {
        this.default_padding = padding;
    }

    public void setViewPager(ViewPager viewPager, boolean isStroke) {
        // Clearing first lets this be called again for another adapter without doubling the
        // circles, though each call does add another page listener.
        removeAllViews();

        isStrokeRequired = isStroke;
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            CircleView circleView = new CircleView(context);
            if (viewPager.getCurrentItem() == i)
                circleView.setCircleSelected(true);
            else
                circleView.setCircleSelected(false);

            // This is the View's own padding, which onDraw ignores; the drawn inset comes from the
            // padding field set by setCircleSelected.
            circleView.setPadding(5, 0, 5, 0);

            // Each circle is a square sized by the activity_horizontal_margin1 dimension, so its
            // radius is half that size minus the inset.
            LayoutParams params = new LayoutParams((int) getResources().getDimension(R.dimen.activity_horizontal_margin1), (int) getResources().getDimension(R.dimen.activity_horizontal_margin1));
            addView(circleView, params);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            // ViewPager reports the leftmost page on screen here, so a forward swipe keeps the old
            // circle lit until the scroll settles, while a backward swipe lights the previous
            // circle as soon as it starts.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // move the highlighted circle along with the scroll
                setActivePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * A position outside 0 to count-1 leaves every circle unselected. The cast relies on every
     * child having been added by setViewPager.
     */
    public void setActivePosition(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            CircleView circleView = (CircleView) getChildAt(i);
            if (position == i) {
                circleView.setCircleSelected(true);
            } else {
                circleView.setCircleSelected(false);
            }
        }
    }

    /**
     * Stored for circles built later, so call it before setViewPager; zero keeps the resource
     * default.
     */
    public void setDefaultColor(int default_circle_indicator_color) {
        this.circle_indicator_default_color = default_circle_indicator_color;
    }

    public void setSelectedColor(int select_circle_indicator_color) {
        this.circle_indicator_selection_color = select_circle_indicator_color;
    }

    class CircleView extends View {
        private Paint circlePaint;
        private Paint strokePaint;
        /**
         * Resource defaults, replaced in the constructor by any nonzero outer color.
         */
        private int circle_indicator_fill_color = getResources().getColor(R.color.default_circle_indicator_color);
        private int circle_indicator_selected_color = getResources().getColor(R.color.default_selected_circle_indicator);
        private int padding;
        private boolean isSelected = false;

        public CircleView(Context context) {
            super(context);
            if (circle_indicator_default_color != 0) {
                circle_indicator_fill_color = circle_indicator_default_color;
            }
            if (circle_indicator_selection_color != 0) {
                circle_indicator_selected_color = circle_indicator_selection_color;
            }
            circlePaint = new Paint();
            circlePaint.setAntiAlias(true);
            circlePaint.setDither(true);
            circlePaint.setColor(circle_indicator_fill_color);
            circlePaint.setStyle(Paint.Style.FILL);

            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(circle_indicator_selected_color);
            strokePaint.setStrokeWidth(2);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
        }

        /**
         * Only stores the color; the paint picks it up on the next setCircleSelected call.
         */
        public void setDefaultColor(int color) {
            this.circle_indicator_fill_color = color;
        }

        public void setSelectedColor(int select_circle_indicator_color) {
            this.circle_indicator_selected_color = select_circle_indicator_color;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Center and radius use integer halving: a 21 px wide view with inset 4 gets center 10
            // and radius 6.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - padding, circlePaint);
            // The outline always uses the selected color and the same radius as the fill.
            if (isStrokeRequired) {
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - padding, strokePaint);
            }
        }

        /**
         * Selected circles use the selected_circle_indicator_padding inset and the selected fill,
         * and unselected ones use the outer default_padding and the fill color. The paint colors
         * are reassigned here, which is when color field changes become visible, and invalidate
         * schedules the redraw.
         */
        public void setCircleSelected(boolean isActive) {
            this.isSelected = isActive;
            if (isActive) {
                this.padding = (int) getResources().getDimension(R.dimen.selected_circle_indicator_padding);
                this.circlePaint.setColor(circle_indicator_selected_color);
                strokePaint.setColor(circle_indicator_selected_color);

            } else {
                this.padding = default_padding;
                this.circlePaint.setColor(circle_indicator_fill_color);
                strokePaint.setColor(circle_indicator_selected_color);
            }
            invalidate();
        }

        @Override
        public boolean isSelected() {
            return isSelected;
        }
    }
}
