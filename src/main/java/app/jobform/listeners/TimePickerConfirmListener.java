/*
 * Turns the hour and minute confirmed in a MaterialTimePicker into epoch milliseconds and passes
 * them to a callback.
 */
package app.jobform.listeners;

import android.view.View;

import app.job.form.ui.FormRefreshListener;

import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import com.google.android.material.timepicker.MaterialTimePicker;

public final class TimePickerConfirmListener implements View.OnClickListener {
    public final MaterialTimePicker timePickerDialog;
    public final Function1 callback;

    public TimePickerConfirmListener(MaterialTimePicker dVar, Function1 function1) {
        this.timePickerDialog = dVar;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(timePickerDialog, "$timePickerDialog1");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Calendar instance = Calendar.getInstance();
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE. Date, seconds and millis
        // stay at the current moment. Picking 14:30 at 09:12:45 today yields today's 14:30:45 plus
        // current millis.
        instance.set(11, timePickerDialog.getHour());
        instance.set(12, timePickerDialog.getMinute());
        this.callback.invoke(instance.getTimeInMillis());
    }
}
