/*
 * Shows a bottom sheet that slides in and out at the bottom and offers three decoration choices
 * for a live room. A tap on one of the three rows reports its type code to the registered
 * OnDecorateListener and closes the sheet.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class DecorateLiveRoomDialog extends BottomBaseDialog<DecorateLiveRoomDialog> {

    @BindView(R.id.beautyLayout)
    LinearLayout beautyLayout;
    @BindView(R.id.styleLayout)
    LinearLayout styleLayout;
    @BindView(R.id.filterLayout)
    LinearLayout filterLayout;

    /**
     * Context used to inflate the layout in onCreateView.
     */
    private Context context;
    private OnDecorateListener listener;

    public DecorateLiveRoomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnDecorateListener(OnDecorateListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View view = View.inflate(context, R.layout.dialog_decorate_live_room, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.beautyLayout, R.id.styleLayout, R.id.filterLayout})
    public void onClick(View view) {
        // With no listener, a tap returns here before dismiss, so the sheet stays open.
        if (listener == null) {
            return;
        }
        // Each row id maps to one code; for example, a tap on filterLayout sends T_FILTER, which
        // is 3.
        switch (view.getId()) {
            case R.id.beautyLayout:
                listener.decorate(OnDecorateListener.T_BEAUTY);
                break;
            case R.id.styleLayout:
                listener.decorate(OnDecorateListener.T_STYLE);
                break;
            case R.id.filterLayout:
                listener.decorate(OnDecorateListener.T_FILTER);
                break;
        }
        dismiss();
    }

    /**
     * Callback for the chosen row; type is one of the three constants below, 1, 2 or 3.
     */
    public interface OnDecorateListener {
        int T_BEAUTY = 1;
        int T_STYLE = 2;
        int T_FILTER = 3;

        void decorate(int type);
    }
}
