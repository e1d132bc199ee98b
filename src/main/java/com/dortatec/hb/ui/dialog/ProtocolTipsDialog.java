/*
 * A blocking dialog with a message in which two protocol titles can be tapped, each opening a web
 * page, plus agree and not-use buttons. onCreateView turns off cancel by back press and by outside
 * touch, binds the views through ButterKnife, and then initWidget builds the tappable spans. Agree
 * writes false to the showProtocolTips preference. Not-use calls finishAllActivity on the app
 * instance. Both buttons notify the optional ConfirmListener and then dismiss.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.listener.ConfirmListener;
import com.dortatec.hb.mode.spf.Spf_BaseInfo;
import com.dortatec.hb.ui.activity.WebActivity;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class ProtocolTipsDialog extends BaseDialog<ProtocolTipsDialog> {
    @BindView(R.id.notUse)
    TextView notUse;
    @BindView(R.id.button_line)
    View buttonLine;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    private Context context;
    private ConfirmListener confirmListener;

    public ProtocolTipsDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public View onCreateView() {
        // Together with setCancelable(false), this leaves the two buttons as the only way to close
        // the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        showAnim(new BounceTopEnter());
        dismissAnim(null);

        View inflate = View.inflate(context, R.layout.dialog_protocol_tips, null);
        // Binding must come before initWidget, which reads the bound content view.
        ButterKnife.bind(this, inflate);

        initWidget();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }


    @OnClick({R.id.notUse, R.id.agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notUse:
                // finishAllActivity is called before the listener runs, so the listener sees the
                // state after that call.
                BaseApp.getInstance().finishAllActivity();
                if (confirmListener != null) {
                    confirmListener.confirm(view, true);
                }
                break;
            case R.id.agree:
                // The preference is written before the listener is told, so a listener reading it
                // sees false.
                Spf_BaseInfo.create(BaseApp.getInstance())
                        .showProtocolTips()
                        .put(false);

                if (confirmListener != null) {
                    confirmListener.confirm(view, false);
                }
                break;
        }
        dismiss();
    }

    private void initWidget() {
        String text = Helper.getStr(R.string.protocol_tips_content);
        String serviceProtocol = Helper.getStr(R.string.service_protocol_title);
        String privateProtocol = Helper.getStr(R.string.private_protocol_title);

        // Each title must occur in the content text, because indexOf gives -1 otherwise. Only the
        // first occurrence of each title gets a span.
        int startIndex1 = text.indexOf(serviceProtocol);
        // The end index is exclusive. For example, a title starting at 10 with 6 characters spans
        // [10, 16).
        int endIndex1 = startIndex1 + serviceProtocol.length();

        int startIndex2 = text.indexOf(privateProtocol);
        int endIndex2 = startIndex2 + privateProtocol.length();

        SpannableString spannableString = new SpannableString(text);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                gotoServiceProtocolActivity();
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                gotoPrivateProtocolActivity();
            }
        };

        spannableString.setSpan(clickableSpan1, startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2, startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // ClickableSpan taps only dispatch when the TextView uses LinkMovementMethod. The
        // highlight color is the background shown while a link is pressed.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(Helper.getColor(R.color.color_blue));
        content.setText(spannableString);
    }

    private void gotoServiceProtocolActivity() {
        String title = Helper.getStr(R.string.service_protocol);
        String url = "https://api.company.example/static/serviceAgreement.html";
        gotoWebActivity(title, url);
    }

    private void gotoPrivateProtocolActivity() {
        String title = Helper.getStr(R.string.private_protocol);
        String url = "https://api.company.example/static/privacyAgreement.html";
        gotoWebActivity(title, url);
    }

    /**
     * Every protocol link opens WebActivity with a title, a type of 0 and a url as extras. The
     * activity is started from the context passed to the constructor.
     */
    private void gotoWebActivity(String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", 0);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
