/*
 * Builds the about screen: inflateLayout inflates the layout, binds its views into the fields
 * below and fills in the app version label. After that, getView hands the root to the host and
 * registerClickListener wires the rows to one shared listener. Calls must follow that order, since
 * every bound field is null until inflateLayout has run.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.view.TitleBarLayout;

/**
 * Description: 关于我们
 */
public class AboutVu implements Vu {
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.takeScoreDesc)
    TextView takeScoreDesc;
    @BindView(R.id.takeScoreLayout)
    RelativeLayout takeScoreLayout;
    @BindView(R.id.checkVersionDesc)
    TextView checkVersionDesc;
    @BindView(R.id.checkVersionLayout)
    RelativeLayout checkVersionLayout;
    @BindView(R.id.dividerView)
    View dividerView;
    @BindView(R.id.certInfoDesc)
    TextView certInfoDesc;
    @BindView(R.id.certInfoLayout)
    RelativeLayout certInfoLayout;
    @BindView(R.id.serviceProtocolDesc)
    TextView serviceProtocolDesc;
    @BindView(R.id.serviceProtocolLayout)
    RelativeLayout serviceProtocolLayout;
    @BindView(R.id.privateProtocolDesc)
    TextView privateProtocolDesc;
    @BindView(R.id.privateProtocolLayout)
    RelativeLayout privateProtocolLayout;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.logout)
    TextView logout;

    public View view;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflating with attachToRoot false leaves adding the view to container to whoever calls
        // getView.
        view = inflater.inflate(R.layout.activity_about, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding because it writes to the version field, which bind has just filled.
        initWidget();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * One listener serves the five rows and the logout text, so it has to tell them apart by the
     * view it receives.
     */
    @Override
    public void registerClickListener(View.OnClickListener listener) {
        takeScoreLayout.setOnClickListener(listener);
        checkVersionLayout.setOnClickListener(listener);
        certInfoLayout.setOnClickListener(listener);
        serviceProtocolLayout.setOnClickListener(listener);
        privateProtocolLayout.setOnClickListener(listener);
        logout.setOnClickListener(listener);
    }

    /**
     * 初始化组件
     */
    private void initWidget() {
        // 当前版本号
        version.setText(String.format(Helper.getStr(R.string.cur_version), AppUtils.getAppVersionName()));
    }

}
