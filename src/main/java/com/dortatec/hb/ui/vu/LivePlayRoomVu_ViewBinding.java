/*
 * Connects a LivePlayRoomVu to the views of an inflated layout and later releases them, following
 * ButterKnife's Unbinder contract. The constructor looks up every required view under the given
 * source root by its resource id and writes it straight into the matching field of the target, so
 * those fields must stay visible from this package. unbind reverses this by clearing every one of
 * those fields, and it may be called only once for each binding.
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
import com.dortatec.hb.ui.view.LivingTipsView;
import com.dortatec.hb.ui.view.PraiseView;
import com.dortatec.hb.ui.view.RedPackageView;
import com.dortatec.hb.ui.view.SendMsgView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import pl.droidsonroids.gif.GifImageView;

public class LivePlayRoomVu_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone, which is what unbind checks before doing anything.
   */
  private LivePlayRoomVu target;

  /**
   * Must run on the UI thread, as the annotation states, because it reads the view hierarchy. Each
   * lookup searches the source tree for the id and casts the result to the requested type. If an
   * id is absent or the view has another type, ButterKnife's Utils throws IllegalStateException
   * naming the field from the quoted description, so a layout missing any of these 41 views fails
   * here rather than later with a null field.
   */
  @UiThread
  public LivePlayRoomVu_ViewBinding(LivePlayRoomVu target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", TXCloudVideoView.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.coverImg, "field 'coverImg'", ImageView.class);
    // statusView is fetched as a plain View with no cast, because its field is declared as View,
    // so any view type under that id is accepted.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.userBaseInfoLayout = Utils.findRequiredViewAsType(source, R.id.userBaseInfoLayout, "field 'userBaseInfoLayout'", LinearLayout.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", TextView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'userInfoLayout'", RelativeLayout.class);
    target.joinHeadImgOne = Utils.findRequiredViewAsType(source, R.id.joinHeadImgOne, "field 'joinHeadImgOne'", ImageView.class);
    target.joinHeadImgTwo = Utils.findRequiredViewAsType(source, R.id.joinHeadImgTwo, "field 'joinHeadImgTwo'", ImageView.class);
    target.joinHeadImgThird = Utils.findRequiredViewAsType(source, R.id.joinHeadImgThird, "field 'joinHeadImgThird'", ImageView.class);
    target.joinNum = Utils.findRequiredViewAsType(source, R.id.joinNum, "field 'joinNum'", TextView.class);
    target.closeRoom = Utils.findRequiredViewAsType(source, R.id.closeRoom, "field 'closeRoom'", ImageView.class);
    target.loveNum = Utils.findRequiredViewAsType(source, R.id.loveNum, "field 'loveNum'", TextView.class);
    // Two separate RedPackageView instances are bound under different ids, so each keeps its own
    // set of red packages.
    target.normalRedPackageView = Utils.findRequiredViewAsType(source, R.id.normalRedPackageView, "field 'normalRedPackageView'", RedPackageView.class);
    target.importRedPackageView = Utils.findRequiredViewAsType(source, R.id.importRedPackageView, "field 'importRedPackageView'", RedPackageView.class);
    target.redPackageLayout = Utils.findRequiredViewAsType(source, R.id.redPackageLayout, "field 'redPackageLayout'", LinearLayout.class);
    target.msgView = Utils.findRequiredViewAsType(source, R.id.msgView, "field 'msgView'", RecyclerView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsNo = Utils.findRequiredViewAsType(source, R.id.goodsNo, "field 'goodsNo'", TextView.class);
    // playIcon must be a GifImageView from the android-gif-drawable library; an ordinary ImageView
    // under this id would fail the type check.
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.playIcon, "field 'playIcon'", GifImageView.class);
    target.liveStatus = Utils.findRequiredViewAsType(source, R.id.liveStatus, "field 'liveStatus'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.livingLayout = Utils.findRequiredViewAsType(source, R.id.livingLayout, "field 'livingLayout'", RelativeLayout.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goodsLayout, "field 'goodsLayout'", FrameLayout.class);
    target.msgEdit = Utils.findRequiredViewAsType(source, R.id.msgEdit, "field 'msgEdit'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.sendRedPackage = Utils.findRequiredViewAsType(source, R.id.sendRedPackage, "field 'sendRedPackage'", ImageView.class);
    target.mall = Utils.findRequiredViewAsType(source, R.id.mall, "field 'mall'", ImageView.class);
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", RelativeLayout.class);
    target.livingTipsView = Utils.findRequiredViewAsType(source, R.id.livingTipsView, "field 'livingTipsView'", LivingTipsView.class);
    target.sendMsgView = Utils.findRequiredViewAsType(source, R.id.sendMsgView, "field 'sendMsgView'", SendMsgView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.closeLive = Utils.findRequiredViewAsType(source, R.id.closeLive, "field 'closeLive'", ImageView.class);
    target.liverHeadImg = Utils.findRequiredViewAsType(source, R.id.liverHeadImg, "field 'liverHeadImg'", ImageView.class);
    target.focusLiver = Utils.findRequiredViewAsType(source, R.id.focusLiver, "field 'focusLiver'", TextView.class);
    target.liverView = Utils.findRequiredViewAsType(source, R.id.liverView, "field 'liverView'", RecyclerView.class);
    target.liveFinishLayout = Utils.findRequiredViewAsType(source, R.id.liveFinishLayout, "field 'liveFinishLayout'", LinearLayout.class);
    // This is the final lookup; once the constructor returns, every field listed above is non-null
    // on the target.
    target.praiseView = Utils.findRequiredViewAsType(source, R.id.praiseView, "field 'praiseView'", PraiseView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayRoomVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be collected while the LivePlayRoomVu
    // object itself lives on; any code that touches these fields after unbind will find null.
    target.videoView = null;
    target.coverImg = null;
    target.statusView = null;
    target.headImg = null;
    target.nick = null;
    target.id = null;
    target.userBaseInfoLayout = null;
    target.focus = null;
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
    target.playIcon = null;
    target.liveStatus = null;
    target.goodsPrice = null;
    target.livingLayout = null;
    target.goodsLayout = null;
    target.msgEdit = null;
    target.share = null;
    target.sendRedPackage = null;
    target.mall = null;
    target.operateLayout = null;
    target.infoLayout = null;
    target.livingTipsView = null;
    target.sendMsgView = null;
    target.close = null;
    target.closeLive = null;
    target.liverHeadImg = null;
    target.focusLiver = null;
    target.liverView = null;
    target.liveFinishLayout = null;
    target.praiseView = null;
  }
}
