/*
 * Lets a user photograph or pick a business licence image, uploads it, and submits the returned
 * URL for enterprise verification. Tapping the image opens SelectImgDialog. Its choice asks for
 * camera or storage permission through MPermissions, whose result reaches the annotated success or
 * failure methods, and a grant opens the camera or gallery screen. The path returned in
 * onActivityResult is compressed and then uploaded. The server URL is kept in
 * businessLicenseImgUrl, and verify requires it before sending. The fragment stays on the event
 * bus from loadData until onDestroyVu, where the dialog is also closed.
 */
package com.dortatec.hb.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.ImgLoaderUtil;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.UploadFileBean;
import com.dortatec.hb.mode.event.RefreshVerificationEvent;
import com.dortatec.hb.ui.dialog.SelectImgDialog;
import com.dortatec.hb.ui.vu.EnterpriseAuthFgVu;
import com.lzy.okgo.model.Response;
import com.yuyh.library.imgsel.ISNav;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 企业资质验证
 */
public class EnterpriseAuthFragment extends BasePresenterV4Fragment<EnterpriseAuthFgVu> implements SelectImgDialog.SelectImgListener {

    /**
     * Codes 20 and 21 are matched in onActivityResult. Codes 112 and 113 are the keys the
     * permission proxy switches on to reach the annotated methods below.
     */
    public static final int REQUEST_CAMERA_CODE = 20;//相机拍照返回码
    public static final int REQUEST_SELECT_PHOTO_CODE = 21;//相册返回码
    public static final int REQUEST_CODE_P_CAMERA = 112;//相机权限请求码
    public static final int REQUEST_CODE_P_READ_EXTERNAL_STORAGE = 113;//读取存储权限请求码

    private SelectImgDialog selectImgDialog;//选择图片Dialog

    /**
     * Null until an upload succeeds, and verify refuses to submit while it is empty. A later
     * successful upload replaces it.
     */
    private String businessLicenseImgUrl;//图片上传成功的url地址

    @Override
    protected Class<EnterpriseAuthFgVu> getVuClass() {
        return EnterpriseAuthFgVu.class;
    }

    public static EnterpriseAuthFragment newInstance() {
        return new EnterpriseAuthFragment();
    }

