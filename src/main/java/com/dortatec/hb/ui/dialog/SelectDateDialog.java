/*
 * Bottom sheet that lets the user pick a date on a GregorianLunarCalendarView and returns it as
 * zero-padded strings. onCreateView inflates the layout, binds the views and calls init. init
 * seeds year, month, day and the combined year-month-day string with today's date, then keeps them
 * in step through the calendar's change callback. Pressing complete passes the four current
 * strings to the OnDateSelected listener if one is set, and the dialog dismisses on every click.
 * setDesc and showDay only take effect once the views are bound.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.dateview.view.GregorianLunarCalendarView;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.Calendar;

public class SelectDateDialog extends BottomBaseDialog<SelectDateDialog> {

    @BindView(R.id.calendar_view)
    GregorianLunarCalendarView calendarView;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.complete)
    TextView complete;
    private Context context;
    private String date;
    private String year;
    private String month;
    private String day;

    public SelectDateDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void setUiBeforShow() {

    }
    public interface OnDateSelected{
        void selectDate(String date,String year,String month,String day);
    }
    private OnDateSelected listener;
    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());

        View mView = View.inflate(context, R.layout.dialog_select_date, null);
        ButterKnife.bind(this, mView);
        init();
        return mView;
    }


    @OnClick({R.id.complete})
    public void onClick(View v) {
        // Any other click skips the callback but still reaches dismiss below.
        if(v.getId()==R.id.complete){
            if(listener!=null){
                listener.selectDate(date,year,month,day);
            }
        }
        dismiss();
    }

    private void init() {
        calendarView.init();
        // Seeding with today means that confirming without scrolling still reports a date.
        // Calendar months count from zero, hence the +1 on the next line.
        year = Calendar.getInstance().get(Calendar.YEAR)+"";
        month = formatNum(Calendar.getInstance().get(Calendar.MONTH) + 1);
        day = formatNum(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        date=year+"-"+month+"-"+day;
        calendarView.setOnDateChangedListener(new GregorianLunarCalendarView.OnDateChangedListener() {
            @Override
            public void onDateChanged(GregorianLunarCalendarView.CalendarData calendarData) {
                // Each change rebuilds all three parts and date from the same calendar, so the
                // four values always describe one day.
                year=formatNum(calendarData.getCalendar().get(Calendar.YEAR));
                month=formatNum(calendarData.getCalendar().get(Calendar.MONTH)+1);
                day=formatNum(calendarData.getCalendar().get(Calendar.DAY_OF_MONTH));
                date=year+"-"+month+"-"+day;
            }
        });
    }

    public void setDesc(String desc){
        // desc is bound only in onCreateView, so calling this before the dialog has built its view
        // does nothing.
        if(this.desc!=null){
            this.desc.setText(desc);
        }
    }
    public void showDay(boolean isShowDay){
        // Like setDesc, this is ignored until onCreateView has bound calendarView.
        if(calendarView!=null){
            calendarView.showDay(isShowDay);
        }
    }
    private String formatNum(int num) {
        // Pads single digits to two characters: 7 becomes "07", while 12 stays "12".
        return num < 10 ? "0" + num : num + "";
    }


    public void setOnDateSelected(OnDateSelected listener) {
        this.listener = listener;
    }
}
