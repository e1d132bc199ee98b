/*
 * Poster card showing a LiveData item's cover, avatar and house name, plus a QR code fetched from
 * NetHelper.getWxMinProgressQrCode, with actions to save the card or share it. setUiBeforShow
 * starts the QR request, wrapping it in the host activity's loading dialog. Saving renders
 * contentLayout to a bitmap, writes it as a JPEG to Constant.getSharePosterImgPath and asks the
 * media scanner to index it. Sharing saves silently first, then opens ShareDialog, which reads
 * that same file. setData fills bound views, so it relies on onCreateView having run.
 */
package com.dortatec.hb.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.common.config.Constant;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.mode.bean.WxMinProgressQrCodeBean;
import com.dortatec.hb.ui.view.RoundRelativeLayout;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * @Description 分享海报dialog
 */
public class SharePosterDialog extends BaseDialog<SharePosterDialog> {

    @BindView(R.id.coverImg)
    ImageView coverImg;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.minProgressQrCode)
    ImageView minProgressQrCode;
    @BindView(R.id.contentLayout)
    RoundRelativeLayout contentLayout;
    @BindView(R.id.savePoster)
    TextView savePoster;
    @BindView(R.id.share)
    TextView share;

    private Context context;
    /**
     * Also gates the QR request and sharing: both return early while it is null.
     */
    private LiveData data;

    public SharePosterDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View view = View.inflate(context, R.layout.dialog_share_poster, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // If data is still null at this point, getMinProgressQrCode returns without sending a
        // request.
        getMinProgressQrCode();
    }

    @OnClick({R.id.savePoster, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.savePoster:
                saveImg(true);
                break;
            case R.id.share:
                showShareDialog();
                break;
        }
        // Runs after either action, so the poster closes as ShareDialog opens; by then the share
        // path has already saved the image.
        dismiss();
    }

    public void setData(LiveData data) {
        this.data = data;
        if (data == null) return;
        GlideUtil.loadImg(coverImg, data.getCoverUrl());
        GlideUtil.loadCircleImg(headImg, data.getUserAvatar());
        nick.setText(data.getLiveHouseName());
    }

    private void showShareDialog() {
        if (data == null) return;
        // Saves without a toast so that the file ShareDialog's WEIXIN_CIRCLE share reads shows
        // this poster.
        saveImg(false);
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.show();
        // ShareDialog reads data only when a target is clicked, so setting it after show() is
        // enough.
        shareDialog.setData(data);
    }

    public void saveImg(boolean showToast) {
        saveImg(contentLayout, showToast);
    }

    /**
     * Any failure, including a false return from ImageUtils.save turned into
     * IllegalStateException, ends in the same log line and failure toast. It also skips the scan
     * and the success toast.
     */
    public void saveImg(View view, boolean showToast) {
        String imgPath = Constant.getSharePosterImgPath();
        try {
            // The bitmap is the view as currently drawn, so the QR code appears in it only if its
            // image load has already finished.
            Bitmap bitmap = ImageUtils.view2Bitmap(view);
            if (!ImageUtils.save(bitmap, imgPath, Bitmap.CompressFormat.JPEG)) {
                throw new IllegalStateException("保存图片失败");
            }
            // The file is announced twice: through an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast and
            // through MediaScannerConnection.scanFile, whose callback only logs.
            sendBroadcast2Refresh(Uri.fromFile(new File(imgPath)));
            MediaScannerConnection.scanFile(view.getContext(), new String[]{imgPath},
                    new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            LogUtils.d("扫描图片[" + path + "]结束!");
                        }
                    });
            if (showToast) {
                // The save_img_desc string is formatted with the full file path.
                Helper.showToast(String.format(Helper.getStr(R.string.save_img_desc), imgPath));
            }
        } catch (Exception e) {
            LogUtils.e("保存图片异常：" + e.getMessage());
            Helper.showToast(R.string.save_img_fail);
        }
    }

    private void sendBroadcast2Refresh(Uri fileUri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(fileUri);
        BaseApp.getInstance().sendBroadcast(intent);
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found, and returns null when
     * the chain ends in a base that is neither.
     */
    private Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    private void getMinProgressQrCode() {
        if (data == null) return;
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // Any host that is not a BasePresenterFgAppCompatActivity is cast to
        // BasePresenterActivity, so the dialog expects one of these two hosts.
        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).showLoadingDialog();
        } else {
            ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        }
        // The query string carries the signed-in user's id and the item owner's id.
        NetHelper.getWxMinProgressQrCode("uid=" + Helper.getUserId() + "&liveUid=" + data.getUserId())
                .execute(new BeanCallback<WxMinProgressQrCodeBean>(WxMinProgressQrCodeBean.class) {
                    @Override
                    protected void onSuccess(WxMinProgressQrCodeBean bean, Response<WxMinProgressQrCodeBean> response) {
                        // Returns without touching views once the bound fields have been nulled,
                        // as unbind does.
                        if (context == null || contentLayout == null) return;
                        if (bean.getData() != null) {
                            GlideUtil.loadCircleImg(minProgressQrCode, bean.getData().getAbsolutePath());
                        }
                    }

                    @Override
                    protected void onError(WxMinProgressQrCodeBean bean, Response<WxMinProgressQrCodeBean> response) {
                        super.onError(bean, response);
                        Helper.showToast(NetHelper.getMsg(bean));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
                            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).hideLoadingDialog();
                        } else {
                            ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
                        }
                    }
                });
    }

}
