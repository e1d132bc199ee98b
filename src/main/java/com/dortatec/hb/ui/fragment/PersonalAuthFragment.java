/*
 * Lets the user attach the front and back of an ID card and submit both for personal verification.
 * Tapping an image slot records the side in type and opens SelectImgDialog, whose choice triggers
 * a camera or storage permission request; the grant, routed through MPermissions and the
 * permission proxy, launches the ISNav camera or picker. The returned path is compressed with
 * Luban and uploaded, and the server URL is stored in the field for the recorded side while the
 * view shows the local file. The commit button sends both stored URLs, and verification info
 * events from the bus update the view.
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
import com.dortatec.hb.ui.vu.PersonalAuthFgVu;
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

public class PersonalAuthFragment extends BasePresenterV4Fragment<PersonalAuthFgVu>
        implements SelectImgDialog.SelectImgListener {
    /**
     * Activity request codes for the ISNav camera (0x14 = 20) and picker (0x15 = 21);
     * onActivityResult matches on them to know where the result path is stored.
     */
    public static final int REQUEST_CAMERA_CODE = 0x14;
    public static final int REQUEST_SELECT_PHOTO_CODE = 0x15;
    /**
     * Permission request codes 0x70 = 112 and 0x71 = 113, the literal values the permission proxy
     * switches on, so changing them here requires changing them there too.
     */
    public static final int REQUEST_CODE_P_CAMERA = 0x70;
    public static final int REQUEST_CODE_P_READ_EXTERNAL_STORAGE = 0x71;
    /**
     * Values of type; in the upload callback S_T_FRONT routes the result to the front slot and
     * every other value to the back slot.
     */
    public static final int S_T_FRONT = 1;
    public static final int S_T_BACK = 2;
    private SelectImgDialog selectImgDialog;
    /**
     * Side chosen by the last tap; it is read only when an upload succeeds, so it reflects
     * whichever slot was tapped most recently at that moment rather than the one that started the
     * upload.
     */
    private int type;
    /**
     * Server URLs from successful uploads, empty until set; verify refuses to submit until both
     * are non-empty.
     */
    private String idCardFrontImg, idCardBackImg;

    @Override
    protected Class<PersonalAuthFgVu> getVuClass() {
        return PersonalAuthFgVu.class;
    }


    public static PersonalAuthFragment newInstance() {
        return new PersonalAuthFragment();
    }

    @Override
    protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Bus registration happens here and is undone in onDestroyVu, so the two calls must stay
        // paired.
        init();
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        // The dialog is dismissed before the view is unbound so it does not outlive the fragment's
        // view.
        hideSelectImgDialog();
        bus.unregister(this);
        vu.unBind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        // Stays empty for an unknown request code or an empty selection, in which case compressImg
        // returns without doing anything.
        String imgUrl = "";
        if (requestCode == REQUEST_CAMERA_CODE) {
            // The camera returns one path under the result extra; the picker returns a list, of
            // which only the first entry is used.
            imgUrl = data.getStringExtra("result");
        } else if (requestCode == REQUEST_SELECT_PHOTO_CODE) {
            List<String> pathList = data.getStringArrayListExtra("result");
            if (pathList != null && !pathList.isEmpty())
                imgUrl = pathList.get(0);
        }
        LogUtils.d("图片地址：" + imgUrl);
        compressImg(imgUrl);
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }
        setEnable(v);
        switch (v.getId()) {
            case R.id.commit: {
                verify();
            }
            break;
            case R.id.negativeIdCardImg: {
                // The side must be set before the dialog opens because the upload callback reads
                // type later to decide which slot to fill.
                type = S_T_BACK;
                showSelectImgDialog();
            }
            break;
            case R.id.positiveIdCardImg: {
                type = S_T_FRONT;
                showSelectImgDialog();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions dispatches the result through the permission proxy to the annotated methods
        // below before the base class sees it.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUEST_CODE_P_CAMERA)
    public void requestCameraSuccess() {
        takePhoto();
    }

    @PermissionDenied(REQUEST_CODE_P_CAMERA)
    public void requestCameraFailed() {
        // On denial the host activity, cast to BasePresenterFgAppCompatActivity, shows a dialog
        // naming the camera permission; the cast throws if the fragment is hosted by another
        // activity type.
        if (getActivity() != null) {
            ((BasePresenterFgAppCompatActivity) getActivity())
                    .showPermissionDialog(getResources().getString(R.string.p_camera));
        }
    }

    @PermissionGrant(REQUEST_CODE_P_READ_EXTERNAL_STORAGE)
    public void requestReadExternalStorageSuccess() {
        selectImg();
    }

    @PermissionDenied(REQUEST_CODE_P_READ_EXTERNAL_STORAGE)
    public void requestReadExternalStorageFailed() {
        if (getActivity() != null) {
            ((BasePresenterFgAppCompatActivity) getActivity())
                    .showPermissionDialog(getResources().getString(R.string.p_read_external_storage));
        }
    }

    /**
     * The parameter shadows the type field: the side was already stored on tap, and here the
     * dialog's choice only selects which permission to request, with any other value ignored.
     */
    @Override
    public void selectImg(int type) {
        if (type == T_TAKE_PHOTO) {
            MPermissions.requestPermissions(this, REQUEST_CODE_P_CAMERA,
                    Manifest.permission.CAMERA);
        } else if (type == T_SELECT_PHOTO) {
            MPermissions.requestPermissions(this, REQUEST_CODE_P_READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void init() {
        bus.register(this);
    }

    private void takePhoto() {
        ISNav.getInstance().toCameraActivity(this, ImgLoaderUtil.getCameraConfig(false),
                REQUEST_CAMERA_CODE);
    }

    private void selectImg() {
        ISNav.getInstance().toListActivity(this, ImgLoaderUtil.getSelectConfig(false, false),
                REQUEST_SELECT_PHOTO_CODE);
    }

    public void showSelectImgDialog() {
        // The dialog is created lazily once and reused with this fragment as its listener; show is
        // skipped if it is already visible.
        if (selectImgDialog == null) {
            selectImgDialog = new SelectImgDialog(getActivity());
            selectImgDialog.setSelectImgListener(this);
        }
        if (!selectImgDialog.isShowing()) {
            selectImgDialog.show();
        }
    }

    private void hideSelectImgDialog() {
        if (selectImgDialog != null && selectImgDialog.isShowing()) {
            selectImgDialog.dismiss();
        }
    }

    private void compressImg(final String filePath) {
        // Empty paths coming from onActivityResult stop here.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        List<String> filePathList = new ArrayList<>();
        filePathList.add(filePath);
        // ignoreBy(200) sets the size in KB below which Luban leaves the file uncompressed.
        Luban.with(BaseApp.getInstance())
                .load(filePathList)
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (getActivity() != null) {
                            ((BasePresenterFgAppCompatActivity) getActivity()).showLoadingDialog();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (getActivity() != null) {
                            ((BasePresenterFgAppCompatActivity) getActivity()).hideLoadingDialog();
                        }
                        // The loading dialog is hidden before uploading the compressed file
                        // because uploadFile shows its own.
                        uploadFile(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.e("压缩图片异常：" + e.getMessage());
                        if (getActivity() != null) {
                            ((BasePresenterFgAppCompatActivity) getActivity()).hideLoadingDialog();
                        }
                        // On compression failure the original path is uploaded instead, so the
                        // upload still proceeds.
                        uploadFile(filePath);
                    }
                }).launch();
    }

    private void uploadFile(final String filePath) {
        LogUtils.d("上传图片地址：" + filePath);
        // Uploads only when the path is non-empty, the file exists and the network is connected;
        // each failed check logs or toasts and returns without touching either slot.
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
        NetHelper.uploadFile(filePath).execute(new BeanCallback<UploadFileBean>(UploadFileBean.class) {
            @Override
            protected void onSuccess(UploadFileBean dataBean, Response<UploadFileBean> response) {
                // Skips the result if the activity is gone, the view is unbound or the response
                // carries no data, leaving the slot unchanged.
                if (getActivity() == null || getActivity().isFinishing()
                        || getActivity().isDestroyed() || vu == null || dataBean.getData() == null) {
                    return;
                }
                if (type == S_T_FRONT) {
                    idCardFrontImg = dataBean.getData().getUrl();
                    // The view shows the local file path while the field keeps the server URL that
                    // verify will send.
                    vu.setIdCardFrontImg(filePath);
                } else {
                    idCardBackImg = dataBean.getData().getUrl();
                    vu.setIdCardBackImg(filePath);
                }
            }

            @Override
            protected void onError(UploadFileBean dataBean, Response<UploadFileBean> response) {
                super.onError(dataBean, response);
                showToast(NetHelper.getMsg(dataBean));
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
     * 个人认证
     */
    private void verify() {
        // Checks run front, back, then network, so the first missing item decides the toast and no
        // request is sent.
        if (TextUtils.isEmpty(idCardFrontImg)) {
            showToast(R.string.hint_upload_id_card_positive);
            return;
        }
        if (TextUtils.isEmpty(idCardBackImg)) {
            showToast(R.string.hint_upload_id_card_negative);
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        if (getActivity() != null) {
            ((BasePresenterFgAppCompatActivity) getActivity()).showLoadingDialog();
        }
        NetHelper.personalVerify(idCardFrontImg, idCardBackImg).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean dataBean, Response<BaseBean> response) {
                if (getActivity() == null || getActivity().isFinishing()
                        || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                showToast(R.string.apply_personal_verify_suc);
                // A successful submission toasts and closes the host activity.
                getActivity().finish();
            }

            @Override
            protected void onError(BaseBean dataBean, Response<BaseBean> response) {
                super.onError(dataBean, response);
                showToast(NetHelper.getMsg(dataBean));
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
        // Only info whose type is 1 updates the view; null events, null info and other types are
        // ignored.
        if (event.getInfo().getType() == 1) {
            vu.setVerificationInfo(event.getInfo());
        }
    }
}
