/*
 * Lets the user pick or shoot a cover image, uploads it, and asks the server to start a live
 * broadcast before opening the push room. Permissions are requested through MPermissions and come
 * back by request code to the annotated success and failure methods. A camera grant either opens
 * the camera or chains into an audio request, depending on the takePhoto flag. startLive sends the
 * cover URL from the user's profile, replaced by each successful upload. Network calls show a
 * loading dialog that each request hides in onFinish, and success handlers touch the view only
 * while the activity is alive.
 */
package com.dortatec.hb.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.ImgLoaderUtil;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.UploadFileBean;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.ui.dialog.SelectImgDialog;
import com.dortatec.hb.ui.vu.StartLiveVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.yuyh.library.imgsel.ISNav;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.List;

/**
 * 开启直播页
 */
public class StartLiveActivity extends BasePresenterActivity<StartLiveVu> implements SelectImgDialog.SelectImgListener {
    /**
     * Codes 20 and 21 are activity-result codes for the image library screens. Codes 112 to 114
     * are permission request codes and must match the cases the permission proxy dispatches on.
     */
    public static final int REQUEST_CAMERA_CODE = 20;
    public static final int REQUEST_SELECT_PHOTO_CODE = 21;
    public static final int REQUEST_CODE_P_CAMERA = 112;
    public static final int REQUEST_CODE_P_AUDIO = 113;
    public static final int REQUEST_CODE_P_READ_EXTERNAL_STORAGE = 114;

    /**
     * Server URL of the cover. It is seeded from the profile in init and overwritten only by a
     * successful upload, and startLive refuses to proceed while it is empty.
     */
    private String coverImgUrl;
    private SelectImgDialog selectImgDialog;
    /**
     * Shared by two flows that both request the camera permission. True means the grant should
     * open the camera for a cover photo; false means it should go on to ask for the microphone and
     * start the live.
     */
    private boolean takePhoto;//是否点击了拍照

