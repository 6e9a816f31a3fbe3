/*
 * Pager adapter that shows product images full size, one page per MultipleImage. For each page,
 * instantiateItem inflates a layout and builds the image URL from the configured image path and
 * the item's LargeImage value. It then hands the URL to loadImage, which shows the splash logo at
 * once and loads the picture through Glide, playing image_anim when the bitmap arrives. Each
 * page's layout view serves as its own page key.
 */
package com.ixrador.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galtetro.models.MultipleImage;
import com.ixrador.R;
import com.ixrador.ShradhaApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FullImageAdapter extends PagerAdapter {

    private Activity _activity;
    /**
     * getCount reads the size of this list on every call, so it must not be null when the pager
     * asks for a count.
     */
    private ArrayList<MultipleImage> _imagePaths;
    private LayoutInflater inflater;

    public FullImageAdapter(Activity activity,
                            ArrayList<MultipleImage> imagePaths) {
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the layout view itself, so a match is by
        // identity; the cast expects the layout root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The inflater is fetched again for each page and kept in the field.
        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.fullimage_item, container,
                false);
        ImageView productImage;
        productImage = (ImageView) viewLayout.findViewById(R.id.productImage);
        if (_imagePaths != null) {
            MultipleImage multipleImage = _imagePaths.get(position);
            // Without loaded config properties, the page is still added but no image request is
            // made.
            if (ShradhaApplication.getInstance().getConfigProperties() != null) {
                String imagepath = ShradhaApplication.getInstance().getConfigProperties().imagepath;
                // Appends a trailing slash when the configured path lacks one, so the file name
                // can be appended directly.
                if (!imagepath.endsWith("/")) {
                    imagepath+="/";
                }

                // A value that already contains the base path is used as is; otherwise it is
                // treated as relative. For example, with base img/, p1.jpg becomes img/p1.jpg,
                // while img/p1.jpg stays unchanged.
                String url = multipleImage.LargeImage.contains(imagepath) ? multipleImage.LargeImage : imagepath + multipleImage.LargeImage;
                setImageFromUri(url, productImage);
                loadImage(url, productImage);
            }

            ((ViewPager) container).addView(viewLayout);
            // The same view is matched in isViewFromObject and removed in destroyItem.
            return viewLayout;
        }
        // A null image list yields null, and no view is added.
        return null;
    }

    private void setImageFromUri(String url, ImageView productImage) {
    }

    private void loadImage(String url, ImageView productImage) {
        // Any exception while starting the load is swallowed, leaving whatever the view already
        // shows.
        try {
            // The Glide listener captures only a weak reference, so a pending load does not keep a
            // discarded page view alive, and the callback skips a view that has been collected.
            final WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(
                    productImage);
            productImage = imageViewWeakReference.get();
            // Shows the logo right away, so the page has an image even when the activity is null
            // and Glide is never called.
            productImage.setImageResource(R.drawable.splash_logo);
            // Glide is tied to the activity, uses the logo as both placeholder and error image,
            // and with DiskCacheStrategy.ALL caches both the source and the decoded result on
            // disk.
            if (_activity != null)
                Glide.with(_activity)
                        .load(url)
                        .asBitmap()
                        .placeholder(R.drawable.splash_logo)
                        .error(R.drawable.splash_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false lets Glide apply the error drawable as usual.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model,
                                                           Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // The bitmap is set on the view here and image_anim is then
                                // started, unless a current animation is still running.
                                ImageView imageLoaderView = imageViewWeakReference.get();
                                if (imageLoaderView != null) {
                                    imageLoaderView.setImageBitmap(resource);
                                    if (imageLoaderView.getAnimation() == null || imageLoaderView.getAnimation() != null &&
                                            imageLoaderView.getAnimation().hasEnded()) {
                                        Animation animation = AnimationUtils.loadAnimation(_activity, R.anim.image_anim);
                                        imageLoaderView.startAnimation(animation);
                                    }
                                }
                                // Returning false also lets Glide deliver the bitmap to the target
                                // in its normal way.
                                return false;
                            }
                        })
                        .into(imageViewWeakReference.get());
        } catch (Exception e) {

        }
    }

    /**
     * Removes the page view passed as the key; the cast expects the same RelativeLayout root that
     * isViewFromObject expects.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
