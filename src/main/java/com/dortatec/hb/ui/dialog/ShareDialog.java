/*
 * Bottom sheet offering two share targets for a LiveData item. onCreateView inflates and binds the
 * layout, and a click on either target picks a SHARE_MEDIA value, hands it to share, then closes
 * the sheet. WEIXIN sends the LiveData through UMShareUtil.shareMinProgress, while WEIXIN_CIRCLE
 * sends the JPEG stored at Constant.getSharePosterImgPath. That file must already exist, as
 * SharePosterDialog writes it just before opening this sheet.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.common.config.Constant;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.UMShareUtil;
import com.dortatec.hb.mode.bean.LiveData;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * @Description 分享dialog
 */
public class ShareDialog extends BottomBaseDialog<ShareDialog> {

    @BindView(R.id.wechatFriendsLayout)
    LinearLayout wechatFriendsLayout;
    @BindView(R.id.wechatCircleLayout)
    LinearLayout wechatCircleLayout;
    @BindView(R.id.cancel)
    TextView cancel;

    private Context context;
    /**
     * Read only when a target is clicked, so setData may be called after show().
     */
    private LiveData data;

    public ShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setData(LiveData data) {
        this.data = data;
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View view = View.inflate(context, R.layout.dialog_share, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * The cancel view has no case and goes straight to dismiss, which every click reaches once any
     * share call returns.
     */
    @OnClick({R.id.wechatFriendsLayout, R.id.wechatCircleLayout, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wechatFriendsLayout:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wechatCircleLayout:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        // Without data nothing is shared, but onClick still dismisses the sheet afterwards.
        if (data == null) return;
        if (platform == SHARE_MEDIA.WEIXIN) {
            UMShareUtil.shareMinProgress(context, platform, data);
        } else {
            try {
                UMShareUtil.shareImage(context, platform, Helper.getStr(R.string.app_name), ImageUtils.getBitmap(Constant.getSharePosterImgPath()),null);
            }catch (Exception e){
                LogUtils.e("获取分享海报图片异常："+e.getMessage());
            }
        }
    }

}
