/*
 * Drives the screen for adding a new product or editing an existing one, with display and input
 * handled by AddGoodsVu. Launch extras set the shop, the mode and the product id; in edit mode the
 * product details are fetched first and seed the image URL, category, coupon and specification
 * list. Image, category, coupon and specification choices come back through dialogs, permission
 * callbacks and onActivityResult, and are held in fields. Saving sends the product first, then the
 * specification list under the returned or loaded product id, and finishes after posting a refresh
 * event.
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
import com.dortatec.hb.mode.bean.AddGoodsParam;
import com.dortatec.hb.mode.bean.AttributeData;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.CouponInfo;
import com.dortatec.hb.mode.bean.GoodsCategoryBean;
import com.dortatec.hb.mode.bean.GoodsCategoryInfo;
import com.dortatec.hb.mode.bean.GoodsDetailBean;
import com.dortatec.hb.mode.bean.GoodsInfoBean;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.mode.bean.UploadFileBean;
import com.dortatec.hb.mode.event.RefreshGoodsListEvent;
import com.dortatec.hb.ui.dialog.SelectGoodsCategoryDialog;
import com.dortatec.hb.ui.dialog.SelectImgDialog;
import com.dortatec.hb.ui.vu.AddGoodsVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.yuyh.library.imgsel.ISNav;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加/修改GoodsActivity
 */
