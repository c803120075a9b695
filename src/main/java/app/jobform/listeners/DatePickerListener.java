/*
 * Converts the date chosen in a DatePickerDialog into epoch milliseconds and passes it to the
 * callback.
 */
package app.jobform.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import app.job.form.ui.FormRefreshListener;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 callback;

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Function1 callback = this.callback;
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Calendar calendar = Calendar.getInstance();
        // DatePicker and Calendar both number months from 0, so month passes through unchanged;
        // the date is read in the device's default time zone.
        calendar.set(year, month, dayOfMonth);
        // Reset the time of day to midnight
        calendar.set(11, 0);
        calendar.clear(12);
        calendar.clear(13);
        calendar.clear(14);
        Intrinsics.checkNotNullParameter("sampleApp_log_tag", "tag");
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("==>", Long.valueOf(calendar.getTimeInMillis())), "string");
        // The callback gets a boxed Long, so receivers of this Function1 must expect a Long
        // holding the start of the picked day.
        callback.invoke(Long.valueOf(calendar.getTimeInMillis()));
    }

    public DatePickerListener(Function1 callback) {
        this.callback = callback;
    }
}
