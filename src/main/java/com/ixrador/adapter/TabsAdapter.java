package com.ixrador.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrador.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager whose pages each host one fragment. mFragments, mTitles and mPages stay the same length
 * and share indexes.
 */
public class TabsAdapter extends PagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private final List<FrameLayout> mPages = new ArrayList<>();
    private final FragmentManager mFragmentManager;
    Context mContext;

    /**
     * Constructor for Adapter
     *
     * @param context         Activity hosting the pager
     * @param fragmentManager Manager that adds each page's fragment
     * @param behavior        Unused
     */
    public TabsAdapter(Context context, FragmentManager fragmentManager, int behavior) {
        this.mContext = context;
        mFragmentManager = fragmentManager;
    }

    /**
     * Adds a page showing the fragment under the given tab title
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
        // The null placeholder keeps the three lists aligned; the frame is made on first
        // instantiate.
        mPages.add(null);
        notifyDataSetChanged();
    }

    /**
     * Custom tab view showing the page's title
     */
    public View getTabView(int position) {
        // Inflated without a parent, so the layout's root params are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_detail_size_item, null);
        ((TextView) view.findViewById(R.id.tvSize)).setText(mTitles.get(position));
        return view;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    // Each page is a frame of its own that the page's fragment is added into once
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = mPages.get(position);
        if (page == null) {
            page = new FrameLayout(mContext);
            // The unique id lets the fragment transaction find this frame.
            page.setId(View.generateViewId());
            mPages.set(position, page);
            // The frame is attached before the commit so its id can be found when the transaction
            // runs.
            container.addView(page);
            // The fragment is added only the first time; later calls reuse the frame so it is
            // never added twice.
            mFragmentManager.beginTransaction().add(page.getId(), mFragments.get(position), mTitles.get(position)).commit();
        } else {
            container.addView(page);
        }
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached; the frame and its fragment stay in mPages for the next
        // instantiate.
        container.removeView((View) object);
    }
}
