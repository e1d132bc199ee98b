/*
 * Shows the live home page: a horizontal strip of anchor items above a two-column grid of live
 * items, with a placeholder when a refresh returns nothing. inflateLayout binds the views and
 * builds both lists, and setFocusData and setData fill them. Scrolling the grid posts
 * LoadMoreEvent on the default EventBus, so a subscriber can start or cancel loading without a
 * reference to this class.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.FocusAnchorAdapter;
import com.dortatec.hb.binddata.adapter.LiveItemAdapter;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.mode.event.LoadMoreEvent;
import com.dortatec.hb.ui.view.NoDataView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeLiveFgVu implements Vu {

    public View view;
    private Unbinder unbinder;

    @BindView(R.id.focusAnchorView)
    RecyclerView focusAnchorView;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    private FocusAnchorAdapter focusAnchorAdapter;
    private LiveItemAdapter liveItemAdapter;


    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parentView) {
        view = inflater.inflate(R.layout.fragment_home_anchor, parentView, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after bind because initWidget uses the bound RecyclerViews.
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    private void initWidget() {
        focusAnchorView.setItemAnimator(new DefaultItemAnimator());
        // contentView's context serves both lists, since both views belong to the same inflated
        // tree.
        focusAnchorView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        focusAnchorAdapter = new FocusAnchorAdapter(contentView.getContext());
        focusAnchorView.setAdapter(focusAnchorAdapter);

        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new GridLayoutManager(contentView.getContext(), 2));
        liveItemAdapter = new LiveItemAdapter(contentView.getContext());
        contentView.setAdapter(liveItemAdapter);

        // 滑到底部且条目多于4个时通知加载更多，回到顶部时通知取消
        contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false at the bottom, and the count check keeps short
                // lists of 4 items or fewer from asking for more.
                if (!recyclerView.canScrollVertically(1) && liveItemAdapter.getItemCount() > 4) {
                    EventBus.getDefault().post(new LoadMoreEvent(true));
                }
                // onScrolled fires on each scroll step, so these events can repeat. If a grid of 5
                // or more items fits on screen, true and then false are posted in the same call.
                if (!recyclerView.canScrollVertically(-1)) {
                    EventBus.getDefault().post(new LoadMoreEvent(false));
                }
            }
        });
    }


    public void setData(boolean isRefresh, List<LiveData> data) {
        // The placeholder appears only for a refresh with null or empty data, and an empty
        // load-more keeps it hidden.
        noDataView.setVisibility(isRefresh && (data == null || data.isEmpty()) ? View.VISIBLE : View.GONE);
        liveItemAdapter.setData(data);
    }

    public void setFocusData(List<LiveData> data) {
        focusAnchorAdapter.setData(data);
        // The strip is hidden for null or empty data, after the adapter has been handed the list.
        focusAnchorView.setVisibility(data != null && !data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {

    }

    public void unBind() {
        if (unbinder != null)
            unbinder.unbind();
    }
}
