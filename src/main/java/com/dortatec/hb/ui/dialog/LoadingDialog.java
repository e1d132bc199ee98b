/*
 * Shows a progress dialog with a transparent background that a tap outside cannot close. Its
 * show() has no effect while the dialog is already visible.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class LoadingDialog extends BaseDialog<LoadingDialog> {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.root_layout)
    FrameLayout rootLayout;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(getContext(), R.layout.dialog_loading, null);
        ButterKnife.bind(this, view);
        rootLayout.setBackgroundResource(R.color.transparent);
        // Only outside taps are disabled here; the dialog is closed by code that dismisses it.
        setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void show() {
        // Repeated show calls while visible skip the base show.
        if (!isShowing()) {
            super.show();
        }
    }
}