    @Override
    protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // init registers this fragment on the bus, and onDestroyVu unregisters it, so the two
        // calls must stay paired.
        init();
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        // The dialog was built with the activity, so it is dismissed before the view goes away.
        hideSelectImgDialog();
        bus.unregister(this);
        vu.unBind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns here. An unmatched request code leaves path empty,
        // which compressImg then ignores.
        if (data == null || resultCode != Activity.RESULT_OK) return;
        String path = "";
        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                // The camera screen returns one path under "result", while the gallery returns a
                // list under the same key, of which only the first entry is used.
                path = data.getStringExtra("result");
                break;
            case REQUEST_SELECT_PHOTO_CODE:
                List<String> pathList = data.getStringArrayListExtra("result");
                if (pathList != null && !pathList.isEmpty()) {
                    path = pathList.get(0);
                }
                break;

        }
        LogUtils.d("图片地址：" + path);
        compressImg(path);//压缩图片，大于200kb自动压缩
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }
        setEnable(v);
        switch (v.getId()) {
            case R.id.businessLicenseImg:
                showSelectImgDialog();
                break;
            case R.id.commit:
                verify();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions gets the result first and calls the proxy, which invokes the matching grant
        // or denied method below.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUEST_CODE_P_CAMERA)
    public void requestCameraSuccess() {
        takePhoto();
    }

    @PermissionDenied(REQUEST_CODE_P_CAMERA)
    public void requestCameraFailed() {
        // The dialog needs the host activity, so nothing is shown once the fragment is detached.
        // The cast assumes the host is a BasePresenterFgAppCompatActivity.
        if (getActivity() == null) return;
        ((BasePresenterFgAppCompatActivity) getActivity()).showPermissionDialog(getResources().getString(R.string.p_camera));
    }

    @PermissionGrant(REQUEST_CODE_P_READ_EXTERNAL_STORAGE)
    public void requestReadExternalStorageSuccess() {
        selectImg();
    }

    @PermissionDenied(REQUEST_CODE_P_READ_EXTERNAL_STORAGE)
    public void requestReadExternalStorageFailed() {
        if (getActivity() == null) return;
        ((BasePresenterFgAppCompatActivity) getActivity()).showPermissionDialog(getResources().getString(R.string.p_read_external_storage));
    }

    @Override
    public void selectImg(int type) {
        // Any type other than these two does nothing.
        if (type == T_TAKE_PHOTO) {//拍照
            MPermissions.requestPermissions(this, REQUEST_CODE_P_CAMERA, Manifest.permission.CAMERA);
        } else if (type == T_SELECT_PHOTO) {//相册
            MPermissions.requestPermissions(this, REQUEST_CODE_P_READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void init() {
        bus.register(this);
    }

    private void takePhoto() {
        // Passing this fragment makes the camera result return to its onActivityResult under
        // REQUEST_CAMERA_CODE.
        ISNav.getInstance().toCameraActivity(this, ImgLoaderUtil.getCameraConfig(false), REQUEST_CAMERA_CODE);
    }

    private void selectImg() {
        // The gallery result returns to onActivityResult under REQUEST_SELECT_PHOTO_CODE.
        ISNav.getInstance().toListActivity(this, ImgLoaderUtil.getSelectConfig(false, false), REQUEST_SELECT_PHOTO_CODE);
    }

    /**
     * 显示选择图片dialog
     */
    public void showSelectImgDialog() {
        // The dialog is created once with this fragment as its listener and then reused. A tap
        // while it is already showing does nothing.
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
     * 压缩图片
     *
     * @param filePath 图片地址
     */
    private void compressImg(final String filePath) {
        // A cancelled pick or unmatched request code ends here, before any loading dialog is
        // shown.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        List<String> pathList = new ArrayList<>();
        pathList.add(filePath);
        // ignoreBy(200) sets a 200 KB threshold below which Luban skips compression. Results come
        // back through the listener, one file for the one path given.
        Luban.with(BaseApp.getInstance())
                .load(pathList)
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        //压缩开始时显示请等待弹窗
                        if (getActivity() != null) {
                            ((BasePresenterFgAppCompatActivity) getActivity()).showLoadingDialog();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The loading dialog from onStart is hidden before uploadFile, which shows
                        // its own.
                        if (getActivity() != null) {
                            ((BasePresenterFgAppCompatActivity) getActivity()).hideLoadingDialog();
                        }
                        uploadFile(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.e("压缩图片异常：" + e.getMessage());
                        if (getActivity() != null) {
                            ((BasePresenterFgAppCompatActivity) getActivity()).hideLoadingDialog();
                        }
                        //压缩失败时直接上传原图
                        uploadFile(filePath);
                    }
                }).launch();
    }

    /**
     * 上传文件
     *
     * @param filePath 文件路径
     */
    private void uploadFile(final String filePath) {
        LogUtils.d("上传图片地址：" + filePath);
        // Each guard only logs or toasts and returns, so a failed attempt leaves any earlier
        // businessLicenseImgUrl in place.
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
        if (getActivity() != null) {
            ((BasePresenterFgAppCompatActivity) getActivity()).showLoadingDialog();
        }
        // The loading dialog shown above is hidden in onFinish, which runs after either success or
        // error.
        NetHelper.uploadFile(filePath).execute(new BeanCallback<UploadFileBean>(UploadFileBean.class) {
            @Override
            protected void onSuccess(UploadFileBean bean, Response<UploadFileBean> response) {
                // The reply can arrive after the screen is gone, so nothing is touched once the
                // activity is finishing or the view is unbound.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                // A reply without data keeps the previous URL, so verify still refuses if nothing
                // was uploaded before.
                if (bean.getData() == null) {
                    return;
                }
                businessLicenseImgUrl = bean.getData().getUrl();
                // The preview shows the local file, while the stored value is the server URL.
                vu.setBusinessLicenseImg(filePath);
            }

            @Override
            protected void onError(UploadFileBean bean, Response<UploadFileBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() != null) {
                    ((BasePresenterFgAppCompatActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 企业资质完善
     */
    private void verify() {
        // Both checks run before the loading dialog appears, so a failed check never leaves it
        // open.
        if (TextUtils.isEmpty(businessLicenseImgUrl)) {
            showToast(R.string.upload_business_license_desc);
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        if (getActivity() != null) {
            ((BasePresenterFgAppCompatActivity) getActivity()).showLoadingDialog();
        }
        NetHelper.enterpriseVerify(businessLicenseImgUrl).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                showToast(R.string.apply_enterprise_verify_suc);
                // On success the whole host activity closes, not just this fragment.
                getActivity().finish();
            }

            @Override
            protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() != null) {
                    ((BasePresenterFgAppCompatActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    @Subscribe
    public void refreshVerification(RefreshVerificationEvent event) {
        if (event == null || event.getInfo() == null) {
            return;
        }
        // Only type 2 information is shown; any other type is ignored.
        if (event.getInfo().getType() == 2) {//企业认证
            vu.setVerificationInfo(event.getInfo());
        }
    }

}
