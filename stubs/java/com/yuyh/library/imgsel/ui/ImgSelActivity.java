/* Part of the ImageSelector stand-in (com.yuyh.library.imgsel), not served: a screen-less activity
 * that runs the platform camera (ACTION_IMAGE_CAPTURE) or picker (ACTION_GET_CONTENT image/*) and
 * returns file paths under "result", as the library's camera and list activities do. No cropping:
 * the platform has no public crop action. */
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.yuyh.library.imgsel.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts one platform camera or picker screen from ISNav's extras, then finishes with RESULT_OK
 * and "result", or with RESULT_CANCELED on any failure or empty answer. Unlike the library's own
 * screens, a multi-pick cannot be held to maxNum while the user chooses; images past maxNum are
 * dropped afterwards. Picked content URIs are also copied into cache/imgsel, so their paths point
 * at copies and not at the images' own storage.
 */
public class ImgSelActivity extends Activity {

    public static final String EXTRA_MODE = "imgsel_mode";
    public static final String EXTRA_MULTI_SELECT = "imgsel_multi_select";
    public static final String EXTRA_MAX_NUM = "imgsel_max_num";
    public static final int MODE_CAMERA = 1;
    public static final int MODE_LIST = 2;
    /** The FileProvider authority the camera writes through: "<package>.image_provider". */
    public static final String PROVIDER_SUFFIX = ".image_provider";
    /** Result extra, read by the app as ImgLoaderUtil.CODE_FILE_PATH. */
    private static final String RESULT = "result";
    private static final String STATE_CAMERA_FILE = "imgsel_camera_file";
    private static final int REQUEST_PLATFORM = 1;

    private String cameraFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The platform screen is already running; its answer comes to onActivityResult.
            cameraFilePath = savedInstanceState.getString(STATE_CAMERA_FILE);
            return;
        }
        try {
            if (getIntent().getIntExtra(EXTRA_MODE, MODE_LIST) == MODE_CAMERA) {
                startCamera();
            } else {
                startPicker();
            }
        } catch (ActivityNotFoundException | IllegalArgumentException | SecurityException | IOException e) {
            LogUtil.e("cannot start the platform image screen: " + e);
            cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_FILE, cameraFilePath);
    }

    private void startCamera() throws IOException {
        File file = new File(imageDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        cameraFilePath = file.getAbsolutePath();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + PROVIDER_SUFFIX, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_PLATFORM);
    }

    private void startPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getBooleanExtra(EXTRA_MULTI_SELECT, false)) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, REQUEST_PLATFORM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PLATFORM) return;
        if (getIntent().getIntExtra(EXTRA_MODE, MODE_LIST) == MODE_CAMERA) {
            File file = cameraFilePath == null ? null : new File(cameraFilePath);
            if (resultCode == RESULT_OK && file != null && file.length() > 0) {
                setResult(RESULT_OK, new Intent().putExtra(RESULT, cameraFilePath));
                finish();
            } else {
                if (file != null) file.delete();
                cancel();
            }
            return;
        }
        ArrayList<String> paths = resultCode == RESULT_OK && data != null ? copyPicked(data) : new ArrayList<String>();
        if (paths.isEmpty()) {
            cancel();
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT, paths));
            finish();
        }
    }

    /** Each picked image as a file of its own, at most maxNum when several may be picked. */
    private ArrayList<String> copyPicked(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getBooleanExtra(EXTRA_MULTI_SELECT, false)
                ? getIntent().getIntExtra(EXTRA_MAX_NUM, Integer.MAX_VALUE) : 1;
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size() && paths.size() < max; i++) {
            Uri uri = uris.get(i);
            if (uri == null) continue;
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            try {
                paths.add(copy(uri, i));
            } catch (IOException | SecurityException e) {
                LogUtil.e("cannot read picked image " + uri + ": " + e);
            }
        }
        return paths;
    }

    private String copy(Uri uri, int index) throws IOException {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(imageDir(), "PICK_" + System.currentTimeMillis() + "_" + index + "."
                + (ext == null ? "jpg" : ext));
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("no stream");
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    /** cache/imgsel, which the FileProvider's file_paths cover with <cache-path path="."/>. */
    private File imageDir() throws IOException {
        File dir = new File(getCacheDir(), "imgsel");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        return dir;
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
