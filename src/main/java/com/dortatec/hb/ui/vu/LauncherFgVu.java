/*
 * Launch screen made of a full image, a skip label and a logo area. inflateLayout binds these and
 * keeps the Unbinder, so it must run before registerClickListener or setImg. One click listener
 * serves both the image and the skip label, so the caller must tell them apart by the clicked
 * view. setImg loads a picture from a URL through GlideUtil, with a bundled background drawable
 * passed as the holder.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.glide.GlideUtil;

//启动页视图
public class LauncherFgVu implements Vu {
    public View view;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.logoLayout)
    FrameLayout logoLayout;

    /**
     * Null until inflateLayout; unBind checks this.
     */
    private Unbinder unbinder;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_launcher, container, false);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {
        // The same listener goes on both views, so its onClick must branch on the view it
        // receives.
        img.setOnClickListener(clickListener);
        skip.setOnClickListener(clickListener);
    }

    public void setImg(String url){
        // The URL is passed straight to GlideUtil, along with the launcher background drawable as
        // the holder image.
        GlideUtil.loadImgWithHolder(img, url, R.drawable.img_launcher_bg);
    }

    public void unBind() {
        // Tolerates a call before inflateLayout. A second call after a successful unbind throws
        // from the binding.
        if (unbinder != null)
            unbinder.unbind();
    }
}
