/*
 * Attaches the home screen's views to the fields of a HomeVu and later detaches them. The
 * constructor looks up each view by id inside the given source view and stores it in the matching
 * target field. These are the pager, five bottom tabs, the bottom bar and the living tips view.
 * Each tab has an icon and a layout, and every tab except the live tab also has a text. unbind is
 * the reverse: it drops the held target and nulls every field it set, and it can succeed only once
 * per binding object.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.LivingTipsView;

public class HomeVu_ViewBinding implements Unbinder {
  /**
   * Holds the HomeVu whose fields were filled. It is set only by the constructor, and unbind sets
   * it back to null, which is how a second unbind is detected.
   */
  private HomeVu target;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout without one of these ids, or
   * with a view of a different class under that id, stops binding with an exception. The quoted
   * field description identifies which field failed. Fields assigned before the failing one stay
   * set.
   */
  @UiThread
  public HomeVu_ViewBinding(HomeVu target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabHomeIcon = Utils.findRequiredViewAsType(source, R.id.tabHomeIcon, "field 'tabHomeIcon'", ImageView.class);
    target.tabHomeText = Utils.findRequiredViewAsType(source, R.id.tabHomeText, "field 'tabHomeText'", TextView.class);
    target.tabHomeLayout = Utils.findRequiredViewAsType(source, R.id.tabHomeLayout, "field 'tabHomeLayout'", LinearLayout.class);
    target.tabSameCityIcon = Utils.findRequiredViewAsType(source, R.id.tabSameCityIcon, "field 'tabSameCityIcon'", ImageView.class);
    target.tabSameCityText = Utils.findRequiredViewAsType(source, R.id.tabSameCityText, "field 'tabSameCityText'", TextView.class);
    target.tabSameCityLayout = Utils.findRequiredViewAsType(source, R.id.tabSameCityLayout, "field 'tabSameCityLayout'", LinearLayout.class);
    target.tabLiveIcon = Utils.findRequiredViewAsType(source, R.id.tabLiveIcon, "field 'tabLiveIcon'", ImageView.class);
    target.tabLiveLayout = Utils.findRequiredViewAsType(source, R.id.tabLiveLayout, "field 'tabLiveLayout'", LinearLayout.class);
    target.tabMallIcon = Utils.findRequiredViewAsType(source, R.id.tabMallIcon, "field 'tabMallIcon'", ImageView.class);
    target.tabMallText = Utils.findRequiredViewAsType(source, R.id.tabMallText, "field 'tabMallText'", TextView.class);
    target.tabMallLayout = Utils.findRequiredViewAsType(source, R.id.tabMallLayout, "field 'tabMallLayout'", LinearLayout.class);
    target.tabMineIcon = Utils.findRequiredViewAsType(source, R.id.tabMineIcon, "field 'tabMineIcon'", ImageView.class);
    target.tabMineText = Utils.findRequiredViewAsType(source, R.id.tabMineText, "field 'tabMineText'", TextView.class);
    target.tabMineLayout = Utils.findRequiredViewAsType(source, R.id.tabMineLayout, "field 'tabMineLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // LivingTipsView is an app view class, so the id must resolve to that exact type or a subclass
    // of it.
    target.livingTipsView = Utils.findRequiredViewAsType(source, R.id.livingTipsView, "field 'livingTipsView'", LivingTipsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the HomeVu. A repeated call then finds null and throws.
    HomeVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the HomeVu from keeping references to views of a layout that is
    // going away.
    target.viewPager = null;
    target.tabHomeIcon = null;
    target.tabHomeText = null;
    target.tabHomeLayout = null;
    target.tabSameCityIcon = null;
    target.tabSameCityText = null;
    target.tabSameCityLayout = null;
    target.tabLiveIcon = null;
    target.tabLiveLayout = null;
    target.tabMallIcon = null;
    target.tabMallText = null;
    target.tabMallLayout = null;
    target.tabMineIcon = null;
    target.tabMineText = null;
    target.tabMineLayout = null;
    target.bottomLayout = null;
    target.livingTipsView = null;
  }
}
