/*
 * Shows a popup that lists VIP offers loaded from the server and opens the chosen offer for a
 * phone number the user types. onCreateView inflates the layout, binds the views with ButterKnife
 * and sets up the list. setUiBeforShow then requests the offers, keeps them in dataList and hands
 * them to the adapter. Confirm sends the phone number with the id of the adapter's selected offer;
 * on success the popup closes and a RefreshVipRightsEvent is posted on the EventBus. Both requests
 * show the host activity's loading dialog and hide it in onFinish, so the host must be a
 * BasePresenterActivity.
 */
package com.dortatec.hb.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.binddata.adapter.HelpOpenVipAdapter;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AvailableVipInfo;
import com.dortatec.hb.mode.bean.AvailableVipInfoBean;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.event.RefreshVipRightsEvent;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HelpOpenVipDialog extends BaseDialog<HelpOpenVipDialog> {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.close)
    ImageView close;

    /**
     * Used to inflate the layout and to find the host activity that owns the loading dialog.
     */
    private Context context;
    private HelpOpenVipAdapter adapter;
    /**
     * Null until the offer request succeeds. Its order matches the adapter rows, so the adapter's
     * selected index picks the offer id.
     */
    private List<AvailableVipInfo> dataList;

    public HelpOpenVipDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        // Both animations are set here, before the view is returned to BaseDialog.
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());

        View inflate = View.inflate(context, R.layout.dialog_help_open_vip, null);
        // Binding has to come before initWidget, which uses contentView.
        ButterKnife.bind(this, inflate);

        initWidget();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Runs before every showing, so each show reloads the offer list.
        getHelpOpenVipList();
    }

    @OnClick({R.id.confirm, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                helpOpenVip();
                break;

            case R.id.close:
                dismiss();
                break;

            default:
                break;
        }
    }

    private void initWidget() {
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new HelpOpenVipAdapter(context);
        contentView.setAdapter(adapter);
    }

    /**
     * 扫描Activity
     *
     * @param cont 传入context
     */
    private Activity scanForActivity(Context cont) {
        // Unwraps ContextWrapper layers recursively until it reaches an Activity. It returns null
        // for a null context, or for a context that is neither an Activity nor a wrapper.
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    /**
     * 获取可代开通VIP列表
     */
    private void getHelpOpenVipList() {
        // With no network it only shows a toast, so no loading dialog is opened that would need
        // hiding.
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        NetHelper.getAvailableVipInfo().execute(new BeanCallback<AvailableVipInfoBean>(AvailableVipInfoBean.class) {
            @Override
            protected void onSuccess(AvailableVipInfoBean data, Response<AvailableVipInfoBean> response) {
                // Skips the update if the views were cleared before the response arrived.
                if (context == null || contentView == null) {
                    return;
                }
                dataList = data.getData();
                adapter.setData(dataList);
            }

            @Override
            protected void onError(AvailableVipInfoBean data, Response<AvailableVipInfoBean> response) {
                super.onError(data, response);
                Helper.showToast(NetHelper.getMsg(data));
            }

            @Override
            public void onFinish() {
                // onFinish follows both success and error, so the loading dialog is closed on
                // every outcome.
                super.onFinish();
                ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
            }
        });
    }

    /**
     * 帮用户开通VIP
     */
    private void helpOpenVip() {
        // If no offers were loaded there is nothing to select, so confirm does nothing.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(phone.getText())) {
            Helper.showToast(R.string.hint_input_phone);
            return;
        }
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        // The phone text is sent as typed. The offer id comes from dataList at the adapter's
        // selected index.
        NetHelper.openVip(phone.getText().toString(),
                dataList.get(adapter.getSelectedIndex()).getId()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean data, Response<BaseBean> response) {
                Helper.showToast(R.string.help_open_vip_suc);
                dismiss();
                // Posted after the popup closes so that subscribers can reload the user's VIP
                // rights.
                EventBus.getDefault().post(new RefreshVipRightsEvent());
            }

            @Override
            protected void onError(BaseBean data, Response<BaseBean> response) {
                super.onError(data, response);
                Helper.showToast(NetHelper.getMsg(data));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
            }
        });
    }
}
