/*
 * Turns the picker's selection into the coupon end time. onConfirm writes a display string to the
 * activity's end-time view and a server-format string into its endTime field, then closes the
 * picker.
 */
package com.tortetix.sgch.module.business.activity;

import com.tortetix.sgch.R;

import app.dialog.DatePickerDialog;

import java.util.Locale;

import app.util2.CommonUtils;

/**
 * Closes the end-time picker and clears the activity's reference on every path. The confirm
 * callback is the one that writes the chosen time.
 */
public class DatePickerDialogListener implements DatePickerDialog.DatePickerListener {

    private final CreateCouponActivity activity;

    public DatePickerDialogListener(CreateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DatePickerDialog dialog) {
        dialog.dismiss();
        CreateCouponActivity.setDatePicker(this.activity, null);
    }

    @Override
    public void onCancel(DatePickerDialog dialog) {
        dialog.dismiss();
        CreateCouponActivity.setDatePicker(this.activity, null);
    }

    @Override
    public void onConfirm(DatePickerDialog dialog) {
        // The activity's picker field is still set here because it is cleared only at the end of
        // this method.
        int[] selectedDate = CreateCouponActivity.getDatePicker(this.activity).getSelectedDate();
        CreateCouponActivity.getEndTimeView(this.activity).setTextColor(CommonUtils.getColorCompat(CreateCouponActivity.getThemeContext(this.activity), R.color.textColor_39));
        CreateCouponActivity.getEndTimeView(this.activity).setText(String.format(Locale.CHINA, "%d年%d月%d日%d时", selectedDate[0], selectedDate[1], selectedDate[2], selectedDate[3]));
        // Month, day and hour are padded to two digits, and minutes and seconds are fixed at 59,
        // so 3, 7 and 9 become "-03-07 09:59:59" after the year; the display text above stays
        // unpadded.
        CreateCouponActivity.setEndTime(this.activity,
                selectedDate[0] +
                "-" +
                (selectedDate[1] < 10 ? "0" + selectedDate[1] : selectedDate[1]) +
                "-" +
                (selectedDate[2] < 10 ? "0" + selectedDate[2] : selectedDate[2]) +
                " " +
                (selectedDate[3] < 10 ? "0" + selectedDate[3] : selectedDate[3]) +
                ":" +
                "59" +
                ":" +
                "59");
        dialog.dismiss();
        CreateCouponActivity.setDatePicker(this.activity, null);
    }
}
