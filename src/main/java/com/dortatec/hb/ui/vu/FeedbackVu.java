/*
 * Builds the feedback form as a Vu and turns its input into a FeedbackParam. inflateLayout
 * inflates the layout, binds the fields and then runs initWidget. initWidget fills the type
 * labels, picks the first label as the default, sizes each label and shows the customer service
 * tip. The caller is expected to call checkInput, which reports the first missing required field
 * by toast, before calling getFeedbackParam, which copies the current state without validating it.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.FeedbackParam;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.donkingliang.labels.LabelsView;

import java.util.Arrays;
import java.util.List;

public class FeedbackVu implements Vu {
    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.feedbackTypes)
    LabelsView feedbackTypes;
    @BindView(R.id.feedback)
    EditText feedback;
    @BindView(R.id.emailAddress)
    EditText emailAddress;
    @BindView(R.id.linkPhone)
    EditText linkPhone;
    @BindView(R.id.feedbackTips)
    TextView feedbackTips;
    @BindView(R.id.commitFeedback)
    TextView commitFeedback;

    /**
     * Holds the first label once initWidget runs and then tracks label selection changes.
     * getFeedbackParam sends it as the category; it is null if read before inflateLayout.
     */
    private String selectedType;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_feedback, container, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    private void initWidget() {
        List<String> types = Arrays.asList(Helper.getStr(R.string.order_and_pay),
                Helper.getStr(R.string.goods_and_group_buy),
                Helper.getStr(R.string.coupon),
                Helper.getStr(R.string.on_site_purchase),
                Helper.getStr(R.string.function_and_comment),
                Helper.getStr(R.string.other));
        feedbackTypes.setLabels(types);
        selectedType = types.get(0);
        feedbackTypes.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object o, boolean b, int i) {
                // The selected flag and position are ignored, so any label whose state changes,
                // whether it is selected or deselected, becomes the current type.
                selectedType = label.getText().toString();
            }
        });
        // This runs after setLabels so that it sees the label children, and every child gets the
        // same width.
        for (int i = 0; i < feedbackTypes.getChildCount(); i++) {
            View itemView = feedbackTypes.getChildAt(i);
            setLabelItemViewWidth(itemView);
        }
        setCustomerServicePhone(Helper.getCustomerServicePhone());
    }

    private void setLabelItemViewWidth(View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Takes 60dp off the screen width and splits the rest in three. For example, on a 1080px
        // screen where 60dp is 180px, each label is (1080 - 180) / 3 = 300px; integer division
        // drops any remainder.
        lp.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60)) / 3;
        itemView.setLayoutParams(lp);
    }

    public void setCustomerServicePhone(String phone) {
        // The tip is hidden for a null or empty phone but is still formatted, and a null phone is
        // formatted as the text null.
        feedbackTips.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        feedbackTips.setText(String.format(Helper.getStr(R.string.feedback_tips), phone));
    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {
        commitFeedback.setOnClickListener(clickListener);
    }

    public boolean checkInput() {
        // The content is checked before the phone, so only the first missing field is reported.
        // Email is optional, and text made only of spaces counts as filled.
        if (TextUtils.isEmpty(feedback.getText())) {
            Helper.showToast(R.string.hint_feedback);
            return false;
        }
        if (TextUtils.isEmpty(linkPhone.getText())) {
            Helper.showToast(R.string.hint_input_phone);
            return false;
        }
        return true;
    }

    public FeedbackParam getFeedbackParam() {
        // Does no validation of its own. Each empty field becomes an empty string rather than
        // null, and text is copied without trimming.
        FeedbackParam param = new FeedbackParam();
        param.setCategory(selectedType);
        param.setContent(TextUtils.isEmpty(feedback.getText()) ? "" : feedback.getText().toString());
        param.setEmail(TextUtils.isEmpty(emailAddress.getText()) ? "" : emailAddress.getText().toString());
        param.setPhone(TextUtils.isEmpty(linkPhone.getText()) ? "" : linkPhone.getText().toString());
        return param;
    }
}
