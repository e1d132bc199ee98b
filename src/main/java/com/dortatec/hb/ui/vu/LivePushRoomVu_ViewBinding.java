/*
 * Connects a LivePushRoomVu to the 31 views of its inflated layout and releases them again,
 * following ButterKnife's Unbinder contract; ButterKnife.bind in LivePushRoomVu.inflateLayout
 * creates it. The constructor looks up each view by resource id under the source root and assigns
 * it directly to the package-visible field of the same name, and unbind clears all of those
 * fields, once. Any view added to or removed from the @BindView fields of LivePushRoomVu needs a
 * matching line in both methods here.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.RedPackageView;
import com.dortatec.hb.ui.view.SendMsgView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePushRoomVu_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeat call.
   */
  private LivePushRoomVu target;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, when the id is absent from
   * source or the view is of a different type, so a layout lacking any of these views fails during
   * inflateLayout.
   */
  @UiThread
  public LivePushRoomVu_ViewBinding(LivePushRoomVu target, View source) {
    this.target = target;

    // The video view must be a TXCloudVideoView from the Tencent RTMP SDK, the type that
    // LivePushRoomVu hands out through getCloudVideoView.
    target.pusherTxCloudView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'pusherTxCloudView'", TXCloudVideoView.class);
    // statusView is taken as a plain View without a cast, matching its field type; LivePushRoomVu
    // later resizes it to the status bar height.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.userBaseInfoLayout = Utils.findRequiredViewAsType(source, R.id.userBaseInfoLayout, "field 'userBaseInfoLayout'", LinearLayout.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'userInfoLayout'", RelativeLayout.class);
    target.joinHeadImgOne = Utils.findRequiredViewAsType(source, R.id.joinHeadImgOne, "field 'joinHeadImgOne'", ImageView.class);
    target.joinHeadImgTwo = Utils.findRequiredViewAsType(source, R.id.joinHeadImgTwo, "field 'joinHeadImgTwo'", ImageView.class);
    target.joinHeadImgThird = Utils.findRequiredViewAsType(source, R.id.joinHeadImgThird, "field 'joinHeadImgThird'", ImageView.class);
    target.joinNum = Utils.findRequiredViewAsType(source, R.id.joinNum, "field 'joinNum'", TextView.class);
    target.closeRoom = Utils.findRequiredViewAsType(source, R.id.closeRoom, "field 'closeRoom'", ImageView.class);
    target.loveNum = Utils.findRequiredViewAsType(source, R.id.loveNum, "field 'loveNum'", TextView.class);
    target.normalRedPackageView = Utils.findRequiredViewAsType(source, R.id.normalRedPackageView, "field 'normalRedPackageView'", RedPackageView.class);
    target.importRedPackageView = Utils.findRequiredViewAsType(source, R.id.importRedPackageView, "field 'importRedPackageView'", RedPackageView.class);
    target.redPackageLayout = Utils.findRequiredViewAsType(source, R.id.redPackageLayout, "field 'redPackageLayout'", LinearLayout.class);
    target.msgView = Utils.findRequiredViewAsType(source, R.id.msgView, "field 'msgView'", RecyclerView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsNo = Utils.findRequiredViewAsType(source, R.id.goodsNo, "field 'goodsNo'", TextView.class);
    target.liveStatus = Utils.findRequiredViewAsType(source, R.id.liveStatus, "field 'liveStatus'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.livingLayout = Utils.findRequiredViewAsType(source, R.id.livingLayout, "field 'livingLayout'", RelativeLayout.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goodsLayout, "field 'goodsLayout'", FrameLayout.class);
    target.msgEdit = Utils.findRequiredViewAsType(source, R.id.msgEdit, "field 'msgEdit'", TextView.class);
    target.decorate = Utils.findRequiredViewAsType(source, R.id.decorate, "field 'decorate'", ImageView.class);
    target.closeLive = Utils.findRequiredViewAsType(source, R.id.closeLive, "field 'closeLive'", ImageView.class);
    target.moreMenu = Utils.findRequiredViewAsType(source, R.id.moreMenu, "field 'moreMenu'", ImageView.class);
    target.living = Utils.findRequiredViewAsType(source, R.id.living, "field 'living'", ImageView.class);
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", RelativeLayout.class);
    // sendMsgView is bound last; initWidget in LivePushRoomVu sets its target id right after this
    // constructor returns.
    target.sendMsgView = Utils.findRequiredViewAsType(source, R.id.sendMsgView, "field 'sendMsgView'", SendMsgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePushRoomVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field releases the layout from the Vu; after this, any LivePushRoomVu
    // method that touches a view, such as setMemberNum, finds a null field, so those methods may
    // be used only while bound.
    target.pusherTxCloudView = null;
    target.statusView = null;
    target.headImg = null;
    target.nick = null;
    target.id = null;
    target.userBaseInfoLayout = null;
    target.userInfoLayout = null;
    target.joinHeadImgOne = null;
    target.joinHeadImgTwo = null;
    target.joinHeadImgThird = null;
    target.joinNum = null;
    target.closeRoom = null;
    target.loveNum = null;
    target.normalRedPackageView = null;
    target.importRedPackageView = null;
    target.redPackageLayout = null;
    target.msgView = null;
    target.goodsImg = null;
    target.goodsNo = null;
    target.liveStatus = null;
    target.goodsPrice = null;
    target.livingLayout = null;
    target.goodsLayout = null;
    target.msgEdit = null;
    target.decorate = null;
    target.closeLive = null;
    target.moreMenu = null;
    target.living = null;
    target.operateLayout = null;
    target.infoLayout = null;
    target.sendMsgView = null;
  }
}
