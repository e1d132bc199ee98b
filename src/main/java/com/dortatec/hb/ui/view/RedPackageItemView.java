/*
 * A selectable tile that shows a coin amount and a send count, inflated from a layout and bound
 * with ButterKnife. Both values can come from XML attributes or from setMoney and setSendNum,
 * which store the number and update its text. setSelected swaps the background between the
 * selected and the normal drawable.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;

import java.util.Locale;

public class RedPackageItemView extends LinearLayout {
    @BindView(R.id.coinLayout)
    LinearLayout coinLayout;
    @BindView(R.id.coinNum)
    TextView coinNum;
    @BindView(R.id.sendNum)
    TextView sendNum;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    private boolean selected;
    private int num;
    private int money;
    private Context context;

    public RedPackageItemView(Context context) {
        this(context,null);
    }

    public RedPackageItemView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RedPackageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }
    private void init(AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's views as its children. Binding
        // must come before initAttrs because the setters do nothing while the views are null.
        LayoutInflater.from(this.context).inflate(R.layout.view_red_package_item,this);
        ButterKnife.bind(this,this);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs,R.styleable.RedPackageItemView,0,0);

        // Only attributes actually set in XML are visited; an absent one leaves the money or count
        // at 0 and its text unchanged.
        for (int i=0;i < typedArray.getIndexCount();i++) {
            // attribute indexes: 0 = money, 1 = send count
            switch (typedArray.getIndex(i)) {
                case 0:
                    setMoney(typedArray.getInt(typedArray.getIndex(i),0));
                    break;
                case 1:
                    setSendNum(typedArray.getInt(typedArray.getIndex(i),0));
                    break;
            }
        }
        // recycle hands the TypedArray back to the framework, so it must not be read after this.
        typedArray.recycle();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        contentLayout.setBackgroundResource(selected ? R.drawable.red_package_item_view_selected_bg : R.drawable.red_package_item_view_normal_bg);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setMoney(int money) {
        // The value is stored only once the view is bound, so a call made before binding leaves
        // getMoney unchanged. For example, setMoney(100) stores 100 and shows "100".
        if(coinNum != null) {
            this.money = money;
            // The fixed locale keeps the number formatting independent of the device locale.
            this.coinNum.setText(String.format(Locale.CHINA,"%d",money));
        }
    }

    public int getMoney() {
        return money;
    }

    public void setSendNum(int sendNum) {
        if(this.sendNum != null) {
            this.num = sendNum;
            // send_red_package_num is a format string that takes the count as its argument.
            this.sendNum.setText(String.format(Helper.getStr(R.string.send_red_package_num),sendNum));
        }
    }

    public int getSendNum() {
        return num;
    }
}
