/*
 * Builds configuration for the yuyh image-selector library and plugs Glide into it as the image
 * loader. initImgLoader installs the loader on the ISNav singleton, while the getters return
 * camera and gallery settings styled in the app's red theme.
 */
package com.dortatec.hb.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.common.glide.GlideUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.Constant;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * 图片加载工具类
 */
public class ImgLoaderUtil {

    /**
     * Default selection cap used by the two-argument getSelectConfig overload.
     */
    public static final int        DEF_MAX_NUM    = 5;
    public static final String     CODE_FILE_PATH = "result";

    public static ISCameraConfig getCameraConfig(boolean needCrop) {
        return new ISCameraConfig.Builder()
                .needCrop(needCrop)
                .build();
    }

    /**
     * 使用默认最大选择数量
     */
    public static ISListConfig getSelectConfig(boolean multiSelect, boolean needCrop) {
        return getSelectConfig(multiSelect, needCrop, DEF_MAX_NUM);
    }

    public static ISListConfig getSelectConfig(boolean multiSelect, boolean needCrop, int maxNum) {
        // Empties the selector's shared static Constant.imageList, when it exists, before each
        // gallery config is built.
        if (Constant.imageList != null) {
            Constant.imageList.clear();
        }

        // The camera tile is turned off and the number of selectable images is capped at maxNum.
        return new ISListConfig.Builder()
                // 是否多选
                .multiSelect(multiSelect)
                // 是否记住上次选中记录
                .rememberSelected(true)
                // 底部"确定"按钮的样式
                .btnBgColor(0)
                .btnTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.color_red))
                .statusBarColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.color_red))
                .backResId(R.drawable.icon_white_back)
                .title(Helper.getStr(R.string.select_img))
                .titleColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.white))
                .titleBgColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.color_red))
                .needCrop(needCrop)
                // 第一个是否显示相机
                .needCamera(false)
                // 最大选择图片数量
                .maxNum(maxNum).build();
    }

    public static void initImgLoader() {
        // Every image the picker displays is forwarded to GlideUtil.loadImg; the context argument
        // is not used.
        ISNav.getInstance().init(new ImageLoader() {

            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                GlideUtil.loadImg(imageView, path);
            }
        });
    }
}
