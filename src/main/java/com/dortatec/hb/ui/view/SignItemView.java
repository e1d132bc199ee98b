/*
 * One day cell of a daily sign-in row, showing a picture and a day label. The label text is set
 * once from the day-number XML attribute. setSigned switches both the picture and the label colour
 * between the signed and unsigned looks.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;

/**
 * 每日签到项
 */
public class SignItemView extends LinearLayout {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    private Context context;

    public SignItemView(Context context) {
        this(context, null);
    }

    public SignItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_sign_item, this);
        ButterKnife.bind(this, this);
        // Runs after binding, since it writes into the bound day label.
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SignItemView, 0, 0);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            switch (typedArray.getIndex(i)) {
                case 0:
                    // The integer attribute, or 0 if it cannot be read, fills the day_num format;
                    // for example, 3 gives that string formatted with 3.
                    day.setText(String.format(Helper.getStr(R.string.day_num), typedArray.getInt(typedArray.getIndex(i), 0)));
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
    }

    /**
     * Both views are checked for null, so a call made while a field is unbound leaves that view
     * alone.
     */
    public void setSigned(boolean hasSign) {
        if (img != null) {
            img.setImageResource(hasSign ? R.drawable.icon_signed : R.drawable.icon_not_sign);
        }
        if (day != null) {
            day.setTextColor(Helper.getColor(hasSign ? R.color.color_has_sign_in : R.color.color_not_sign_in));
        }
    }
}
