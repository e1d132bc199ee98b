/*
 * Shows a small popup with two actions on one goods item: toggling its shelf state or editing it.
 * The label and icon of the shelf action follow the shelfOn flag passed in, and are applied in
 * setUiBeforShow once the views are bound. A shelf tap posts a GoodsShelfEvent on the default
 * EventBus, and an edit tap starts AddGoodsActivity for the item. Either tap dismisses the popup.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.event.GoodsShelfEvent;
import com.dortatec.hb.ui.activity.AddGoodsActivity;
import com.flyco.dialog.widget.popup.base.BasePopup;

import org.greenrobot.eventbus.EventBus;

public class GoodsOperatePopupWindow extends BasePopup<GoodsOperatePopupWindow> {

    @BindView(R.id.shelfOnOrOff)
    TextView shelfOnOrOff;
    @BindView(R.id.edit)
    TextView edit;

    private Context context;
    /**
     * Fixed at construction; picks the label, the icon and the value posted on the shelf tap.
     */
    private boolean shelfOn;
    private String goodsId;

    public GoodsOperatePopupWindow(Context context, boolean shelfOn, String goodsId) {
        super(context);
        this.context = context;
        this.shelfOn = shelfOn;
        this.goodsId = goodsId;
    }

    @Override
    public View onCreatePopupView() {
        View view = View.inflate(BaseApp.getInstance(), R.layout.popup_window_goods_opreate, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Relies on onCreatePopupView having already bound shelfOnOrOff.
        init();
    }

    @OnClick({R.id.shelfOnOrOff, R.id.edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shelfOnOrOff:
                // shelfOn true posts 1 and false posts 0, together with goodsId.
                EventBus.getDefault().post(new GoodsShelfEvent(shelfOn ? 1 : 0, goodsId));
                break;
            case R.id.edit:
                Intent intent = new Intent(context, AddGoodsActivity.class);
                intent.putExtra("shopId", Helper.getShopId());
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("opType", 1);
                context.startActivity(intent);
                break;
        }
        dismiss();
    }

    private void init() {
        shelfOnOrOff.setText(shelfOn ? R.string.shelf_on : R.string.shelf_off);
        setDrawableStart(shelfOn ? R.drawable.icon_turn_on : R.drawable.icon_turn_off);
    }

    private void setDrawableStart(@DrawableRes int resid) {
        Drawable drawable = context.getResources().getDrawable(resid);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set here to its
        // minimum size; with empty bounds nothing would be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        shelfOnOrOff.setCompoundDrawables(drawable, null, null, null);
    }
}
