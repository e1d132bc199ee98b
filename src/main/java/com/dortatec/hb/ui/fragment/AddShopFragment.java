/*
 * Drives a form for adding a shop. The user picks a shop icon by camera or gallery after a runtime
 * permission check, and the chosen file is uploaded, with the returned URL kept in shopImgUrl. The
 * user can also request a phone verification code, which locks resending for 60 seconds, and
 * confirm submits the form fields together with that URL. Permission results reach the annotated
 * grant and denied methods through MPermissions, and picker results reach uploadFile through
 * onActivityResult. Each network call shows the host activity's loading dialog and hides it in
 * onFinish, so the host must be a BasePresenterFgAppCompatActivity.
 */
package com.dortatec.hb.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.ImgLoaderUtil;
import com.dortatec.hb.mode.bean.AddShopParam;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.UploadFileBean;
import com.dortatec.hb.ui.dialog.SelectImgDialog;
import com.dortatec.hb.ui.vu.AddShopFgVu;
import com.lzy.okgo.model.Response;
import com.yuyh.library.imgsel.ISNav;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.List;

public class AddShopFragment extends BasePresenterV4Fragment<AddShopFgVu> implements SelectImgDialog
        .SelectImgListener {


    /**
     * These values are also written as literals in AddShopFragment$$PermissionProxy, which
     * dispatches on them, so both places must change together.
     */
    public static final int REQUEST_CODE_P_CAMERA = 112;// 调起相机权限
    public static final int REQUEST_CODE_P_READ_EXTERNAL_STORAGE = 113; // 读取外部存储卡 权限

    /**
     * Activity request codes passed to the image picker; onActivityResult uses them to tell a
     * camera result from a gallery result.
     */
    public static final int REQUEST_CAMERA_CODE = 20;  //  请求拍照码
    public static final int REQUEST_SELECT_PHOTO_CODE = 21; // 请求打开相片码

    /**
     * Cleared when a countdown starts and set again only in the timer's onFinish, so getVerifyCode
     * ignores taps during the 60 seconds.
     */
    private boolean canGetSmCode = true;
    /**
     * Server URL of the uploaded icon; it is null until an upload succeeds, and addShop refuses to
     * submit while it is empty.
     */
    private String shopImgUrl;
    /**
     * Created lazily on the first showSelectImgDialog call and reused afterwards.
     */
    private SelectImgDialog selectImgDialog;
    /**
     * Non-null only while a countdown runs; countDown uses it as a guard against starting a second
     * timer.
     */
    private CountDownTimer timer;

    @Override protected Class<AddShopFgVu> getVuClass() {
        return AddShopFgVu.class;
    }

    public AddShopFragment() {}

    public static AddShopFragment newInstance() {
        return new AddShopFragment();
    }

    @Override protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
    }

    @Override protected void loadData() {
        super.loadData();
        init();
    }

    /**
     * Stops the timer and dismisses the picker dialog before unbinding the view, so neither works
     * on a released view.
     */
    @Override protected void onDestroyVu() {
        super.onDestroyVu();
        cancelCountDown();
        hideSelectImgDialog();
        vu.unBind();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent skips the upload entirely.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // Stays empty for an unknown request code, and uploadFile then logs and returns.
            String resultImgPath = "";
            switch (requestCode) {

                // 相机返回
                case REQUEST_CAMERA_CODE:
                    // The camera screen returns a single path in the "result" string extra.
                    resultImgPath = data.getStringExtra("result");
                    break;

                // 图片库返回
                case REQUEST_SELECT_PHOTO_CODE:
                    List<String> pathList = data.getStringArrayListExtra("result");
                    if (pathList != null && !pathList.isEmpty()) {
                        // Only the first selected path is used, even if the list holds more.
                        resultImgPath = pathList.get(0);
                    } else {
                        resultImgPath = "";
                    }
                    break;
                default:
                    break;
            }
            LogUtils.d("图片地址：" + resultImgPath);
            uploadFile(resultImgPath);
        }
    }

    @Override public void onClick(View view) {

        // Clicks are ignored once the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }

        setEnable(view);

        switch (view.getId()) {

            case R.id.shopIconLayout:
                showSelectImgDialog();
                break;
            case R.id.getVerifyCode:
                getVerifyCode();
                break;
            case R.id.confirm:
                addShop();
                break;
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults) {
        // MPermissions calls the proxy's grant or denied method for the matching request code,
        // which in turn calls the annotated methods below.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 调起相机权限成功
    @PermissionGrant(REQUEST_CODE_P_CAMERA)
    public void requestCameraSuccess() {
        takePhoto();
    }

    // 调起相机权限失败
    @PermissionDenied(REQUEST_CODE_P_CAMERA)
    public void requestCameraFailed() {
        // The host activity is cast to show its permission explanation dialog with the camera
        // text.
        if (getActivity() != null) {
            ((BasePresenterFgAppCompatActivity) getActivity()).showPermissionDialog(getResources().getString(R.string.p_camera));
        }
    }

    // 读取外部存储卡的权限 成功
    @PermissionGrant(REQUEST_CODE_P_READ_EXTERNAL_STORAGE)
    public void requestReadExternalStorageSuccess() {
        selectImg();
    }

    // 读取外部存储卡的权限 失败
    @PermissionDenied(REQUEST_CODE_P_READ_EXTERNAL_STORAGE)
    public void requestReadExternalStorageFailed() {
        if (getActivity() != null) {
            ((BasePresenterFgAppCompatActivity) getActivity()).showPermissionDialog(getResources
                    ().getString(R.string.p_read_external_storage));
        }
    }

    // 1: 相机, 0: 相册
    @Override public void selectImg(int type) {
        // Each choice only requests its permission; the picker opens from the grant callback, so a
        // denial shows the permission dialog instead. Any other type value does nothing.
        if (type == T_TAKE_PHOTO) {
            MPermissions.requestPermissions(this, REQUEST_CODE_P_CAMERA,
                    Manifest.permission.CAMERA);
        } else if (type == T_SELECT_PHOTO) {
            MPermissions.requestPermissions(this, REQUEST_CODE_P_READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    // 相机
    private void takePhoto() {
        // The photo path comes back to onActivityResult under REQUEST_CAMERA_CODE.
        ISNav.getInstance().toCameraActivity(this, ImgLoaderUtil.getCameraConfig(true), REQUEST_CAMERA_CODE);
    }

    // 相册
    private void selectImg() {
        // The selection comes back to onActivityResult under REQUEST_SELECT_PHOTO_CODE as a path
        // list.
        ISNav.getInstance().toListActivity(this, ImgLoaderUtil.getSelectConfig(false, true), REQUEST_SELECT_PHOTO_CODE);
    }

    public void showSelectImgDialog() {
        if (selectImgDialog == null) {
            selectImgDialog = new SelectImgDialog(getActivity());
            // Registers this fragment so the dialog's choice arrives in selectImg(int).
            selectImgDialog.setSelectImgListener(this);
        }
        // The guard avoids calling show on a dialog that is already visible.
        if (!selectImgDialog.isShowing()) {
            selectImgDialog.show();
        }
    }

    private void hideSelectImgDialog() {
        if (selectImgDialog != null && selectImgDialog.isShowing()) {
            selectImgDialog.dismiss();
        }
    }

    // 开始倒数
    private void countDown() {
        // A running countdown is not restarted, so a repeated successful request keeps the
        // original timer.
        if (timer != null) {
            return;
        }
        canGetSmCode = false;
        // Runs for 60000 ms with 1000 ms ticks. For example, with 59400 ms left the view shows 59,
        // because the integer division truncates.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                // Skips the update once the activity is finishing or destroyed or the view has
                // been released.
                if (getActivity() == null || getActivity().isFinishing() || getActivity()
                        .isDestroyed() || vu == null) {
                    return;
                }
                vu.setCountDown((int) (millisUntilFinished / 1000));
            }

            @Override public void onFinish() {
                if (getActivity() == null || getActivity().isFinishing() || getActivity()
                        .isDestroyed() || vu == null) {
                    return;
                }
                // Restores the button text, then clears the timer, then re-enables requests.
                vu.setGetVerifyCodeText(getString(R.string.get_verify_code));
                // Nulling the timer here lets the next countDown call create a fresh one.
                cancelCountDown();
                canGetSmCode = true;
            }
        };
        timer.start();
    }

    // 取消倒数
    private void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 初始化
     */
    private void init() {

    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // Checks run in order: resend lock, then phone validity, then network. Each one returns
        // before the loading dialog is shown, so no dialog is left open.
        if (!canGetSmCode) {
            return;
        }
        if (!vu.checkPhoneValid()) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        if (getActivity() != null) {
            ((BasePresenterFgAppCompatActivity) getActivity()).showLoadingDialog();
        }
        // The countdown starts only after the server accepts the request, so a failed send leaves
        // the code button usable.
        NetHelper.getVerifyCode(vu.getPhone()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity()
                        .isDestroyed() || vu == null) {
                    return;
                }
                countDown();
            }

            @Override protected void onError(BaseBean body, Response<BaseBean> response) {
                super.onError(body, response);
                // Shows the message that NetHelper extracts from the error body.
                showToast(NetHelper.getMsg(body));
            }

            @Override public void onFinish() {
                // onFinish hides the loading dialog after both success and error.
                super.onFinish();
                if (getActivity() != null) {
                    ((BasePresenterFgAppCompatActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadFile(final String filePath) {

        // An empty path, a missing file or no network each return before the loading dialog
        // appears.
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

        NetHelper.uploadFile(filePath).execute(new BeanCallback<UploadFileBean>(UploadFileBean
                .class) {
            @Override protected void onSuccess(UploadFileBean bean, Response<UploadFileBean>
                                                       response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity()
                        .isDestroyed() || vu == null) {
                    return;
                }
                // With no data in the response, shopImgUrl keeps its previous value and the
                // preview is not changed.
                if (bean.getData() != null) {
                    shopImgUrl = bean.getData().getUrl();
                    // The preview shows the local file, while the server URL is the value addShop
                    // submits.
                    vu.setShopImg(filePath);
                }
            }

            @Override protected void onError(UploadFileBean bean, Response<UploadFileBean>
                    response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override public void onFinish() {
                super.onFinish();
                if (getActivity() != null) {
                    ((BasePresenterFgAppCompatActivity) getActivity()).hideLoadingDialog();
                }
            }
        });

    }

    /**
     * 添加商户
     */
    private void addShop() {

        // Checks run in order: icon uploaded, then form input, then network; a failure at any step
        // returns without a request.
        if (TextUtils.isEmpty(shopImgUrl)) {
            showToast(R.string.hint_upload_shop_icon);
            return;
        }

        if (!vu.checkInputValid()) {
            return;
        }

        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }

        if (getActivity() != null) {
            ((BasePresenterFgAppCompatActivity) getActivity()).showLoadingDialog();
        }

        AddShopParam addShopParam = vu.getAddShopParam();
        // Attaches the uploaded icon URL as the logo before the request is built.
        addShopParam.setLogo(shopImgUrl);

        NetHelper.addShop(addShopParam).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity()
                        .isDestroyed() || vu == null) {
                    return;
                }
                showToast(R.string.add_shop_suc);
                // On success the host activity is closed, which ends this form.
                getActivity().finish();
            }

            @Override protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override public void onFinish() {
                super.onFinish();
                if (getActivity() != null) {
                    ((BasePresenterFgAppCompatActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }
}
