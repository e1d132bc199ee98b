/*
 * A confirm dialog that shows a permission message with cancel and ok buttons; ok opens the system
 * app-details settings screen for this app's package. onCreateView inflates the layout and keeps
 * the message and button views in fields. setUiBeforShow then points both buttons at onClick,
 * which notifies the optional ConfirmListener and always dismisses. The text setters change the
 * views only after onCreateView has filled those fields.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dortatec.hb.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;

public class PermissionDialog extends BaseDialog<PermissionDialog> implements
        View.OnClickListener {
    /**
     * Joined with the package name to form the "package:<name>" data URI that the app-details
     * settings action expects.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";
    private Context context;
    private ConfirmListener confirmListener;
    private TextView content;
    private TextView ok;
    private TextView cancel;

    public PermissionDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PermissionDialog(Context context,
                            ConfirmListener confirmListener) {
        super(context);
        this.context = context;
        this.confirmListener = confirmListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Before onCreateView has run, content is null, so the call does nothing and the text is not
     * kept for later.
     */
    public void setContentInfo(String contentInfo) {
        if (content != null)
            content.setText(contentInfo);
    }

    public void setCancelText(String info) {
        if (cancel != null) {
            cancel.setText(info);
        }
    }

    public void setOkText(String info) {
        if (ok != null) {
            ok.setText(info);
        }
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());

        View inflate = View.inflate(context, R.layout.dialog_permission, null);
        content = (TextView) inflate.findViewById(R.id.content);
        ok = (TextView) inflate.findViewById(R.id.ok);
        cancel = (TextView) inflate.findViewById(R.id.cancel);
        return inflate;
    }

    /**
     * Both buttons route to this dialog's onClick, so one method handles cancel and ok.
     */
    @Override
    public void setUiBeforShow() {
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel reports isCancel true and ok reports false. Whichever id was clicked, control
        // reaches dismiss() below.
        switch (v.getId()) {
            case R.id.cancel:
                if (confirmListener != null) {
                    confirmListener.confirm(cancel, true);
                }
                break;
            case R.id.ok:
                if (confirmListener != null) {
                    confirmListener.confirm(ok, false);
                }
                // The listener has already been notified by the time the settings screen is
                // opened.
                startAppSettings();
                break;
        }
        dismiss();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // With no context there is no package name to build the URI from, so the click only
        // dismisses the dialog.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse(PACKAGE_URL_SCHEME + context.getPackageName());
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * v is the clicked button view; isCancel is true only for the cancel button.
     */
    public interface ConfirmListener {
        void confirm(View v, boolean isCancel);
    }
}
