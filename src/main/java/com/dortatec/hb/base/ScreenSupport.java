/*
 * One instance serves one screen and owns that screen's two dialogs, which are made on first show
 * and then reused; the static members need no instance. createVu builds a Vu by reflection, then
 * calls init, inflateLayout and registerClickListener in that order. A screen calls release in
 * onDestroy so that neither dialog is left showing after the screen goes.
 */
package com.dortatec.hb.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.dialog.LoadingDialog;
import com.dortatec.hb.ui.dialog.PermissionDialog;

/**
 * What the presenter bases share: making the Vu, the click guard and the loading and permission
 * dialogs of one screen.
 */
final class ScreenSupport {
    /**
     * Milliseconds a clicked view stays disabled, so a double tap acts once.
     */
    private static final long CLICK_GUARD_MS = 500;

    private final Context context;
    private LoadingDialog loadingDialog;
    private PermissionDialog permissionDialog;

    ScreenSupport(Context context) {
        this.context = context;
    }

    static <V extends Vu> V createVu(Class<V> vuClass, Context context, LayoutInflater inflater,
                                     ViewGroup container, View.OnClickListener listener) {
        V vu;
        try {
            // newInstance needs an accessible no-arg constructor. Its failures, and any exception
            // the constructor throws, are wrapped as an IllegalStateException that names the
            // class.
            vu = vuClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + vuClass.getName(), e);
        }
        vu.init(context);
        vu.inflateLayout(inflater, container);
        vu.registerClickListener(listener);
        return vu;
    }

    /**
     * Disables the view at once and posts a re-enable CLICK_GUARD_MS later on the view's own
     * queue, so taps in that window are not handled.
     */
    static void setEnable(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, CLICK_GUARD_MS);
    }

    static void showToast(String msg) {
        Helper.showToast(msg);
    }

    static void showToast(int msgId) {
        Helper.showToast(msgId);
    }

    void showLoadingDialog() {
        // Built with this screen's context on the first call and kept, so later calls show the
        // same dialog instead of making another.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    void hideLoadingDialog() {
        // Does nothing when the dialog was never made or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    void showPermissionDialog(String msg) {
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(context);
        }
        permissionDialog.show();
        // The text can only be set once the dialog has built its views.
        permissionDialog.setContentInfo(msg);
    }

    void release() {
        hideLoadingDialog();
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }
}
