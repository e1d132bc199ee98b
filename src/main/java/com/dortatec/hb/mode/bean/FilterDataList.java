/*
 * Builds, once at class load, a shared list of 18 BeautyData entries, each pairing a preview
 * drawable with a label. It then maps a filter's position in that list to a bitmap decoded from a
 * matching drawable. Position 0 is the no-filter entry and has no bitmap. Positions 1 to 17 line
 * up one to one with the switch in getFilterBitmapByIndex, so the list and the switch must change
 * together.
 */
package com.dortatec.hb.mode.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.common.utils.Helper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FilterDataList {
    /*滤镜列表*/
    public static List<BeautyData> filterList = new ArrayList<>();

    static {
        // Labels are read once, when this static block runs on first use of the class; the block
        // never runs again, so the labels keep the values read then.
        filterList.add(new BeautyData(R.drawable.ic_effect_non, Helper.getStr(R.string.filter_none)));
        filterList.add(new BeautyData(R.drawable.biaozhun, Helper.getStr(R.string.filter_standard)));
        filterList.add(new BeautyData(R.drawable.yinghong, Helper.getStr(R.string.filter_cheery)));
        filterList.add(new BeautyData(R.drawable.yunshang, Helper.getStr(R.string.filter_cloud)));

        filterList.add(new BeautyData(R.drawable.chunzhen, Helper.getStr(R.string.filter_pure)));
        filterList.add(new BeautyData(R.drawable.bailan, Helper.getStr(R.string.filter_orchid)));
        filterList.add(new BeautyData(R.drawable.yuanqi, Helper.getStr(R.string.filter_vitality)));
        filterList.add(new BeautyData(R.drawable.chaotuo, Helper.getStr(R.string.filter_super)));

        filterList.add(new BeautyData(R.drawable.xiangfen, Helper.getStr(R.string.filter_fragrance)));
        filterList.add(new BeautyData(R.drawable.fwhite, Helper.getStr(R.string.filter_white)));
        filterList.add(new BeautyData(R.drawable.langman, Helper.getStr(R.string.filter_romantic)));
        filterList.add(new BeautyData(R.drawable.qingxin, Helper.getStr(R.string.filter_fresh)));

        filterList.add(new BeautyData(R.drawable.weimei, Helper.getStr(R.string.filter_beautiful)));
        filterList.add(new BeautyData(R.drawable.fennen, Helper.getStr(R.string.filter_pink)));
        filterList.add(new BeautyData(R.drawable.huaijiu, Helper.getStr(R.string.filter_reminiscence)));
        filterList.add(new BeautyData(R.drawable.landiao, Helper.getStr(R.string.filter_blues)));


        // The last entry sits at position 17, the highest index the bitmap switch handles.
        filterList.add(new BeautyData(R.drawable.qingliang, Helper.getStr(R.string.filter_cool)));
        filterList.add(new BeautyData(R.drawable.rixi, Helper.getStr(R.string.filter_Japanese)));
    }

    /* 获取滤镜对应的bitmap */
    public static Bitmap getFilterBitmapByIndex(int index) {
        // Stays null for index 0, for negatives and for anything above 17, since no case matches
        // them.
        Bitmap bitmap = null;
        switch (index) {
            case 1:
                // For example, index 1, the second list entry, decodes its own filter drawable
                // rather than the preview drawable shown in the list.
                bitmap = decodeResource(R.drawable.filter_biaozhun);
                break;
            case 2:
                bitmap = decodeResource(R.drawable.filter_yinghong);
                break;
            case 3:
                bitmap = decodeResource(R.drawable.filter_yunshang);
                break;
            case 4:
                bitmap = decodeResource(R.drawable.filter_chunzhen);
                break;
            case 5:
                bitmap = decodeResource(R.drawable.filter_bailan);
                break;
            case 6:
                bitmap = decodeResource(R.drawable.filter_yuanqi);
                break;
            case 7:
                bitmap = decodeResource(R.drawable.filter_chaotuo);
                break;
            case 8:
                bitmap = decodeResource(R.drawable.filter_xiangfen);
                break;
            case 9:
                bitmap = decodeResource(R.drawable.filter_white);
                break;
            case 10:
                bitmap = decodeResource(R.drawable.filter_langman);
                break;
            case 11:
                bitmap = decodeResource(R.drawable.filter_qingxin);
                break;
            case 12:
                bitmap = decodeResource(R.drawable.filter_weimei);
                break;
            case 13:
                bitmap = decodeResource(R.drawable.filter_fennen);
                break;
            case 14:
                bitmap = decodeResource(R.drawable.filter_huaijiu);
                break;
            case 15:
                bitmap = decodeResource(R.drawable.filter_landiao);
                break;
            case 16:
                bitmap = decodeResource(R.drawable.filter_qingliang);
                break;
            case 17:
                bitmap = decodeResource(R.drawable.filter_rixi);
                break;
        }
        // Each call returns a freshly decoded Bitmap, because nothing is cached between calls.
        return bitmap;
    }

    /* 解码资源文件 */
    private static Bitmap decodeResource(int resourceId) {
        // Opening the raw resource fills value with the resource's density; the stream is closed
        // at once because only that metadata is needed.
        TypedValue value = new TypedValue();
        // Only an IOException from close is ignored, and value is already filled by then; a
        // missing resource id throws Resources.NotFoundException, which is not caught.
        try {
            BaseApp.getInstance().getResources().openRawResource(resourceId, value).close();
        } catch (IOException ignored) {
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // decodeResource takes inDensity from the resource itself, so giving the target the same
        // density turns off scaling. An image stored for 480 dpi keeps its file's pixel size on a
        // 320 dpi screen instead of being scaled to two thirds.
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(BaseApp.getInstance().getResources(),
                resourceId, opts);
    }

}
