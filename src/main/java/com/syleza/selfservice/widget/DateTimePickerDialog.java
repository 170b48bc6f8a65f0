/*
 * Shows an alert dialog holding a date picker and a time picker, keeps the chosen values as
 * formatted strings, and passes them to a listener when the positive button is pressed. showDialog
 * inflates the layout, initialises the pickers that are shown and hides the rest. The pickers'
 * change listeners keep dateValue and timeValue current, so the button handler only reads those
 * fields. The public entry point showPicker shows the date part alone, so timeValue is never
 * filled and the listener receives it empty.
 */
package com.syleza.selfservice.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.syleza.selfservice.lib.LayoutResources;
import com.syleza.selfservice.lib.ViewIds;

import java.util.Calendar;

public class DateTimePickerDialog {

    private final Context context;
    /**
     * The date in yyyy-MM-dd form with zero-padded month and day. initDatePicker resets it each
     * time the date picker is shown again from the same instance.
     */
    private String dateValue = "";
    private String timeValue = "";
    private int hour = -1;
    private int minute = -1;


    public DateTimePickerDialog(Context context) {
        this.context = context;
    }

    private void initDatePicker(DatePicker picker) {
        Calendar ca = Calendar.getInstance();
        // Calendar months are zero-based, so one is added before padding: month index 2 becomes
        // "03", while index 10 becomes "11" with no leading zero.
        String mMonth = (ca.get(Calendar.MONTH) + 1) < 10 ? "0" + (ca.get(Calendar.MONTH) + 1) : "" + (ca.get(Calendar.MONTH) + 1);
        String mDay = ca.get(Calendar.DATE) < 10 ? "0" + ca.get(Calendar.DATE) : "" + ca.get(Calendar.DATE);
        // Set here because the change listener fires only when the user moves the picker, so
        // pressing OK without touching it still reports today's date.
        dateValue = ca.get(Calendar.YEAR) + "-" + mMonth + "-" + mDay;
        picker.init(
                ca.get(Calendar.YEAR),
                ca.get(Calendar.MONTH),
                ca.get(Calendar.DATE),
                new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Same padding as at initialisation: monthOfYear 0 with dayOfMonth 5 gives
                // "-01-05" after the year.
                final int month = (monthOfYear + 1);
                String mMonth = "";
                if(month < 10)
                    mMonth = "0" + month;
                else
                    mMonth = "" + month;
                String mDay;
                if(dayOfMonth < 10)
                    mDay = "0" + dayOfMonth;
                else
                    mDay = "" + dayOfMonth;
                dateValue = year + "-" + mMonth + "-" + mDay;
                Log.i("initDatePicker", "[" + year + "-" + mMonth + "-" + mDay + "]["
                        + view.getYear() + "-"+ (view.getMonth()+1) + "-" + view.getDayOfMonth() + "]");
            }
        }
        );
    }

    private void initTimePicker(TimePicker picker) {
        picker.setIs24HourView(true);
        String mHour = picker.getCurrentHour() < 10 ? "0" + picker.getCurrentHour() : "" + picker.getCurrentHour();
        String mMinute = picker.getCurrentMinute() < 10 ? "0" + picker.getCurrentMinute() : "" + picker.getCurrentMinute();
        // Seconds are always "00", so an hour of 9 and a minute of 30 give "09:30:00".
        timeValue = mHour + ":" + mMinute + ":" + "00";
        picker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String mHour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                String mMinute = minute < 10 ? "0" + minute : "" + minute;
                timeValue = mHour + ":" + mMinute + ":" + "00";
                Log.i("initTimePicker: ", hourOfDay + "-" + minute);
            }
        });
    }

    /**
     * showDate and showTime choose which pickers are initialised and made visible. A hidden picker
     * is not initialised, so its value field keeps its previous content.
     */
    private void showDialog(final OnDateTimeSetListener listener, boolean showDate, boolean showTime) {
        View view = LayoutInflater.from(context).inflate(LayoutResources.dialog_date_time_layout, null);
        DatePicker datePicker = (DatePicker) view.findViewById(ViewIds.dialog_date_picker);
        TimePicker timePicker = (TimePicker) view.findViewById(ViewIds.dialog_time_picker);

        if (showDate) {
            initDatePicker(datePicker);
            datePicker.setVisibility(View.VISIBLE);
        } else {
            datePicker.setVisibility(View.GONE);
        }

        if (showTime) {
            initTimePicker(timePicker);
            timePicker.setVisibility(View.VISIBLE);
        } else {
            timePicker.setVisibility(View.GONE);
        }

        AlertDialog.Builder i = new AlertDialog.Builder(context);
        i.setTitle("选择时间");
        i.setView(view);

        //确定按钮
        i.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null listener is allowed, and the dialog then just closes.
                if (listener != null) {
                    listener.onDateTimeSet(dateValue, timeValue);
                }
            }
        });

        //取消按钮
        i.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // Cancelling dismisses the dialog without notifying the listener.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        i.create().show();
    }



    /**
     * Shows the date only, so the listener gets the date string and an empty time.
     */
    public void showPicker(final OnDateTimeSetListener listener) {
        showDialog(listener, true, false);
    }


    /**
     * Receives the date as yyyy-MM-dd, and the time as HH:mm:00 or empty when the time picker was
     * not shown.
     */
    public interface OnDateTimeSetListener {
        void onDateTimeSet(String date, String time);
    }
}
