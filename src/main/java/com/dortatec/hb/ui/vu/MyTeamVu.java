/*
 * Shows the user's team screen. It has the signed-in user's profile header, a member-count line, a
 * keyword box and a vertical member list, all inside a refresh layout with auto load-more.
 * inflateLayout binds the fields and sets everything up, starting the count at zero. Pressing
 * search on the keyboard hides it and posts a SearchEvent with the current keywords on the default
 * EventBus, so whichever subscriber handles that event runs the search. The caller then pushes
 * members through setData and the total through setMemberNum.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.TeamMemberAdapter;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.mode.event.SearchEvent;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyTeamVu implements Vu {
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
    @BindView(R.id.keywords)
    EditText keywords;
    @BindView(R.id.memberNum)
    TextView memberNum;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    private TeamMemberAdapter adapter;

    @Override
    public void init(Context mContext) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_my_team, container, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {

    }

    @Override
    public View getView() {
        return view;
    }

    private void initWidget() {
        fomRefreshLayout.setAutoLoadMore(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), RecyclerView.VERTICAL, false));
        adapter = new TeamMemberAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
        keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(keywords);
                    // The event carries getKeywords(), so an empty box sends "" rather than null.
                    EventBus.getDefault().post(new SearchEvent(getKeywords()));
                    return true;
                }
                return false;
            }
        });

        //我的个人信息
        UserInfo userInfo = Helper.getUserInfo();
        if (userInfo != null) {
            GlideUtil.loadCircleImg(headImg, userInfo.getAvatar());
            nick.setText(userInfo.getNickname());
            // Both checks guard getLiveActorUser, which is dereferenced three times below. Users
            // who are not actors, or who lack actor details, get ID and role hidden.
            if (userInfo.getIsActor() && userInfo.getLiveActorUser() != null) {
                userId.setVisibility(View.VISIBLE);
                userId.setText(String.format(Helper.getStr(R.string.id), userInfo.getLiveActorUser().getActorNum()));
                role.setVisibility(View.VISIBLE);
                role.setText(userInfo.getLiveActorUser().getLevelName());
            } else {
                userId.setVisibility(View.GONE);
                role.setVisibility(View.GONE);
            }
        }
        // The count starts at 0 until the caller supplies the real total.
        setMemberNum(0);
    }

    public void startRefresh() {
        fomRefreshLayout.startRefresh();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        fomRefreshLayout.setOnRefreshListener(listener);
    }

    public void finishRefreshAndLoad(boolean isRefresh) {
        if (isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    public void setMemberNum(int num) {
        // my_team_member is used as a format taking one integer, so setMemberNum(12) renders it
        // with 12.
        memberNum.setText(String.format(Helper.getStr(R.string.my_team_member), num));
    }

    public String getKeywords() {
        // An empty box yields "" so callers and the posted event never get null.
        return TextUtils.isEmpty(keywords.getText()) ? "" : keywords.getText().toString();
    }

    public void setData(boolean isRefresh, List<UserInfo> data) {
        // The placeholder shows only for a refresh that returns null or no members. An empty
        // load-more page hides it and leaves the loaded rows in place, and the data is passed to
        // the adapter either way.
        noDataView.setVisibility(isRefresh && (data == null || data.isEmpty()) ? View.VISIBLE : View.GONE);
        adapter.setData(data);
    }
}
