/*
 * Message input bar made of an edit field and a send button. The button is enabled only while the
 * field has text. Tapping it and the keyboard's send action both run sendMsg, which hands the text
 * and targetId to TimIMUtil.sendGroupCustomNormalTextMsg. sendMsg uses canSend to allow one send
 * in flight at a time and clears the field when a send succeeds. setTargetId should be called
 * before the first send, as sendMsg passes targetId exactly as stored.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.TimIMUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * 发送消息输入框
 */
public class SendMsgView extends LinearLayout {

    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.sendMsg)
    TextView sendMsg;

    private Context context;
    private String targetId;
    /**
     * Set false while a send is pending and back to true on every exit path, so a second tap or
     * keyboard send during that time is ignored.
     */
    private boolean canSend = true;

    public SendMsgView(Context context) {
        this(context, null);
    }

    public SendMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    @OnClick(R.id.sendMsg)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendMsg:
                sendMsg();
                break;
        }
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_send_msg, this);
        ButterKnife.bind(this, this);
        // Disabled at start because the field is empty; the watcher below enables it once text is
        // typed.
        sendMsg.setEnabled(false);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                sendMsg.setEnabled(!TextUtils.isEmpty(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the send action is consumed; other actions return false so the editor
                // handles them as usual.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    sendMsg();
                    return true;
                }
                return false;
            }
        });
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * 发送消息
     */
    private void sendMsg() {
        if (!canSend) {
            return;
        }
        canSend = false;
        // Checked again here because the keyboard send action can reach this method even while the
        // button is disabled.
        if (TextUtils.isEmpty(input.getText())) {
            Helper.showToast(R.string.hint_input_msg);
            canSend = true;
            return;
        }
        TimIMUtil.sendGroupCustomNormalTextMsg(targetId, input.getText().toString(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String s) {
                canSend = true;
                // Code 80001 shows its own sensitive-words message; any other code shows the
                // failure text formatted with the code and the error string.
                if (code == 80001) {
                    Helper.showToast(R.string.msg_contains_sensitive_words);
                }else {
                    Helper.showToast(String.format(Helper.getStr(R.string.send_msg_fail), code, s));
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                canSend = true;
                // The field is cleared only on success, so text from a failed send stays for a
                // retry; clearing it also disables the button through the watcher.
                input.setText("");
            }
        });
    }

    public EditText getInput() {
        return input;
    }

}
