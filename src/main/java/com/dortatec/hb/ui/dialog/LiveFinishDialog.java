/*
 * Shows the end-of-live summary in a modal dialog and closes the hosting Activity when the user
 * leaves it. onCreateView inflates the layout, binds the annotated fields with ButterKnife and
 * then copies the FinishLiveData figures into the text views. Pressing back or the commit button
 * finishes the Activity. The Activity is found by unwrapping the stored Context.
 */
package com.dortatec.hb.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.FinishLiveData;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 直播结束,结束界面弹框
 */
public class LiveFinishDialog extends BaseDialog<LiveFinishDialog> {

    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.liveTime)
    TextView liveTime;
    @BindView(R.id.totalSalesMoney)
    TextView totalSalesMoney;
    @BindView(R.id.dealOrder)
    TextView dealOrder;
    @BindView(R.id.totalAudience)
    TextView totalAudience;
    @BindView(R.id.addFans)
    TextView addFans;
    @BindView(R.id.totalCouponMoney)
    TextView totalCouponMoney;
    @BindView(R.id.problem)
    EditText problem;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Kept for inflating the layout and for finding the hosting Activity.
     */
    private Context context;
/**
 * May be null, in which case the text views keep their inflated content.
 */
private FinishLiveData data;
    public LiveFinishDialog(Context context,FinishLiveData data) {
        super(context);
        this.data=data;
        this.context = context;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // Outside taps and cancel are both turned off, so the dialog closes only through the
        // overridden back handling or the commit click.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View view = View.inflate(context, R.layout.dialog_live_finish, null);
        // Binding has to come before setFinishLiveData, which writes to the bound fields.
        ButterKnife.bind(this, view);
        setFinishLiveData();
        return view;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishing the Activity ends the whole screen, not just this dialog.
        scanForActivity(context).finish();
        dismiss();
    }

    @OnClick(R.id.commit)
    public void onClick(View v) {
        // The dialog is dismissed whichever view was clicked; only the commit view also finishes
        // the Activity.
        if (v.getId() == R.id.commit) {
            scanForActivity(context).finish();
        }
        dismiss();
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity appears. For example,
     * a ContextThemeWrapper around an Activity yields that Activity after one step. Returns null
     * on a null context or on a chain that ends without an Activity.
     */
    private Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    private void setFinishLiveData(){
        if(data==null)return;
        // Time and money values go through format strings from resources, while the three counts
        // below are rendered with "%s" as their plain string form.
        liveTime.setText(String.format(Helper.getStr(R.string.live_time_data),data.getLiveTotalTime()));
        totalSalesMoney.setText(String.format(Helper.getStr(R.string.rmb_data),data.getSaleAmountTotal()));
        dealOrder.setText(String.format("%s",data.getNewOrderNum()));
        totalAudience.setText(String.format("%s",data.getWatchUserNum()));
        addFans.setText(String.format("%s",data.getNewFollower()));
        totalCouponMoney.setText(String.format(Helper.getStr(R.string.rmb_data),data.getCouponAmountTotal()));
    }
}
