/* Stand-in for ImageSelector's ISNav (com.yuyh.library.imgsel), not served: starts a capture or a pick
 * through ui.ImgSelActivity, which answers the source's onActivityResult with the path(s) under "result". */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ImgSelActivity;

public class ISNav {

    private static ISNav instance;

    /** Kept as given; the platform picker shows its own thumbnails. */
    private ImageLoader imageLoader;

    private ISNav() {
    }

    public static synchronized ISNav getInstance() {
        if (instance == null) instance = new ISNav();
        return instance;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    /** One photo from the camera; the result extra "result" is its file path. */
    public void toCameraActivity(Object source, ISCameraConfig config, int reqCode) {
        Intent intent = new Intent(context(source), ImgSelActivity.class);
        intent.putExtra(ImgSelActivity.EXTRA_MODE, ImgSelActivity.MODE_CAMERA);
        start(source, intent, reqCode);
    }

    /** Image(s) from the gallery; the result extra "result" is an ArrayList of file paths. */
    public void toListActivity(Object source, ISListConfig config, int reqCode) {
        Intent intent = new Intent(context(source), ImgSelActivity.class);
        intent.putExtra(ImgSelActivity.EXTRA_MODE, ImgSelActivity.MODE_LIST);
        intent.putExtra(ImgSelActivity.EXTRA_MULTI_SELECT, config.multiSelect);
        intent.putExtra(ImgSelActivity.EXTRA_MAX_NUM, config.maxNum);
        start(source, intent, reqCode);
    }

    private static Context context(Object source) {
        if (source instanceof Activity) return (Activity) source;
        if (source instanceof Fragment) return ((Fragment) source).getActivity();
        throw new IllegalArgumentException("source must be an Activity or a support Fragment");
    }

    private static void start(Object source, Intent intent, int reqCode) {
        if (source instanceof Activity) {
            ((Activity) source).startActivityForResult(intent, reqCode);
        } else {
            ((Fragment) source).startActivityForResult(intent, reqCode);
        }
    }
}
