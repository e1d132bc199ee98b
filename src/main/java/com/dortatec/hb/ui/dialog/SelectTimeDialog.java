/*
 * Presents a bottom-sliding picker for a date, a time of day and a long-term flag, and hands all
 * three to a listener when complete is clicked. init runs from onCreateView after binding. It sets
 * date to today and keeps it in step with the calendar through the calendar's change listener. The
 * time is read from SelectTimeView at the moment of the click, and the flag is read from the
 * checkbox.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.SelectTimeView;
import com.dortatec.hb.ui.view.dateview.view.GregorianLunarCalendarView;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SelectTimeDialog extends BottomBaseDialog<SelectTimeDialog> {

    public interface OnTimeSelected {
        /**
         * longTime is the checkbox state, date is a yyyy-MM-dd string and oclock is whatever
         * SelectTimeView.getSelectedTime returns.
         */
        void selectTime(boolean longTime, String date, String oclock);
    }

    private Context context;
    @BindView(R.id.longTimeValid)
    CheckBox longTimeValid;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.calendar_view)
    GregorianLunarCalendarView calendarView;
    @BindView(R.id.selectTimeView)
    SelectTimeView selectTimeView;

    private OnTimeSelected listener;
    /**
     * Null until init runs in onCreateView; after that it is always a yyyy-MM-dd string.
     */
    private String date;

    public SelectTimeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(context, R.layout.dialog_select_time, null);
        ButterKnife.bind(this, inflate);
        init();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    @OnClick({R.id.complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complete:
                // Without a listener the click only closes the dialog.
                if (listener != null) {
                    listener.selectTime(longTimeValid.isChecked(), date, selectTimeView.getSelectedTime());
                }
                break;
        }
        dismiss();
    }

    private void init() {
        calendarView.init();
        // This is the value sent when the user confirms without touching the calendar.
        // Locale.CHINA fixes the formatting regardless of the device locale.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        calendarView.setOnDateChangedListener(new GregorianLunarCalendarView.OnDateChangedListener() {
            @Override
            public void onDateChanged(GregorianLunarCalendarView.CalendarData calendarData) {
                // Calendar.MONTH counts from 0, hence the +1. A month field of 2 becomes 3 and is
                // written as 03, and a day of 15 stays 15, giving the same yyyy-MM-dd shape as the
                // default.
                date = formatNum(calendarData.getCalendar().get(Calendar.YEAR)) +
                        "-" + formatNum((calendarData.getCalendar().get(Calendar.MONTH)) + 1) +
                        "-" + formatNum(calendarData.getCalendar().get(Calendar.DAY_OF_MONTH));
            }
        });
    }

    /**
     * Pads to two digits: 7 gives 07 and 12 stays 12, while a four-digit year passes through
     * unchanged.
     */
    private String formatNum(int num) {
        return num < 10 ? "0" + num : num + "";
    }

    public void setOnTimeSelected(OnTimeSelected listener) {
        this.listener = listener;
    }
}
