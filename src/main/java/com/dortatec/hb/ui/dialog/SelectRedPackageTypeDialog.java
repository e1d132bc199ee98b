/*
 * Offers a bottom-sliding sheet with two red package choices and a cancel entry. It reports the
 * choice as an integer code to a listener set through setSelectRedPackageListener. onCreateView
 * inflates and binds the layout, and onClick maps the tapped view to its code before closing the
 * dialog.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class SelectRedPackageTypeDialog extends BottomBaseDialog<SelectRedPackageTypeDialog> {

    public interface SelectRedPackageTypeListener{
        /**
         * Receives 1 for the normal entry and 2 for the import entry; the cancel entry sends
         * nothing.
         */
        void selectRedPackageType(int redPackageType);
    }

    private Context context;
    @BindView(R.id.normalRedPackage)
    TextView normalRedPackage;
    @BindView(R.id.importRedPackage)
    TextView importRedPackage;
    @BindView(R.id.cancel)
    TextView cancel;

    private SelectRedPackageTypeListener listener;

    public SelectRedPackageTypeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(context, R.layout.dialog_select_red_package_type, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    @OnClick({R.id.importRedPackage, R.id.normalRedPackage, R.id.cancel})
    public void onClick(View view) {
        // Cancel has no case, so it goes straight to dismiss with no callback. For the other two
        // entries, a missing listener likewise only closes the dialog.
        switch (view.getId()) {
            case R.id.importRedPackage:
                if(listener != null){
                    listener.selectRedPackageType(2);
                }
                break;
            case R.id.normalRedPackage:
                if(listener != null){
                    listener.selectRedPackageType(1);
                }
                break;
        }
        // Runs after every handled click, so each of the three entries closes the dialog.
        dismiss();
    }

    public void setSelectRedPackageListener(SelectRedPackageTypeListener listener){
        this.listener = listener;
    }
}
