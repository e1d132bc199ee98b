/*
 * Plus/minus counter view whose count is kept at zero or above. A click on add or minus changes
 * curNum by one, refreshNum redraws it, and the OnNumChanged listener, if one is set, receives the
 * new value. At zero or below, refreshNum hides both the minus button and the number and clamps
 * the count to zero. For example, setCurNum(-3) stores 0 and shows only add.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;

import java.util.Locale;

public class CountView extends LinearLayout {
    @BindView(R.id.minus)
    TextView minus;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.add)
    TextView add;

    private OnNumChanged onNumChanged;

    private Context context;
    private int curNum;

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_count, this);
        ButterKnife.bind(this, this);
    }

    @OnClick({R.id.minus, R.id.add})
    public void onClick(View view) {
        // Clicks from a view that is not VISIBLE are ignored, so minus, hidden at zero, cannot
        // push the count below zero.
        if (view.getVisibility() != VISIBLE) {
            return;
        }
        int id = view.getId();
        if (id == R.id.add) {
            curNum++;
        } else if (id == R.id.minus) {
            curNum--;
        }
        // The redraw runs before the listener, so the listener sees the value after any clamping.
        refreshNum();
        if (onNumChanged != null) {
            onNumChanged.numChanged(curNum);
        }

    }

    public void setOnNumChanged(OnNumChanged onNumChanged) {
        this.onNumChanged = onNumChanged;
    }

    private void refreshNum() {
        if (num == null || minus == null) {
            return;
        }
        if (curNum <= 0) {
            curNum = 0;
            minus.setVisibility(INVISIBLE);
            num.setVisibility(INVISIBLE);
        } else {
            minus.setVisibility(VISIBLE);
            num.setVisibility(VISIBLE);
        }
        // A fixed locale keeps the %d output independent of the device's locale.
        num.setText(String.format(Locale.CHINA, "%d", curNum));
    }

    public int getCurNum() {
        return curNum;
    }

    /**
     * Changes the count without calling OnNumChanged; only clicks notify the listener.
     */
    public void setCurNum(int num) {
        curNum = num;
        refreshNum();
    }

    public interface OnNumChanged {
        void numChanged(int num);
    }
}
