/*
 * Shows a popup listing sellers in a vertical RecyclerView. The list is given to the constructor
 * and read only later, in setUiBeforShow, where the adapter is built and filled. onCreatePopupView
 * only inflates and binds the layout.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.binddata.adapter.SellerAdapter;
import com.dortatec.hb.mode.bean.SellerInfo;
import com.flyco.dialog.widget.popup.base.BasePopup;

import java.util.List;

public class SellersPopupWindow extends BasePopup<SellersPopupWindow> {

    private Context context;
    @BindView(R.id.contentView)
    RecyclerView contentView;

    private SellerAdapter sellerAdapter;
    /**
     * The same list object is held until setUiBeforShow passes it to the adapter, so changes made
     * to it before then still show.
     */
    private List<SellerInfo> sellerList;

    public SellersPopupWindow(Context context, List<SellerInfo> sellerList) {
        super(context);
        this.context = context;
        this.sellerList = sellerList;
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with the application instance rather than the constructor's context, while the
        // adapter and layout manager below use the constructor's context.
        View inflate = View.inflate(BaseApp.getInstance(), R.layout.popup_window_sellers, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Each call builds a fresh layout manager and adapter from sellerList.
        initWidget();
    }

    private void initWidget(){
        contentView.setItemAnimator(new DefaultItemAnimator());
        // Vertical and not reversed, so sellers appear top to bottom in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        contentView.setLayoutManager(linearLayoutManager);
        sellerAdapter = new SellerAdapter(context);
        sellerAdapter.setData(sellerList);
        contentView.setAdapter(sellerAdapter);
    }
}
