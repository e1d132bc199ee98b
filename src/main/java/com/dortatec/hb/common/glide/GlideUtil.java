package com.dortatec.hb.common.glide;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortatec.hb.R;

/**
 * Image loading through Glide. def_img is the default placeholder and error image.
 */
public class GlideUtil {

    /**
     * Loads a url with the default placeholder.
     */
    public static void loadImg(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.def_img).error(R.drawable.def_img))
                .into(imageView);
    }

    /**
     * Loads a url (String) or a drawable id (Integer), cropped to a circle, with the default
     * placeholder.
     */
    public static void loadCircleImg(ImageView imageView, Object model) {
        Glide.with(imageView)
                .load(model)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.def_img).error(R.drawable.def_img))
                .into(imageView);
    }

    /**
     * Loads a url cropped to a circle, with holderRes as placeholder and error image.
     */
    public static void loadCircleImg(ImageView imageView, String url, @DrawableRes int holderRes) {
        Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(holderRes).error(holderRes))
                .into(imageView);
    }

    /**
     * Loads a url without placeholder or error image.
     */
    public static void loadImgNoHolder(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .into(imageView);
    }

    /**
     * Loads a drawable id without placeholder or error image.
     */
    public static void loadImgNoHolder(ImageView imageView, @DrawableRes int resId) {
        Glide.with(imageView)
                .load(resId)
                .into(imageView);
    }

    /**
     * Loads a url with holderRes as placeholder and error image.
     */
    public static void loadImgWithHolder(ImageView imageView, String url, @DrawableRes int holderRes) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().placeholder(holderRes).error(holderRes))
                .into(imageView);
    }
}
