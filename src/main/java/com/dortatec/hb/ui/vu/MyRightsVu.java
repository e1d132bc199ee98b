/*
 * Shows the member-rights screen. It has the signed-in user's profile header, up to four VIP
 * rights panels and a vertical list of purchase records, all inside a refresh layout with auto
 * load-more. inflateLayout binds the fields and fills the header from Helper.getUserInfo once, and
 * no other method here updates the header afterwards. setMyVipRights and setData are fed
 * separately. The panels are found by resource names built at run time, while the records go
 * through BuyRightsRecordsAdapter.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.BuyRightsRecordsAdapter;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AvailableVipInfo;
import com.dortatec.hb.mode.bean.OpenVipRecord;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class MyRightsVu implements Vu {
    public View view;

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.role)
    TextView role;
    @BindView(R.id.vip1RightsName)
    TextView vip1RightsName;
    @BindView(R.id.vip1RightsStock)
    TextView vip1RightsStock;
    @BindView(R.id.vip1RightsLayout)
    LinearLayout vip1RightsLayout;
    @BindView(R.id.vip2RightsName)
    TextView vip2RightsName;
    @BindView(R.id.vip2RightsStock)
    TextView vip2RightsStock;
    @BindView(R.id.vip2RightsLayout)
    LinearLayout vip2RightsLayout;
    @BindView(R.id.vip4RightsName)
    TextView vip4RightsName;
    @BindView(R.id.vip4RightsStock)
    TextView vip4RightsStock;
    @BindView(R.id.vip4RightsLayout)
    LinearLayout vip4RightsLayout;
    @BindView(R.id.vip6RightsName)
    TextView vip6RightsName;
    @BindView(R.id.vip6RightsStock)
    TextView vip6RightsStock;
    @BindView(R.id.vip6RightsLayout)
    LinearLayout vip6RightsLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.openLayout)
    RelativeLayout openLayout;

    private BuyRightsRecordsAdapter adapter;

    @Override
    public void init(Context mContext) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_my_rights, container, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        // role and open share one listener, so the listener has to tell them apart by view id.
        role.setOnClickListener(listener);
        open.setOnClickListener(listener);
    }

    @Override
    public View getView() {
        return view;
    }

    private void initWidget() {
        fomRefreshLayout.setAutoLoadMore(true);
        //数据列表
        contentView.setNestedScrollingEnabled(false);
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), RecyclerView.VERTICAL, false));
        adapter = new BuyRightsRecordsAdapter(contentView.getContext());
        contentView.setAdapter(adapter);

        //我的个人信息
        UserInfo userInfo = Helper.getUserInfo();
        // When there is no user info, the header keeps its layout defaults. An actor with actor
        // details gets the ID and role shown, and anyone else has both hidden.
        if (userInfo != null) {
            GlideUtil.loadCircleImg(headImg, userInfo.getAvatar());
            nick.setText(userInfo.getNickname());
            // Both checks are needed because getLiveActorUser is dereferenced three times in this
            // branch.
            if (userInfo.getIsActor() && userInfo.getLiveActorUser() != null) {
                userId.setVisibility(View.VISIBLE);
                userId.setText(String.format(Helper.getStr(R.string.id), userInfo.getLiveActorUser().getActorNum()));
                // An empty level name hides the role badge, and since role carries the click
                // listener it cannot be tapped then.
                role.setVisibility(TextUtils.isEmpty(userInfo.getLiveActorUser().getLevelName()) ? View.GONE : View.VISIBLE);
                role.setText(userInfo.getLiveActorUser().getLevelName());
            } else {
                userId.setVisibility(View.GONE);
                role.setVisibility(View.GONE);
            }
        }
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        fomRefreshLayout.setOnRefreshListener(listener);
    }

    public void finishRefreshAndLoad(boolean isRefresh) {
        // true closes the pull-down refresh and false closes the load-more footer, matching
        // whichever fetch just finished.
        if (isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public void setMyVipRights(List<AvailableVipInfo> data) {
        // All four panels are hidden first. A panel reappears only when the current data has an
        // entry for it with stock above zero, so null or an empty list leaves all four hidden.
        vip1RightsLayout.setVisibility(View.GONE);
        vip2RightsLayout.setVisibility(View.GONE);
        vip4RightsLayout.setVisibility(View.GONE);
        vip6RightsLayout.setVisibility(View.GONE);
        if (data != null && !data.isEmpty()) {
            try {
                // Each entry's getSoureLink value is spliced into "vip<n>RightsLayout",
                // "vip<n>RightsName" and "vip<n>RightsStock", and each name is resolved with
                // getIdentifier; a value of 4 reaches vip4RightsLayout. Bound fields exist only
                // for 1, 2, 4 and 6. A value with no such id in the package resolves to no view,
                // and the exception this raises is caught below.
                for (AvailableVipInfo info : data) {
                    // Stock above zero decides only visibility; the name and stock text are
                    // written for every entry. For example, a stock of 3 shows the panel, with
                    // wait_open formatted using 3.
                    if (info.getStock() > 0)
                        view.findViewById(BaseApp.getInstance().getResources().getIdentifier("vip" + info.getSoureLink() + "RightsLayout", "id", BaseApp.getInstance().getPackageName())).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(BaseApp.getInstance().getResources().getIdentifier("vip" + info.getSoureLink() + "RightsName", "id", BaseApp.getInstance().getPackageName()))).setText(info.getProductName());
                    ((TextView) view.findViewById(BaseApp.getInstance().getResources().getIdentifier("vip" + info.getSoureLink() + "RightsStock", "id", BaseApp.getInstance().getPackageName()))).setText(String.format(Helper.getStr(R.string.wait_open), info.getStock()));
                }
            } catch (Exception exception) {
                // The catch wraps the whole loop. One failing entry therefore stops the remaining
                // ones, and their panels stay hidden from the reset above.
                LogUtils.e("设置我的VIP权益异常：" + exception.getMessage());
            }
        }
    }

    public void setData(List<OpenVipRecord> productArray) {
        // Records go straight to the adapter; this screen has no empty placeholder for the list.
        adapter.setData(productArray);
    }
}
