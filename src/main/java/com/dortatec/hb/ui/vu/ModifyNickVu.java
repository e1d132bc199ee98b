/*
 * Edits the user's nickname. The field is prefilled from Helper.getNick, a clear button empties
 * it, and the confirm button's clicks go to the caller's listener. inflateLayout inflates the
 * layout, binds the fields and fills the field, in that order. The host is expected to call
 * checkInput before getNick, so that an empty entry is rejected with a toast.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class ModifyNickVu implements Vu {

    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.nick)
    EditText nick;
    @BindView(R.id.clearText)
    ImageView clearText;
    @BindView(R.id.inputLayout)
    FrameLayout inputLayout;
    @BindView(R.id.confirm)
    TextView confirm;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup rootView) {
        view = inflater.inflate(R.layout.activity_modify_nick, rootView, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        // The clear button is handled here rather than by the caller's listener. Emptying the text
        // fires the watcher, which then hides the button.
        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nick.setText("");
            }
        });
        confirm.setOnClickListener(onClickListener);
    }

    private void initWidget() {
        // The text is set before the watcher is added, so this first fill does not change the
        // clear button's visibility. The layout's own setting applies until the first edit.
        nick.setText(Helper.getNick());
        nick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null or empty text hides the button with GONE, so it takes no space. Any
                // character makes it visible again.
                clearText.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Returns false and shows the input_nick toast when the field is empty. Spaces-only text
     * passes, because TextUtils.isEmpty checks only the length.
     */
    public boolean checkInput() {
        if(TextUtils.isEmpty(nick.getText())) {
            Helper.showToast(R.string.input_nick);
            return false;
        }
        return true;
    }

    /**
     * Returns null rather than an empty string for an empty field, so a caller that skipped
     * checkInput must handle null.
     */
    public String getNick() {
        if(TextUtils.isEmpty(nick.getText())) {
            return null;
        }

        return nick.getText().toString();
    }
}
