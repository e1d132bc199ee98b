/*
 * Builds the screen shown before a live stream starts: a cover image, a room name, a start button
 * and a close button. inflateLayout binds the views and then offsets the close button below the
 * status bar, so it must run before the other methods that use the fields.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.glide.GlideUtil;

public class StartLiveVu implements Vu {

    public View view;

    @BindView(R.id.coverImg)
    ImageView coverImg;
    @BindView(R.id.startLive)
    ImageView startLive;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.liveHouseName)
    TextView liveHouseName;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parentView) {
        view = inflater.inflate(R.layout.activity_start_live, parentView, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        close.setOnClickListener(listener);
        coverImg.setOnClickListener(listener);
        startLive.setOnClickListener(listener);
    }

    private void initWidget() {
        // On API 19 and above the close button is pushed down by the status bar height so it isn't
        // drawn under the bar; older versions get a zero margin.
        if (Build.VERSION.SDK_INT >= 19) {
            setCloseMargin(BarUtils.getStatusBarHeight());
        } else {
            setCloseMargin(0);
        }
    }

    public void setCloseMargin(int margin) {
        // The cast only works while the close button's parent in the layout is a RelativeLayout;
        // otherwise a ClassCastException is thrown.
        RelativeLayout.LayoutParams closParam = (RelativeLayout.LayoutParams) close.getLayoutParams();
        closParam.topMargin = margin;
        close.setLayoutParams(closParam);
    }

    public void setInfo(String liveName, String coverImgPath) {
        liveHouseName.setText(liveName);
        setCoverImg(coverImgPath);
    }

    public void setCoverImg(String coverImgPath) {
        GlideUtil.loadImg(coverImg, coverImgPath);
    }
}
