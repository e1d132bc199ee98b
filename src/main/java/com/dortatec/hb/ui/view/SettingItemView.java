/*
 * A settings row with an icon, a label, a value text, a right arrow and a divider. It is set up
 * from XML attributes and can be changed from code afterwards. The constructor inflates the row
 * layout, binds the child views and then applies the SettingItemView attributes. The public
 * setters change the same children later, and each does nothing while its field is null.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;

public class SettingItemView extends RelativeLayout {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.value)
    TextView value;
    @BindView(R.id.rightArrow)
    ImageView rightArrow;
    @BindView(R.id.dividerLine)
    View dividerLine;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    private Context context;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Must run before initAttrs, which writes straight into the bound children.
        LayoutInflater.from(context).inflate(R.layout.item_setting_layout, this);
        ButterKnife.bind(this, this);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView, 0, 0);
        // Only attributes set in the XML are visited, so any attribute left out keeps the look
        // defined in the inflated layout.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            // indices of the SettingItemView styleable attributes
            switch (typedArray.getIndex(i)) {
                case 0:
                    // The fallback icon_base_info is used only if the attribute is present but is
                    // not a resource reference.
                    icon.setImageResource(typedArray.getResourceId(typedArray.getIndex(i), R.drawable.icon_base_info));
                    break;
                case 1:
                    info.setText(typedArray.getString(typedArray.getIndex(i)));
                    break;
                case 2:
                    // getColor falls back to font_color when the attribute cannot be read as a
                    // colour; case 7 does the same with green_color for the value text.
                    info.setTextColor(typedArray.getColor(typedArray.getIndex(i), ContextCompat.getColor(context, R.color.font_color)));
                    break;
                case 6:
                    value.setText(typedArray.getString(typedArray.getIndex(i)));
                    break;
                case 7:
                    value.setTextColor(typedArray.getColor(typedArray.getIndex(i), ContextCompat.getColor(context, R.color.green_color)));
                    break;
                case 3:
                    // An arrow set to false becomes INVISIBLE and keeps its space in the row,
                    // while the divider and icon below become GONE.
                    rightArrow.setVisibility(typedArray.getBoolean(typedArray.getIndex(i), false) ? View.VISIBLE : View.INVISIBLE);
                    break;
                case 4:
                    // The defaults differ per flag: the divider falls back to shown, the arrow and
                    // the icon to hidden.
                    dividerLine.setVisibility(typedArray.getBoolean(typedArray.getIndex(i), true) ? View.VISIBLE : View.GONE);
                    break;
                case 5:
                    icon.setVisibility(typedArray.getBoolean(typedArray.getIndex(i), false) ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }
        }
        // Recycled after the loop, because the TypedArray must not be read once it goes back to
        // the pool.
        typedArray.recycle();
    }

    public void showIcon(boolean show) {
        if (icon != null) {
            icon.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setIcon(int icon) {
        if (this.icon != null) {
            this.icon.setImageResource(icon);
        }
    }

    public void setInfo(String info) {
        if (this.info != null) {
            this.info.setText(info);
        }
    }

    /**
     * Sets the text colour of the info label; setValueColor colours the value text instead.
     */
    public void setInfoValue(int color) {
        if (this.info != null) {
            this.info.setTextColor(color);
        }
    }

    public void setValue(String value) {
        if (this.value != null) {
            this.value.setText(value);
        }
    }

    /**
     * Never returns null: a missing view or empty text gives "", otherwise the shown text.
     */
    public String getValue() {
        if (this.value == null || TextUtils.isEmpty(this.value.getText())) {
            return "";
        }
        return this.value.getText().toString();
    }

    public void setValueColor(int color) {
        if (this.value != null) {
            value.setTextColor(color);
        }
    }

    public void showRightArrow(boolean show) {
        if (this.rightArrow != null) {
            rightArrow.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void showDivider(boolean show) {
        if (this.dividerLine != null) {
            dividerLine.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
