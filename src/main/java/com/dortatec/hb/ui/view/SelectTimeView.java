/*
 * Builds a three-column time picker from an inflated layout and keeps the chosen hour, minute and
 * second as two-digit strings. init fills the pickers, and each picker's change listener copies
 * the chosen label into the matching field. The getters and getSelectedTime read these stored
 * fields, not the pickers.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.dortatec.hb.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeView extends LinearLayout {

    @BindView(R.id.hourPicker)
    NumberPickerView hourPicker;
    @BindView(R.id.minutePicker)
    NumberPickerView minutePicker;
    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    @BindView(R.id.secondPicker)
    NumberPickerView secondPicker;

    private Context context;
    /**
     * Starts at "00" and stays so until the hour picker reports a change.
     */
    private String hour = "00";
    private String minute = "00";
    private String second = "00";

    public SelectTimeView(Context context) {
        this(context, null);
    }

    public SelectTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Inflation and binding must come first, since the code after them uses the bound pickers.
        LayoutInflater.from(context).inflate(R.layout.view_select_time, this);
        ButterKnife.bind(this, this);

        // Labels are zero-padded to two digits, so index 5 maps to "05" and index 23 to "23".
        final List<String> hour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hour.add("0" + i);
            }else {
                hour.add("" + i);
            }
        }
        final List<String> minute = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minute.add("0" + i);
            }else {
                minute.add("" + i);
            }
        }
        // The max value is the size minus one, so picker values run from 0 to 23 and index
        // straight into the label list.
        hourPicker.setDisplayedValues(hour.toArray(new String[hour.size()]));
        hourPicker.setMaxValue(hour.size() - 1);
        minutePicker.setDisplayedValues(minute.toArray(new String[minute.size()]));
        minutePicker.setMaxValue(minute.size() - 1);
        // The second picker reuses the minute labels, as both run from "00" to "59".
        secondPicker.setDisplayedValues(minute.toArray(new String[minute.size()]));
        secondPicker.setMaxValue(minute.size() - 1);
        hourPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // The local list hides the field of the same name, so the outer instance is named
                // to write the field; newVal 7 stores "07".
                SelectTimeView.this.hour = hour.get(newVal);
            }
        });
        minutePicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                SelectTimeView.this.minute = minute.get(newVal);
            }
        });

        secondPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                SelectTimeView.this.second = minute.get(newVal);
            }
        });
    }

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

    /**
     * Joins the stored fields: picking 9, 5 and 30 gives "09:05:30", and with no changes it is
     * "00:00:00".
     */
    public String getSelectedTime() {
        return hour + ":" + minute + ":" + second;
    }

    public String getSecond() {
        return second;
    }
}
