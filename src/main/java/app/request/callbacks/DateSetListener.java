/*
 * Date-picker callback for the create-request screen. It builds a start-of-day timestamp for the
 * picked day and formats it with DateUtils.DATE_FORMAT. Both values go into the
 * CreateRequestViewModel field and LiveData selected by the picker mode fixed at construction.
 * Modes 1 and 3, and any other unlisted mode, change nothing.
 */
package app.request.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import field.service.schedule.management.software.request.ui.CreateRequestActivity;

import app.util2.DateUtils;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final int pickerMode;
    public final CreateRequestActivity activity;

    @Override
    public final void onDateSet(DatePicker picker, int yr, int monthOfYear, int day) {
        Calendar $calendar = this.calendar;
        int $pickerMode = this.pickerMode;
        CreateRequestActivity this_showDatePickerDialog = this.activity;
        CreateRequestActivity.Companion companion = CreateRequestActivity.Companion;
        Intrinsics.checkNotNullParameter(this_showDatePickerDialog, "this$0");
        Calendar date = Calendar.getInstance();
        // A new Calendar receives the supplied calendar's instant, so the calendar passed in is
        // not modified when fields are overwritten below.
        date.setTimeInMillis($calendar.getTimeInMillis());
        // monthOfYear comes from the DatePicker and is zero-based, matching Calendar's month
        // field.
        date.set(yr, monthOfYear, day);
        date.set(yr, monthOfYear, day);
        // Hour is set to 0 and minute, second and millisecond are cleared, so the value is the
        // start of the picked day. For example, a base at 14:35 with 5 March picked becomes 5
        // March 00:00:00.000 in local time.
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.clear(Calendar.MINUTE);
        date.clear(Calendar.SECOND);
        date.clear(Calendar.MILLISECOND);
        String temp = Intrinsics.stringPlus("==>", Long.valueOf(date.getTimeInMillis()));
        Intrinsics.checkNotNullParameter("fieldCamp_log_tag", "tag");
        Intrinsics.checkNotNullParameter(temp, "string");
        String formattedDate = DateUtils.INSTANCE.format(date.getTimeInMillis(), DateUtils.DATE_FORMAT);
        // The picker mode selects which date of the request is updated
        switch ($pickerMode) {
            case 0:
                this_showDatePickerDialog.getViewModel().startTime = date.getTimeInMillis();
                this_showDatePickerDialog.getViewModel().getStartDate().setValue(formattedDate);
                // A start day later than the current end pulls the end date up to the same day, so
                // endTime never ends up earlier than startTime. For example, start picked as the
                // 10th with end on the 8th sets both to the 10th.
                if (this_showDatePickerDialog.getViewModel().endTime < this_showDatePickerDialog.getViewModel().startTime) {
                    this_showDatePickerDialog.getViewModel().endTime = date.getTimeInMillis();
                    this_showDatePickerDialog.getViewModel().getEndDate().setValue(DateUtils.INSTANCE.format(date.getTimeInMillis(), DateUtils.DATE_FORMAT));
                    return;
                }
                return;
            case 1:
            case 3:
            default:
                return;
            case 2:
                // Picking the end date does not check it against startTime, so an end earlier than
                // the start is accepted on this path.
                this_showDatePickerDialog.getViewModel().endTime = date.getTimeInMillis();
                this_showDatePickerDialog.getViewModel().getEndDate().setValue(formattedDate);
                return;
            case 4:
                // Mode 4 stores the day in dueDate and shows it through getDurationText. Mode 5
                // stores it in duration and shows it through getTitle.
                this_showDatePickerDialog.getViewModel().dueDate = date.getTimeInMillis();
                this_showDatePickerDialog.getViewModel().getDurationText().setValue(formattedDate);
                return;
            case 5:
                this_showDatePickerDialog.getViewModel().duration = date.getTimeInMillis();
                this_showDatePickerDialog.getViewModel().getTitle().setValue(formattedDate);
                return;
        }
    }

    public DateSetListener(Calendar calendar, int pickerMode, CreateRequestActivity createRequestActivity) {
        this.calendar = calendar;
        this.pickerMode = pickerMode;
        this.activity = createRequestActivity;
    }
}