public class AddGoodsActivity extends BasePresenterActivity<AddGoodsVu> implements SelectImgDialog.SelectImgListener,
        SelectGoodsCategoryDialog.OnSelectGoodsCategory {

    /**
     * 操作类型。0:添加商品；1:编辑商品
     */
    public static final String OP_TYPE = "opType";
    /**
     * 店铺id
     */
    public static final String SHOP_ID = "shopId";
    /**
     * 商品id
     */
    public static final String GOODS_ID = "goodsId";

    /**
     * 添加商品
     */
    public static final int OP_TYPE_ADD = 0;
    /**
     * 编辑商品
     */
    public static final int OP_TYPE_EDIT = 1;
    /**
     * 拍照请求码
     */
    public static final int REQUEST_CAMERA_CODE = 20;
    /**
     * 拍照权限
     */
    public static final int REQUEST_CODE_P_CAMERA = 112;
    /**
     * 选择图片请求码
     */
    public static final int REQUEST_SELECT_PHOTO_CODE = 21;
    /**
     * 选择图片权限
     */
    public static final int REQUEST_CODE_P_READ_EXTERNAL_STORAGE = 113;
    /**
     * 选择优惠券请求码
     */
    public static final int REQUEST_SELECT_COUPON_CODE = 22;
    /**
     * 添加规格请求码
     */
    public static final int REQUEST_ADD_SPECIFICATION_CODE = 23;
    /**
     * 店铺id
     */
    private String shopId;
    /**
     * 操作类型。0:添加商品；1:编辑商品
     */
    private int opType;
    /**
     * 商品id
     */
    private String goodsId;
    /**
     * 选择商品分类弹窗
     */
    private SelectGoodsCategoryDialog selectGoodsCategoryDialog;
    /**
     * 商品分类列表
     */
    private List<GoodsCategoryInfo> goodsCategoryInfoList;
    /**
     * 选择图片Dialog
     */
    private SelectImgDialog selectImgDialog;
    /**
     * 商品图片地址
     */
    private String goodsImgUrl;
    /**
     * 商品分类信息
     */
    private GoodsCategoryInfo goodsCategoryInfo;
    /**
     * 优惠券信息
     */
    private CouponInfo couponInfo;
    /**
     * 商品规格信息
     */
    private ArrayList<AttributeData> attributeDataList;
    /**
     * 商品详情
     */
    private SearchGoodsData goodsDetailData;

    @Override
    protected Class<AddGoodsVu> getVuClass() {
        return AddGoodsVu.class;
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
        // Rebuilds the specification label from attributeDataList each time the screen resumes,
        // besides the rebuilds after a result or a detail load.
        setSpecification();
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        // Dismisses any open dialog so that none outlives the screen.
        hideSelectGoodsCategoryDialog();
        hideSelectImgDialog();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Handles results from the camera, photo picker, coupon and specification screens. A missing
     * intent or any non-OK result is ignored, so a cancelled pick leaves the current state
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        String url = "";
        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                // The camera screen returns one path under result; it only becomes the goods image
                // after uploadFile succeeds.
                url = data.getStringExtra("result");
                LogUtils.d("图片地址：" + url);
                uploadFile(url);
                break;
            case REQUEST_SELECT_PHOTO_CODE:
                ArrayList<String> resultList = data.getStringArrayListExtra("result");
                // Only the first picked path is used; an empty or missing list leaves url empty,
                // which uploadFile rejects with a log entry.
                if (resultList != null && !resultList.isEmpty()) {
                    url = resultList.get(0);
                }
                LogUtils.d("图片地址：" + url);
                uploadFile(url);
                break;
            case REQUEST_SELECT_COUPON_CODE:
                // A null coupon clears both the field and the label, so an empty coupon id is sent
                // on save.
                couponInfo = data.getParcelableExtra("couponInfo");
                vu.setCouponInfo(couponInfo == null ? "" : couponInfo.getTitle());
                break;
            case REQUEST_ADD_SPECIFICATION_CODE:
                // Replaces the whole list with the one the specification screen returns under the
                // same key it was given.
                attributeDataList = data.getParcelableArrayListExtra("specificationList");
                setSpecification();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()) {
            case R.id.addIntoWarehouse:
                // Both save buttons pass the screen mode as isAdd; in edit mode the second
                // argument is ignored and the loaded listing flag is kept (see editGoods).
                editGoods(opType == OP_TYPE_ADD, false);
                break;
            case R.id.sales:
                editGoods(opType == OP_TYPE_ADD, true);
                break;
            case R.id.goodsImg:
                showSelectImgDialog();
                break;
            case R.id.goodsCategoryLayout:
                getGoodsCategory();
                break;
            case R.id.couponLayout:
                gotoCouponActivity();
                break;
            case R.id.specificationLayout:
                gotoAddSpecificationActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // MPermissions routes the outcome to the proxy, which uses the literal codes 112 and 113;
        // these must stay equal to REQUEST_CODE_P_CAMERA and REQUEST_CODE_P_READ_EXTERNAL_STORAGE.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUEST_CODE_P_CAMERA)
    public void requestCameraSuccess() {
        // Reached only after the camera permission is granted; the captured path returns in
        // onActivityResult under REQUEST_CAMERA_CODE.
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

    /**
     * 选择商品分类
     *
     * @param goodsCategoryInfo 商品分类信息对象
     */
    @Override
    public void selectGoodsCategory(GoodsCategoryInfo goodsCategoryInfo) {
        this.goodsCategoryInfo = goodsCategoryInfo;
        // Stores the chosen category for the next save and for preselection when the dialog
        // reopens; a null choice shows an empty label.
        vu.setGoodsCategory(this.goodsCategoryInfo == null ? "" : this.goodsCategoryInfo.getCateName());
    }

    /**
     * 选择照片/拍照
     *
     * @param type 0:选择照片；1:拍照
     */
    @Override
    public void selectImg(int type) {
        if (type == T_TAKE_PHOTO) {//拍照
            // This only requests the permission. The camera or picker is opened from the grant
            // callback, and a denial shows the permission dialog instead.
            MPermissions.requestPermissions(this, REQUEST_CODE_P_CAMERA, Manifest.permission.CAMERA);
        } else if (type == T_SELECT_PHOTO) {//选择照片
            MPermissions.requestPermissions(this, REQUEST_CODE_P_READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // opType falls back to add when the extra is absent.
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra(SHOP_ID);
            opType = getIntent().getIntExtra(OP_TYPE, OP_TYPE_ADD);
            goodsId = getIntent().getStringExtra(GOODS_ID);
        }
        // A missing shop id stops setup before the view is told its mode; every save sends this
        // shop id.
        if (TextUtils.isEmpty(shopId)) {
            LogUtils.e("店铺id为空，请检查！");
            return;
        }
        // Editing needs a product id to load details. Without it goodsDetailData stays null, so
        // editGoods also returns early.
        if (opType == OP_TYPE_EDIT && TextUtils.isEmpty(goodsId)) {
            LogUtils.e("商品id为空，请检查！");
            return;
        }
        vu.setOpType(opType);
        if (opType == OP_TYPE_EDIT) {
            getGoodsDetailInfo();
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        ISNav.getInstance().toCameraActivity(this, ImgLoaderUtil.getCameraConfig(true), REQUEST_CAMERA_CODE);
    }

    /**
     * 选择照片
     */
    private void selectImg() {
        ISNav.getInstance().toListActivity(this, ImgLoaderUtil.getSelectConfig(false, true), REQUEST_SELECT_PHOTO_CODE);
    }

    /**
     * 显示选择商品分类弹窗
     */
    private void showSelectGoodsCategoryDialog() {
        // The dialog is built once and reused, with this activity as its selection listener.
        if (selectGoodsCategoryDialog == null) {
            selectGoodsCategoryDialog = new SelectGoodsCategoryDialog(this);
            selectGoodsCategoryDialog.setSelectGoodsCategory(this);
        }
        if (!selectGoodsCategoryDialog.isShowing()) {
            selectGoodsCategoryDialog.show();
        }
        // Data is pushed on every show, so the dialog reflects the cached list and the current
        // selection, including one loaded from product details.
        selectGoodsCategoryDialog.setData(goodsCategoryInfoList, goodsCategoryInfo);
    }

    /**
     * 隐藏选择商品分类弹窗
     */
    private void hideSelectGoodsCategoryDialog() {
        if (selectGoodsCategoryDialog != null && selectGoodsCategoryDialog.isShowing()) {
            selectGoodsCategoryDialog.dismiss();
        }
    }

    /**
     * 显示选择图片弹窗
     */
    private void showSelectImgDialog() {
        if (selectImgDialog == null) {
            selectImgDialog = new SelectImgDialog(getActivity());
            selectImgDialog.setSelectImgListener(this);
        }
        if (!selectImgDialog.isShowing()) {
            selectImgDialog.show();
        }
    }

    /**
     * 隐藏选择图片弹窗
     */
    private void hideSelectImgDialog() {
        if (selectImgDialog != null && selectImgDialog.isShowing()) {
            selectImgDialog.dismiss();
        }
    }

    /**
     * 添加规格
     */
    private void gotoAddSpecificationActivity() {
        Intent intent = new Intent(this, AddSpecificationActivity.class);
        // Passes the current list so the specification screen can edit it; with no list that
        // screen starts empty.
        if (attributeDataList != null) {
            intent.putParcelableArrayListExtra(AddSpecificationActivity.SPECIFICATION_LIST, attributeDataList);
        }
        startActivityForResult(intent, REQUEST_ADD_SPECIFICATION_CODE);
    }

    /**
     * 设置规格
     */
    private void setSpecification() {
        // Joins entry values with commas and trims the trailing one: values Red and Blue build
        // "Red,Blue," and show as "Red,Blue". A null or empty list shows an empty label.
        if (attributeDataList == null || attributeDataList.isEmpty()) {
            vu.setSpecification("");
        } else {
            StringBuilder sb = new StringBuilder();
            for (AttributeData attributeData : attributeDataList) {
                sb.append(attributeData.getValue());
                sb.append(",");
            }
            vu.setSpecification(sb.subSequence(0, sb.length() - 1).toString());
        }
    }

    /**
     * 选择优惠券
     */
    private void gotoCouponActivity() {
        Intent intent = new Intent(this, CouponActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("opType", 1);
        // The chosen coupon comes back through onActivityResult under the key couponInfo.
        startActivityForResult(intent, REQUEST_SELECT_COUPON_CODE);
    }

    /**
     * 获取商品详情
     */
    private void getGoodsDetailInfo() {
        // Called only in edit mode, from init. The loading dialog is hidden in onFinish whether
        // the call succeeds or fails.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.getGoodsDetailInfo(goodsId, Helper.getLiverId()).execute(new BeanCallback<GoodsDetailBean>
                (GoodsDetailBean.class) {
            @Override
            protected void onSuccess(GoodsDetailBean bean, Response<GoodsDetailBean> response) {
                // Responses that arrive while the screen is closing, or that carry no data, are
                // dropped.
                if (isFinishing() || isDestroyed() || bean.getData() == null || vu == null) {
                    return;
                }
                goodsDetailData = bean.getData();
                // These fields become the starting state for a save, so an edit with no changes
                // resends the loaded image, category, coupon and specifications.
                goodsImgUrl = goodsDetailData.getProductVo().getImage();
                goodsCategoryInfo = goodsDetailData.getCategoryQueryVo();
                // attributeDataList becomes null when the response has no attribute result, which
                // shows an empty specification label.
                attributeDataList = goodsDetailData.getAttrResultQueryVo() == null ? null :
                        goodsDetailData.getAttrResultQueryVo().getAttr();
                couponInfo = goodsDetailData.getCouponIssueVo();
                vu.setGoodsInfo(goodsDetailData);
                setSpecification();
            }

            @Override
            protected void onError(GoodsDetailBean bean, Response<GoodsDetailBean> response) {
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

    /**
     * 获取商品分类
     */
    private void getGoodsCategory() {
        // The category list is fetched once and cached; a null or empty list is fetched again on
        // the next tap.
        if (goodsCategoryInfoList != null && !goodsCategoryInfoList.isEmpty()) {
            showSelectGoodsCategoryDialog();
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.getGoodsCategory().execute(new BeanCallback<GoodsCategoryBean>
                (GoodsCategoryBean.class) {
            @Override
            protected void onSuccess(GoodsCategoryBean bean, Response<GoodsCategoryBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                goodsCategoryInfoList = bean.getData();
                // The dialog opens only after the list arrives, so the tap that started the fetch
                // still ends with the dialog shown.
                showSelectGoodsCategoryDialog();
            }

            @Override
            protected void onError(GoodsCategoryBean bean, Response<GoodsCategoryBean> response) {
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

    /**
     * 上传文件
     *
     * @param filePath 文件路径
     */
    private void uploadFile(final String filePath) {
        // Rejects an empty path, a file that does not exist, or no connection before any upload
        // starts.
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
        NetHelper.uploadFile(filePath).execute(new BeanCallback<UploadFileBean>
                (UploadFileBean.class) {
            @Override
            protected void onSuccess(UploadFileBean bean, Response<UploadFileBean> response) {
                if (isFinishing() || isDestroyed() || vu == null || bean.getData() == null) {
                    return;
                }
                // The server URL is what a save sends, while the view is given the local file
                // path.
                goodsImgUrl = bean.getData().getUrl();
                vu.setGoodsImg(filePath);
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

    /**
     * 添加或编辑商品
     *
     * @param isAdd 是否是添加
     * @param isShow  是否是上架商品
     */
    private void editGoods(final boolean isAdd, boolean isShow) {
        // In edit mode a save waits until the product details have loaded, because the id and the
        // listing flag come from them.
        if (opType == OP_TYPE_EDIT && goodsDetailData == null) {
            return;
        }
        // Checks run in this order: view input, uploaded image URL, then network. Each failure
        // stops before the loading dialog appears.
        if (!vu.checkInputValid()) {
            return;
        }
        if (TextUtils.isEmpty(goodsImgUrl)) {
            showToast(R.string.hint_upload_shop_icon);
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        AddGoodsParam addGoodsParam = vu.getAddGoodsParam();
        // Add mode never loads details, so the id is sent empty.
        addGoodsParam.setId(goodsDetailData == null ? "" : goodsDetailData.getProductVo().getId());
        addGoodsParam.setImage(goodsImgUrl);
        // The category id is turned into text by concatenation. No category sends an empty string,
        // and so does no coupon.
        addGoodsParam.setCateId(goodsCategoryInfo == null ? "" : goodsCategoryInfo.getId() + "");
        addGoodsParam.setCouponId(couponInfo == null ? "" : couponInfo.getId());
        // Adding uses the tapped button: sales sends 1 and addIntoWarehouse sends 0. Editing keeps
        // the loaded seller flag, and sends 0 when that flag or the details are missing.
        if (isAdd) {
            addGoodsParam.setIsShow(isShow ? 1 : 0);
        } else {
            addGoodsParam.setIsShow(goodsDetailData == null || goodsDetailData.getSellerVo() == null
                    || !goodsDetailData.getSellerVo().getIsShow() ? 0 : 1);
        }
        addGoodsParam.setStoreId(shopId);
        NetHelper.editGoods(isAdd, addGoodsParam).execute(new BeanCallback<GoodsInfoBean>
                (GoodsInfoBean.class) {
            // There is no onFinish here, so the loading dialog stays up through the chained
            // specification request. onError and the early return hide it, because no request
            // follows them.
            @Override
            protected void onSuccess(GoodsInfoBean bean, Response<GoodsInfoBean> response) {
                if (isFinishing() || isDestroyed() || vu == null) {
                    hideLoadingDialog();
                    return;
                }
                // The specification request needs the product id: the new id from the response
                // when adding, the loaded id when editing.
                addGoodsSpecification(isAdd, isAdd ? bean.getData().getId() : goodsDetailData.getProductVo().getId());
            }

            @Override
            protected void onError(GoodsInfoBean bean, Response<GoodsInfoBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
                hideLoadingDialog();
            }
        });
    }
    /**
     * 添加或编辑商品规格
     *
     * @param isAdd 是否是添加
     */
    private void addGoodsSpecification(final boolean isAdd, String goodsId) {
        // editGoods left the loading dialog up, so this early return has to hide it.
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            hideLoadingDialog();
            return;
        }
        showLoadingDialog();
        NetHelper.addGoodsSpecification(goodsId, attributeDataList).execute(new BeanCallback<BaseBean>
                (BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                // A closed screen skips the toast and finish; onFinish still hides the dialog.
                if (isFinishing() || isDestroyed() || vu == null) {
                    return;
                }
                showToast(isAdd ? R.string.add_goods_suc : R.string.edit_goods_suc);
                // The refresh event is posted for subscribers before this screen finishes.
                EventBus.getDefault().post(new RefreshGoodsListEvent());
                finish();
            }

            @Override
            protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                // On failure the screen stays open, even though the product request has already
                // succeeded by this point.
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
