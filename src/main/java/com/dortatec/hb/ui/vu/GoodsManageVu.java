/*
 * Holds the goods management screen: a search box above tabs that page through goods fragments.
 * inflateLayout inflates activity_goods_manage and binds the views. initWidget needs a
 * FragmentManager and must run afterwards; it builds the pager and tabs and attaches the search
 * handler. Searches do not call into the pages directly: the keyboard's search action posts a
 * SearchEvent on the default EventBus for whatever subscribers are registered.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.GoodsManageFgPagerAdapter;
import com.dortatec.hb.mode.event.SearchEvent;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;

import org.greenrobot.eventbus.EventBus;

public class GoodsManageVu implements Vu {
    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.noDataView)
    NoDataView noDataView;


    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.activity_goods_manage, viewGroup, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {

    }

    public void initWidget(FragmentManager fragmentManager) {
        GoodsManageFgPagerAdapter adapter = new GoodsManageFgPagerAdapter(fragmentManager);
        // Keeps all pages alive off screen, so each fragment stays resident while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is handled; returning false for other actions leaves
                // them to the editor's default behavior.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before the event is posted, so it is gone whatever
                    // subscribers then do.
                    KeyboardUtils.hideSoftInput(searchEdit);
                    // An empty or null text becomes "" so an event is still posted with a keyword
                    // string.
                    EventBus.getDefault().post(new SearchEvent(
                            TextUtils.isEmpty(searchEdit.getText()) ? ""
                                    : searchEdit.getText().toString()
                    ));
                    // Consumes the action so the editor does no further handling of it.
                    return  true;
                }
              return false;
            }
        });
    }

}
