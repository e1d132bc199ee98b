/*
 * Shows the business-license verification state and lets the user submit a license image only when
 * allowed. setVerificationInfo turns a status code into the description text and decides whether
 * the image is clickable, the commit button shown and the tips shown. setBusinessLicenseImg loads
 * an image into the license slot; views are bound by inflateLayout and released by unBind.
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
 * desc 企业认证
 */
public class EnterpriseAuthFgVu implements Vu {

    @BindView(R.id.desc)
    TextView desc;

    @BindView(R.id.businessLicenseImg)
    ImageView businessLicenseImg;

    @BindView(R.id.cameraIcon)
    ImageView cameraIcon;

    @BindView(R.id.commit)
    TextView commit;

    @BindView(R.id.tips)
    TextView tips;

    public View view;

    private Unbinder unbinder;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        view = layoutInflater.inflate(R.layout.fragment_enterprisel_auth, viewGroup, false);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        businessLicenseImg.setOnClickListener(onClickListener);
        commit.setOnClickListener(onClickListener);
    }

    public void setVerificationInfo(VerificationInfo info) {
        if (info == null) {
            return;
        }
        setBusinessLicenseImg(info.getBusinessLicenseImg());
        // 0 and 1 get their own text; any other code, -1 included, gets the upload prompt.
        switch (info.getStatus()) {
            case 0:
                desc.setText(R.string.is_verifying);
                break;
            case 1:
                desc.setText(R.string.has_verified);
                break;
            default:
                desc.setText(R.string.upload_business_license_desc);
                break;
        }
        // Only -1 enables uploading: with status 2 the upload prompt shows, yet the image stays
        // disabled and commit hidden; tips hide only for status 1.
        businessLicenseImg.setEnabled(info.getStatus() == -1);
        commit.setVisibility(info.getStatus() == -1 ? View.VISIBLE : View.GONE);
        tips.setVisibility(info.getStatus() == 1 ? View.GONE : View.VISIBLE);
    }

    public void setBusinessLicenseImg(String path) {
        GlideUtil.loadImg(businessLicenseImg, path);
        // The camera hint hides on every call, whatever path is loaded.
        cameraIcon.setVisibility(View.GONE);
    }


    /**
     * Skips when inflateLayout never ran; the unbinder is kept after use, so a second call throws
     * IllegalStateException.
     */
    public void unBind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
