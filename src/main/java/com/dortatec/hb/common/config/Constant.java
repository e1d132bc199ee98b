package com.dortatec.hb.common.config;

import android.os.Environment;

import java.io.File;

/**
 * App-wide paths on the public external storage.
 */
public class Constant {

    private static final String DIR_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "hb";

    /**
     * IM SDK log folder.
     */
    public static final String DIR_LOG = DIR_ROOT + File.separator + "log";

    /**
     * JPEG file the share poster is saved to and shared from. Its folder is created if missing.
     */
    public static String getSharePosterImgPath() {
        File file = new File(DIR_ROOT, "poster.jpg");
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
