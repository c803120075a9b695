package app.job.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util2.DateUtils;
import field.service.schedule.management.software.job.ui.CreateVisitActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * Stores the picked day as local midnight in the view model, resets the selected dates to that
 * single day and clears the times picked for the previous day.
 */
public final class VisitDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CreateVisitActivity activity;

    public VisitDateSetListener(CreateVisitActivity createVisitActivity) {
        this.activity = createVisitActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        CreateVisitActivity this$0 = this.activity;
        CreateVisitActivity.Companion companion = CreateVisitActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Calendar calendar = Calendar.getInstance();
        // The month is zero-based, as DatePicker delivers it; for example, 5 means June.
        calendar.set(year, month, dayOfMonth);
        calendar.set(year, month, dayOfMonth);
        // Sets the hour of day to 0 and clears minutes, seconds and milliseconds, so every pick of
        // the same day gives the same millis value.
        calendar.set(11, 0);
        calendar.clear(12);
        calendar.clear(13);
        calendar.clear(14);
        String logMessage = Intrinsics.stringPlus("==>", calendar.getTimeInMillis());
        Intrinsics.checkNotNullParameter("exampleApp_log_tag", "tag");
        Intrinsics.checkNotNullParameter(logMessage, "string");
        String format = DateUtils.INSTANCE.format(calendar.getTimeInMillis(), DateUtils.DATE_FORMAT);
        this$0.getViewModel().selectedDate = calendar.getTimeInMillis();
        this$0.getViewModel().getPreferredDateLive().setValue(format);
        // Times picked for the previous day don't carry over: they are picked again for this one.
        this$0.getViewModel().setStartTime(0L);
        this$0.getViewModel().setEndTime(0L);
        this$0.getViewModel().getPreferredTimeLive().setValue(null);
        this$0.getViewModel().getEndTimeLive().setValue(null);
        // The list is cleared first so that it holds at most one entry: the newly chosen date.
        this$0.getViewModel().dateMillisList.clear();
        if (this$0.getViewModel().selectedDate > 0) {
            this$0.getViewModel().dateMillisList.add(Long.valueOf(this$0.getViewModel().selectedDate));
        }
    }
}