    @Override
    protected Class<StartLiveVu> getVuClass() {
        return StartLiveVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        // Dismisses the cover picker if it is still showing, so it does not outlive the activity's
        // window.
        hideSelectImgDialog();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition replaces the default one; 0 means no
        // enter animation for the screen below.
        overridePendingTransition(0, R.anim.top_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results, or results without data, are dropped and the cover stays unchanged.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            String imgPath = "";
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // The camera screen returns a single path under the result key.
                    imgPath = intent.getStringExtra("result");
                    break;
                case REQUEST_SELECT_PHOTO_CODE:
                    // The picker returns a list under result, and only the first path is used: for
                    // example, [a.jpg, b.jpg] uploads a.jpg. An empty or missing list leaves
                    // imgPath empty, which uploadFile rejects.
                    List<String> pathList = intent.getStringArrayListExtra("result");
                    if (pathList != null && !pathList.isEmpty()) {
                        imgPath = pathList.get(0);
                    }
                    break;
                default:
                    break;
            }
            LogUtils.d("图片地址：" + imgPath);
            // Runs for any request code; an unknown code leaves the path empty, so uploadFile
            // returns at once.
            uploadFile(imgPath);
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.coverImg:
                showSelectImgDialog();
                break;
            case R.id.startLive:
                // Reset before the request so that the camera grant continues to the audio
                // permission instead of opening the camera.
                takePhoto = false;
                MPermissions.requestPermissions(this, REQUEST_CODE_P_CAMERA, Manifest.permission.CAMERA);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to MPermissions, which calls the annotated method matching requestCode
        // and the grant outcome.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUEST_CODE_P_CAMERA)
    public void requestCameraSuccess() {
        // The same camera code serves both flows, so the flag set by the most recent caller
        // decides the branch.
        if (takePhoto) {
            takePhoto();
        } else {
            // Starting a live needs the camera first and then the microphone. Requesting audio
            // only after the camera grant keeps that order.
            MPermissions.requestPermissions(this, REQUEST_CODE_P_AUDIO, Manifest.permission.RECORD_AUDIO);
        }
    }

    @PermissionDenied(REQUEST_CODE_P_CAMERA)
    public void requestCameraFailed() {
        showPermissionDialog(getResources().getString(R.string.p_camera));
    }

    @PermissionGrant(REQUEST_CODE_P_AUDIO)
    public void requestAudioSuccess() {
        // Reached only through the start-live chain, since no other code path requests the audio
        // code.
        startLive();
    }

    @PermissionDenied(REQUEST_CODE_P_AUDIO)
    public void requestAudioFailed() {
        showPermissionDialog(getResources().getString(R.string.p_record_audio));
    }

    @PermissionGrant(REQUEST_CODE_P_READ_EXTERNAL_STORAGE)
    public void requestReadExternalStorageSuccess() {
        selectImg();
    }

    @PermissionDenied(REQUEST_CODE_P_READ_EXTERNAL_STORAGE)
    public void requestReadExternalStorageFailed() {
        showPermissionDialog(getResources().getString(R.string.p_read_external_storage));
    }

    @Override
    public void selectImg(int type) {
        // T_TAKE_PHOTO and T_SELECT_PHOTO come from SelectImgDialog.SelectImgListener; any other
        // value does nothing.
        if (type == T_TAKE_PHOTO) {//拍照
            // Set so that the camera grant opens the camera instead of starting the live.
            takePhoto = true;
            MPermissions.requestPermissions(this, REQUEST_CODE_P_CAMERA, Manifest.permission.CAMERA);
        } else if (type == T_SELECT_PHOTO) {//从相册选择
            MPermissions.requestPermissions(this, REQUEST_CODE_P_READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void init() {
        UserInfo userInfo = Helper.getUserInfo();
        if (userInfo != null) {//设置直播标题和默认封面
            // The title and default cover come from the stored profile. When there is no user
            // info, the cover stays null and startLive asks for an upload first.
            String liveHouseName = userInfo.getLiveActorUser().getLiveHouseName();
            coverImgUrl = userInfo.getLiveActorUser().getCoverUrl();
            vu.setInfo(liveHouseName, coverImgUrl);
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        ISNav.getInstance().toCameraActivity(this, ImgLoaderUtil.getCameraConfig(true), REQUEST_CAMERA_CODE);
    }

    /**
     * 选择图片
     */
    private void selectImg() {
        ISNav.getInstance().toListActivity(this, ImgLoaderUtil.getSelectConfig(false, true), REQUEST_SELECT_PHOTO_CODE);
    }

    /**
     * 弹出选择图片dialog
     */
    public void showSelectImgDialog() {
        // Created lazily once and then reused; the isShowing check avoids calling show on a dialog
        // already on screen.
        if (selectImgDialog == null) {
            selectImgDialog = new SelectImgDialog(getActivity());
            selectImgDialog.setSelectImgListener(this);
        }
        if (!selectImgDialog.isShowing()) {
            selectImgDialog.show();
        }
    }

    /**
     * 隐藏选择图片dialog
     */
    private void hideSelectImgDialog() {
        if (selectImgDialog != null && selectImgDialog.isShowing()) {
            selectImgDialog.dismiss();
        }
    }

    /**
     * 上传图片
     *
     * @param filePath 图片地址
     */
    private void uploadFile(final String filePath) {
        // Checks run in order: empty path, missing file, then network. Each returns before the
        // loading dialog is shown, so no dialog is left open.
        if (TextUtils.isEmpty(filePath)) {
            LogUtils.e("文件路径为空");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            LogUtils.e("文件[" + filePath + "]不存在");
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }

        showLoadingDialog();
        NetHelper.uploadFile(filePath).execute(new BeanCallback<UploadFileBean>(UploadFileBean.class) {
            @Override
            protected void onSuccess(UploadFileBean bean, Response<UploadFileBean> response) {
                // The response can arrive after the user has left, so the view is updated only
                // while the activity is still alive.
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    if (bean.getData() != null) {
                        // Stores the server URL for startLive but displays the local file, so the
                        // image appears without downloading it again.
                        coverImgUrl = bean.getData().getUrl();
                        vu.setCoverImg(filePath);
                        Helper.showToast(R.string.upload_cover_img_suc);
                    }
                }
            }

            @Override
            protected void onError(UploadFileBean bean, Response<UploadFileBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or error, so the loading dialog is always
                // hidden.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 开启直播
     */
    private void startLive() {
        // Users for whom isLiver is false are sent to VipActivity, and this screen stays open.
        if (!Helper.isLiver()) {
            startActivity(new Intent(this, VipActivity.class));
            return;
        }

        // Without a cover the live is not started. The picker opens so the user can upload one,
        // and pressing start again restarts the permission chain.
        if (TextUtils.isEmpty(coverImgUrl)) {
            Helper.showToast(R.string.upload_cover_img_first);
            showSelectImgDialog();
            return;
        }

        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }

        showLoadingDialog();
        NetHelper.startLive(coverImgUrl).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    // Opens the push room and closes this screen, so pressing back does not return
                    // here.
                    startActivity(new Intent(StartLiveActivity.this, LivePushRoomActivity.class));
                    finish();
                }
            }

            @Override
            protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }
}
