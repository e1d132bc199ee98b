/*
 * Hosts the guide screen's view, which is initialised as soon as it is bound and unbound when
 * destroyed. The enter button closes the host activity, then opens the home screen for a logged-in
 * user or the password login screen otherwise.
 */
package com.dortatec.hb.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.activity.HomeActivity;
import com.dortatec.hb.ui.activity.PwdLoginActivity;
import com.dortatec.hb.ui.vu.GuideFgVu;

public class GuideFragment extends BasePresenterV4Fragment<GuideFgVu> {

    @Override
    protected Class<GuideFgVu> getVuClass() {
        return GuideFgVu.class;
    }

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Override
    protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
        init();
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        // Only the enter button is handled, and enter itself checks for a detached fragment.
        switch (v.getId()) {
            case R.id.enter:
                enter();
                break;
        }
    }

    private void init() {
        vu.init();
    }

    private void enter() {
        if (getActivity() == null) {
            return;
        }
        // finish() only marks the activity to close, so it can still start the next screen
        // afterwards.
        getActivity().finish();//关闭引导界面
        if (Helper.isLogin()) {
            getActivity().startActivity(new Intent(getActivity(), HomeActivity.class));//进入首页
        } else {
            getActivity().startActivity(new Intent(getActivity(), PwdLoginActivity.class));//进入登录
        }
    }

}
