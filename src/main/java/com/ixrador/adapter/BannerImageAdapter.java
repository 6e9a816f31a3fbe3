/*
 * Pager adapter that inflates one page per image URL and loads the image into it with Glide. A
 * non-null banners list takes precedence over images in both getCount and instantiateItem, so the
 * two lists are never mixed. When banners is null, images is read instead and must not be null.
 */
package com.ixrador.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galtetro.models.Banner;
import com.galtetro.models.MultipleImage;
import com.ixrador.R;

import java.util.ArrayList;

// One image page per banner (home) or per product image (product detail): callers pass one of the two lists
public class BannerImageAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<Banner> banners;
    private ArrayList<MultipleImage> images;

    public BannerImageAdapter(Context context, ArrayList<Banner> banners, ArrayList<MultipleImage> images) {
        this.mContext = context;
        this.banners = banners;
        this.images = images;
    }

    @Override
    public int getCount() {
        return banners != null ? banners.size() : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page objects are the inflated views themselves, so an identity check matches each
        // view with what instantiateItem returned.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.banner_item, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.bannerImageId);
        String url = banners != null ? banners.get(position).getContentUrl() : images.get(position).getLargeImage();
        Glide.with(mContext).load(url).into(imageView);
        // The view is attached before it is returned, and destroyItem later removes that same
        // view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
