/*
 * Shows personal identity verification: front and back ID card images, each with a camera icon,
 * plus a status description, a tips line and a commit button. After inflateLayout binds the views,
 * setVerificationInfo maps the status code onto the screen. The images become clickable and commit
 * becomes visible only for status -1, the description picks one of three strings, and the tips
 * line is hidden only for status 1. setIdCardFrontImg and setIdCardBackImg load an image by URL
 * and hide the matching camera icon; they are public, so they can also be used on their own.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.mode.bean.VerificationInfo;

/**
 * 个人认证的VU
 */

public class PersonalAuthFgVu implements Vu {

    @BindView(R.id.positiveIdCardImg)
    ImageView positiveIdCardImg;
    @BindView(R.id.negativeIdCardImg)
    ImageView negativeIdCardImg;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.positiveCameraIcon)
    ImageView positiveCameraIcon;
    @BindView(R.id.negativeCameraIcon)
    ImageView negativeCameraIcon;

    /**
     * Set by inflateLayout and used only by unBind.
     */
    private Unbinder unbinder;

    public View view;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_personal_auth, container, false);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context mContext) {

    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        // The two card images and commit share one listener, which has to tell them apart by view.
        this.positiveIdCardImg.setOnClickListener(listener);
        this.negativeIdCardImg.setOnClickListener(listener);
        this.commit.setOnClickListener(listener);
    }

    public void setVerificationInfo(VerificationInfo verificationInfo) {
        // A null info returns at once and leaves the screen as it is.
        if (verificationInfo == null)
            return;

        setIdCardFrontImg(verificationInfo.getIdCardFrontImg());
        setIdCardBackImg(verificationInfo.getIdCardBackImg());
        // Status 0 shows is_verifying, 1 shows has_verified, and any other value, including -1,
        // shows upload_id_card_desc. For example, status 2 shows the upload text, but because it
        // is not -1 the images stay disabled and commit stays hidden.
        this.desc.setText(verificationInfo.getStatus() == 0 ? R.string.is_verifying : verificationInfo.getStatus() == 1 ? R.string.has_verified : R.string.upload_id_card_desc);
        this.positiveIdCardImg.setEnabled(verificationInfo.getStatus() == -1);
        this.negativeIdCardImg.setEnabled(verificationInfo.getStatus() == -1);
        this.commit.setVisibility(verificationInfo.getStatus() == -1 ? View.VISIBLE : View.GONE);
        // Tips are hidden only for status 1; for 0, -1 and any other value they stay visible.
        this.tips.setVisibility(verificationInfo.getStatus() == 1 ? View.GONE : View.VISIBLE);
    }

    public void setIdCardFrontImg(String url) {
        GlideUtil.loadImg(this.positiveIdCardImg, url);
        // The camera icon is hidden after every call, whatever the url holds.
        this.positiveCameraIcon.setVisibility(View.GONE);
    }

    public void setIdCardBackImg(String url) {
        GlideUtil.loadImg(this.negativeIdCardImg, url);
        this.negativeCameraIcon.setVisibility(View.GONE);
    }

    public void unBind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
