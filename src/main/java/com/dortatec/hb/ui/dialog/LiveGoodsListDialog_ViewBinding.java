/*
 * Finds LiveGoodsListDialog's four bound views by id, under either a given root or the dialog
 * window's decor view. On unbind it sets them back to null. A missing id or a wrong view type
 * makes the lookup throw, and the message names the field.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.NoDataView;

public class LiveGoodsListDialog_ViewBinding implements Unbinder {
  private LiveGoodsListDialog target;

  @UiThread
  public LiveGoodsListDialog_ViewBinding(LiveGoodsListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveGoodsListDialog_ViewBinding(LiveGoodsListDialog target, View source) {
    this.target = target;

    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
    // dividerLine is fetched without a type check because the field is declared as a plain View.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveGoodsListDialog target = this.target;
    // Calling unbind a second time throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsNum = null;
    target.dividerLine = null;
    target.contentView = null;
    target.noDataView = null;
  }
}
