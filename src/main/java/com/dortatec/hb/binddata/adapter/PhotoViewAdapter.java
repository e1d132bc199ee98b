/*
 * Pages through images given as URI strings. Each page is a SubsamplingScaleImageView that Glide
 * fills once the image file is downloaded. The view itself is the page key, which is why
 * isViewFromObject compares identity and destroyItem removes that view. setData swaps the list and
 * refreshes; a null or empty list gives no pages.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dortatec.hb.common.glide.GlideApp;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.List;

public class PhotoViewAdapter extends PagerAdapter {
    private Context context;
    private List<String> imgUriList;

    public PhotoViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> imgUriList) {
        this.imgUriList = imgUriList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty both give 0.
        return imgUriList != null && imgUriList.size() > 0 ? imgUriList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page rebuilt after setData, so a new list never shows images
        // from the old one.
        return POSITION_NONE;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(context);
        // downloadOnly fetches the source to a file rather than a decoded drawable, since the
        // scale view loads from a file URI; DiskCacheStrategy.ALL keeps that file cached.
        GlideApp.with(context)
                .load(imgUriList.get(position))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // The initial state opens at scale 1.5, centred on source point (0, 0),
                        // with no rotation.
                        imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1.5f, new PointF(0, 0), 0));
                    }
                });
        // The view is added before the download finishes, so the page stays blank until the
        // callback sets the image.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
