/*
 * Profile screen that reloads its info on each resume, opens nickname editing, and lets the user
 * replace the head image. The image path runs: header click, image-source dialog,
 * selectImg(index), permission request, grant callback, camera or picker launch, onActivityResult,
 * uploadFile, modifyHeadImg. A denied permission shows a dialog that names the missing permission.
 * On success, both the cached user info and the view get the new image URL.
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
import com.dortatec.hb.ui.vu.BaseInfoVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.yuyh.library.imgsel.ISNav;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.List;

/**
 * Describe 个人中心基础资料
 */

public class BaseInfoActivity extends BasePresenterActivity<BaseInfoVu> implements SelectImgDialog.SelectImgListener {

    /**
     * Permission request codes. They must equal the codes handled in
     * BaseInfoActivity$$PermissionProxy (112 and 113).
     */
    public static final int REQUEST_CODE_P_CAMERA = 112; // 相机权限请求码
    public static final int REQUEST_CODE_P_READ_EXTERNAL_STORAGE = 113; // 读存储权限请求码

    /**
     * Activity result codes for the camera and the picker. onActivityResult tells the two sources
     * apart by these values.
     */
    public static final int REQUEST_CAMERA_CODE = 20; // 打开相机请求码
    public static final int REQUEST_SELECT_PHOTO_CODE = 21; // 选择图片请求码

    private SelectImgDialog selectImgDialog;

    @Override
    protected Class<BaseInfoVu> getVuClass() {
        return BaseInfoVu.class;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        MobclickAgent.onResume(this);
        // Runs on every resume, so changes made on ModifyNickActivity or the image screens are
        // shown on return.
        vu.refreshInfo();
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        hideSelectImgDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, does nothing.
        if (null == data || resultCode != RESULT_OK) {
            return;
        }
        // Stays empty for any other request code or an empty list. uploadFile then logs the empty
        // path and stops.
        String singleImgPath = "";
        switch (requestCode) {
            case REQUEST_CAMERA_CODE: {
                // The camera screen returns a single path under "result".
                singleImgPath = data.getStringExtra("result");
                break;
            }
            case REQUEST_SELECT_PHOTO_CODE: {
                List<String> pathList = data.getStringArrayListExtra("result");
                if (null != pathList && !pathList.isEmpty()) {
                    // The picker returns a list under the same key, and only its first path is
                    // uploaded.
                    singleImgPath = pathList.get(0);
                }
                break;
            }
        }
        LogUtils.d("图片地址：" + singleImgPath);
        uploadFile(singleImgPath);
    }

    @Override
    public void onClick(View view) {
        setEnable(view);
        switch (view.getId()) {
            case R.id.headerImgLayout: {
                showSelectImgDialog();
                break;
            }
            case R.id.nick: {
                startActivity(new Intent(this, ModifyNickActivity.class));
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions routes the result to the @PermissionGrant or @PermissionDenied method for
        // the same request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUEST_CODE_P_CAMERA)
    public void requestCameraSuccess() {
        takePhoto();
    }

    @PermissionDenied(REQUEST_CODE_P_CAMERA)
    public void requestCameraFailed() {
        showPermissionDialog(getResources().getString(R.string.p_camera));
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
    public void selectImg(int index) {
        // A grant then opens the camera or picker through the callbacks above. Any other index
        // does nothing.
        if (index == T_TAKE_PHOTO) { // 拍照获取照片
            MPermissions.requestPermissions(this, REQUEST_CODE_P_CAMERA, Manifest.permission.CAMERA);
        } else if (index == T_SELECT_PHOTO) { // 从相册获取
            MPermissions.requestPermissions(this, REQUEST_CODE_P_READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void takePhoto() {
        // The result comes back to onActivityResult with REQUEST_CAMERA_CODE.
        ISNav.getInstance().toCameraActivity(this, ImgLoaderUtil.getCameraConfig(true), REQUEST_CAMERA_CODE);
    }

    private void selectImg() {
        // The result comes back to onActivityResult with REQUEST_SELECT_PHOTO_CODE.
        ISNav.getInstance().toListActivity(this, ImgLoaderUtil.getSelectConfig(false, true), REQUEST_SELECT_PHOTO_CODE);
    }

    public void showSelectImgDialog() {
        // Created on first use and reused. It is dismissed in onDestroyVu.
        if (null == selectImgDialog) {
            selectImgDialog = new SelectImgDialog(this);
            selectImgDialog.setSelectImgListener(this);
        }
        if (!selectImgDialog.isShowing()) {
            selectImgDialog.show();
        }
    }

    private void hideSelectImgDialog() {
        if (null != selectImgDialog && selectImgDialog.isShowing()) {
            selectImgDialog.dismiss();
        }
    }

    /**
     * 上传文件
     *
     * @param singleImgPath 需要上传的文件路径
     */
    private void uploadFile(String singleImgPath) {
        // Local checks come first. An empty or missing path is only logged, with no toast and no
        // loading dialog.
        if (TextUtils.isEmpty(singleImgPath)) {
            LogUtils.e("文件路径为空");
            return;
        } else {
            File file = new File(singleImgPath);
            if (!file.exists()) {
                LogUtils.e("文件[" + singleImgPath + "]不存在");
                return;
            }
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // Hidden in onFinish. modifyHeadImg then shows its own loading dialog for the second
        // request.
        showLoadingDialog();
        NetHelper.uploadFile(singleImgPath).execute(new BeanCallback<UploadFileBean>(UploadFileBean.class) {
            @Override
            protected void onSuccess(UploadFileBean bean, Response<UploadFileBean> response) {
                // If the upload reply has no data, the head image is not changed.
                if(null == bean.getData() || vu == null) {
                    return;
                }
                // The URL returned by the upload is what gets saved as the avatar.
                String headImgUrl = bean.getData().getUrl();
                modifyHeadImg(headImgUrl);
            }

            @Override
            protected void onError(UploadFileBean bean, Response<UploadFileBean> response) {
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

    private void modifyHeadImg(String headImgUrl) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.editUserHeadImg(headImgUrl).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                // 更新个人信息
                UserInfo userInfo = Helper.getUserInfo();
                // The cached avatar is updated before the screen check, so it changes even if the
                // screen has already closed.
                if (userInfo != null) {
                    userInfo.setAvatar(headImgUrl);
                    Helper.refreshUserInfo(userInfo);
                }
                if (isFinishing() || isDestroyed() || vu == null) {
                    return;
                }
                // Updates the view with the URL directly, without waiting for the next resume.
                vu.setHeadImg(headImgUrl);
                showToast(Helper.getStr(R.string.modify_head_img_suc));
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
