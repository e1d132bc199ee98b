/*
 * Binds LiveBuyGoodsDialog's nine view fields to their ids in a layout and routes buyNow clicks to
 * the dialog's onClick. The one-argument constructor searches the dialog window's decor view. The
 * two-argument constructor takes any root view and fails if a view is missing or has the wrong
 * type. unbind nulls every bound field and removes the buyNow listener, and it can run only once.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.CountView;

public class LiveBuyGoodsDialog_ViewBinding implements Unbinder {
  private LiveBuyGoodsDialog target;

  /**
   * Kept so unbind can remove the buyNow listener.
   */
  private View view2131296367;

  @UiThread
  public LiveBuyGoodsDialog_ViewBinding(LiveBuyGoodsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBuyGoodsDialog_ViewBinding(final LiveBuyGoodsDialog target, View source) {
    this.target = target;

    View view;
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.postageInfo = Utils.findRequiredViewAsType(source, R.id.postageInfo, "field 'postageInfo'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.buyNumDesc = Utils.findRequiredViewAsType(source, R.id.buyNumDesc, "field 'buyNumDesc'", TextView.class);
    // Bound with the custom CountView type, so the dialog can attach its count listener and set
    // the current number.
    target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", CountView.class);
    view = Utils.findRequiredView(source, R.id.buyNow, "field 'buyNow' and method 'onClick'");
    target.buyNow = Utils.castView(view, R.id.buyNow, "field 'buyNow'", TextView.class);
    view2131296367 = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a double tap on buyNow does not
    // start two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBuyGoodsDialog target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.postageInfo = null;
    target.infoLayout = null;
    target.contentView = null;
    target.buyNumDesc = null;
    target.countView = null;
    target.buyNow = null;

    // Removing the listener stops buyNow from calling back into a dialog whose fields are now
    // null.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
