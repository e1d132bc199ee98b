/*
 * Three equal-width number pickers for a Gregorian date: year, month and day. Each picker's value
 * is an index. Year index 0 is 1901, month index 0 is January as in Calendar.MONTH, and day index
 * 0 is the 1st. init must be called to fill the pickers and show today. After that, each change to
 * the year or month makes refreshDays fit the day list to the picked month, and every change
 * reports the whole date to the listener.
 */
package com.dortatec.hb.ui.view.dateview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import java.util.Calendar;

/**
 * Year, month and day pickers side by side for a Gregorian date. init() shows today; every change
 * made by the user is reported with the whole date.
 */
public class GregorianLunarCalendarView extends LinearLayout {

    /**
     * Years 1901 to 2100 give 200 entries. The year picker's value is the offset from YEAR_START.
     */
    private static final int YEAR_START = 1901;
    private static final int YEAR_END = 2100;
    /**
     * Height in dp, converted to pixels for the screen density in the constructor.
     */
    private static final int PICKER_HEIGHT_DP = 180;

    public interface OnDateChangedListener {
        void onDateChanged(CalendarData calendarData);
    }

    /**
     * The picked date.
     */
    public static class CalendarData {
        private final Calendar calendar;

        CalendarData(int year, int month, int day) {
            calendar = Calendar.getInstance();
            // clear zeroes the time fields, so the date has no hour, minute, second or millisecond
            // of the current moment.
            calendar.clear();
            calendar.set(year, month, day);
        }

        public Calendar getCalendar() {
            return calendar;
        }
    }

    private NumberPickerView yearPicker;
    private NumberPickerView monthPicker;
    private NumberPickerView dayPicker;
    private OnDateChangedListener listener;

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PICKER_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        yearPicker = addPicker(context, height);
        monthPicker = addPicker(context, height);
        dayPicker = addPicker(context, height);
        NumberPickerView.OnValueChangeListener changeListener = new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // A new year or month may have fewer days than the picked one.
                if (picker != dayPicker) {
                    refreshDays();
                }
                if (listener != null) {
                    // The year index is shifted back by YEAR_START, the month stays zero-based for
                    // Calendar, and the day index gets plus one. For example, indexes 123, 1 and
                    // 28 give 29 February 2024.
                    listener.onDateChanged(new CalendarData(YEAR_START + yearPicker.getValue(),
                            monthPicker.getValue(), dayPicker.getValue() + 1));
                }
            }
        };
        yearPicker.setOnValueChangedListener(changeListener);
        monthPicker.setOnValueChangedListener(changeListener);
        dayPicker.setOnValueChangedListener(changeListener);
    }

    private NumberPickerView addPicker(Context context, int height) {
        NumberPickerView picker = new NumberPickerView(context);
        // Width 0 with weight 1 gives every visible picker an equal share of the row.
        addView(picker, new LayoutParams(0, height, 1));
        return picker;
    }

    /**
     * Fills the pickers and shows today's date.
     */
    public void init() {
        Calendar today = Calendar.getInstance();
        String[] years = new String[YEAR_END - YEAR_START + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(YEAR_START + i);
        }
        yearPicker.setDisplayedValues(years);
        yearPicker.setMaxValue(years.length - 1);
        // Today's year becomes an index, for example 2024 gives 123.
        yearPicker.setValue(today.get(Calendar.YEAR) - YEAR_START);

        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = formatNum(i + 1);
        }
        monthPicker.setDisplayedValues(months);
        monthPicker.setMaxValue(months.length - 1);
        monthPicker.setValue(today.get(Calendar.MONTH));

        // The days must be listed for the shown month before today's day index can be set.
        refreshDays();
        dayPicker.setValue(today.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * Lists the days of the picked month, keeping the picked day where the month has it.
     */
    private void refreshDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(YEAR_START + yearPicker.getValue(), monthPicker.getValue(), 1);
        // getActualMaximum gives the month's real length, leap years included. February 2024 gives
        // 29 entries and February 2023 gives 28.
        String[] days = new String[month.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < days.length; i++) {
            days[i] = formatNum(i + 1);
        }
        // The old index is read before the list is replaced and then clamped to the new last
        // index. For example, 31 March is index 30; moving to April, which has 30 days, clamps it
        // to 29, the 30th.
        int day = dayPicker.getValue();
        dayPicker.refreshByNewDisplayedValues(days);
        dayPicker.setValue(Math.min(day, days.length - 1));
    }

    public void showDay(boolean isShowDay) {
        // GONE frees the day picker's share of the row, so year and month split the width. The
        // hidden day is still part of every reported date.
        dayPicker.setVisibility(isShowDay ? VISIBLE : GONE);
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }

    private String formatNum(int num) {
        // Pads one-digit numbers with a leading zero: 5 gives "05" and 12 stays "12".
        return num < 10 ? "0" + num : num + "";
    }
}
