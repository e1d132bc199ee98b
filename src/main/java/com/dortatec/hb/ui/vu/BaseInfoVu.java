/*
 * Shows the profile screen with avatar and nickname rows. inflateLayout inflates and binds the
 * views, registerClickListener routes taps on both rows to one listener, and refreshInfo fills the
 * rows from the stored user info. Both registerClickListener and refreshInfo use bound fields, so
 * inflateLayout must come first.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.ui.view.SettingItemView;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class BaseInfoVu implements Vu {
    public View view;

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.headerImgLayout)
    RelativeLayout headerImgLayout;
    @BindView(R.id.headerImg)
    ImageView headerImg;
    @BindView(R.id.nick)
    SettingItemView nick;


    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_base_info, container, false);
        ButterKnife.bind(this, view);

    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        // Both rows share one listener, so it has to tell them apart by the clicked view.
        headerImgLayout.setOnClickListener(onClickListener);
        nick.setOnClickListener(onClickListener);
    }


    public void refreshInfo() {
        // When no user info is available the method returns early, and the rows keep whatever they
        // showed before.
        final UserInfo userInfo = Helper.getUserInfo();
        if (userInfo == null) {
            return;
        }

        setHeadImg(userInfo.getAvatar());
        nick.setValue(userInfo.getNickname());
    }

    /**
     * Public so the avatar can be updated on its own without re-reading the user info; the image
     * is drawn through GlideUtil's circular loader.
     */
    public void setHeadImg(String path) {
        GlideUtil.loadCircleImg(headerImg, path);
    }
}
