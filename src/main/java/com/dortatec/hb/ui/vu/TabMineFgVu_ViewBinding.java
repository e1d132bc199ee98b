/*
 * Connects a TabMineFgVu to the views of an inflated layout, and later disconnects it. The
 * constructor looks up each view by its R.id in source and writes it straight into the target's
 * package-visible fields, so the target can use them only after this constructor returns. unbind
 * reverses that by clearing every field it set, which lets the views be released while the target
 * object stays alive. Construction and unbind run on the UI thread and are meant to happen once
 * each, in that order. The target reference also records whether unbind has already run.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class TabMineFgVu_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings were already cleared.
   */
  private TabMineFgVu target;

  /**
   * If an id is missing from source, findRequiredView throws IllegalStateException naming the
   * field from its description string. findRequiredViewAsType also throws if the view it finds is
   * not of the given class. A layout change that drops or retypes one of these ids therefore fails
   * here at bind time, not later as a null or a ClassCastException.
   */
  @UiThread
  public TabMineFgVu_ViewBinding(TabMineFgVu target, View source) {
    this.target = target;

    // statusView and msgDot are bound as plain View with no type check, so the layout may use any
    // view class for them. Every other field must match the class passed.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'userInfoLayout'", LinearLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", FrameLayout.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", ImageView.class);
    target.fansLayout = Utils.findRequiredViewAsType(source, R.id.fansLayout, "field 'fansLayout'", LinearLayout.class);
    target.focusLayout = Utils.findRequiredViewAsType(source, R.id.focusLayout, "field 'focusLayout'", LinearLayout.class);
    target.praiseLayout = Utils.findRequiredViewAsType(source, R.id.praiseLayout, "field 'praiseLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.scanAllOrder = Utils.findRequiredViewAsType(source, R.id.scanAllOrder, "field 'scanAllOrder'", TextView.class);
    target.waitPayOrderNum = Utils.findRequiredViewAsType(source, R.id.waitPayOrderNum, "field 'waitPayOrderNum'", TextView.class);
    target.waitPayLayout = Utils.findRequiredViewAsType(source, R.id.waitPayLayout, "field 'waitPayLayout'", LinearLayout.class);
    target.waitSendOrderNum = Utils.findRequiredViewAsType(source, R.id.waitSendOrderNum, "field 'waitSendOrderNum'", TextView.class);
    target.waitSendLayout = Utils.findRequiredViewAsType(source, R.id.waitSendLayout, "field 'waitSendLayout'", LinearLayout.class);
    target.waitReceiveOrderNum = Utils.findRequiredViewAsType(source, R.id.waitReceiveOrderNum, "field 'waitReceiveOrderNum'", TextView.class);
    target.waitReceiveLayout = Utils.findRequiredViewAsType(source, R.id.waitReceiveLayout, "field 'waitReceiveLayout'", LinearLayout.class);
    target.completedOrderNum = Utils.findRequiredViewAsType(source, R.id.completedOrderNum, "field 'completedOrderNum'", TextView.class);
    target.completedLayout = Utils.findRequiredViewAsType(source, R.id.completedLayout, "field 'completedLayout'", LinearLayout.class);
    target.refundLayout = Utils.findRequiredViewAsType(source, R.id.refundLayout, "field 'refundLayout'", LinearLayout.class);
    target.shopManage = Utils.findRequiredViewAsType(source, R.id.shopManage, "field 'shopManage'", ImageView.class);
    target.myTeamLayout = Utils.findRequiredViewAsType(source, R.id.myTeamLayout, "field 'myTeamLayout'", LinearLayout.class);
    target.myWalletLayout = Utils.findRequiredViewAsType(source, R.id.myWalletLayout, "field 'myWalletLayout'", LinearLayout.class);
    target.myAddressLayout = Utils.findRequiredViewAsType(source, R.id.myAddressLayout, "field 'myAddressLayout'", LinearLayout.class);
    target.myBenefitsLayout = Utils.findRequiredViewAsType(source, R.id.myBenefitsLayout, "field 'myBenefitsLayout'", LinearLayout.class);
    target.baseCollegeLayout = Utils.findRequiredViewAsType(source, R.id.baseCollegeLayout, "field 'baseCollegeLayout'", LinearLayout.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'feedbackLayout'", LinearLayout.class);
    target.aboutUsLayout = Utils.findRequiredViewAsType(source, R.id.aboutUsLayout, "field 'aboutUsLayout'", LinearLayout.class);
    target.helpCenterLayout = Utils.findRequiredViewAsType(source, R.id.helpCenterLayout, "field 'helpCenterLayout'", LinearLayout.class);
    target.msgDot = Utils.findRequiredView(source, R.id.msgDot, "field 'msgDot'");
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so a second call fails
    // fast: the check throws IllegalStateException instead of clearing an already released target
    // again.
    TabMineFgVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. A field added to one list must also be
    // added to the other, or the binding keeps holding that view.
    target.statusView = null;
    target.headImg = null;
    target.nick = null;
    target.userId = null;
    target.userInfoLayout = null;
    target.login = null;
    target.infoLayout = null;
    target.msg = null;
    target.fansLayout = null;
    target.focusLayout = null;
    target.praiseLayout = null;
    target.topLayout = null;
    target.scanAllOrder = null;
    target.waitPayOrderNum = null;
    target.waitPayLayout = null;
    target.waitSendOrderNum = null;
    target.waitSendLayout = null;
    target.waitReceiveOrderNum = null;
    target.waitReceiveLayout = null;
    target.completedOrderNum = null;
    target.completedLayout = null;
    target.refundLayout = null;
    target.shopManage = null;
    target.myTeamLayout = null;
    target.myWalletLayout = null;
    target.myAddressLayout = null;
    target.myBenefitsLayout = null;
    target.baseCollegeLayout = null;
    target.feedbackLayout = null;
    target.aboutUsLayout = null;
    target.helpCenterLayout = null;
    target.msgDot = null;
    target.msgLayout = null;
  }
}
