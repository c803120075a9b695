package app.job.callbacks;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.timepicker.MaterialTimePicker;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.CreateJobActivity;

import java.util.Calendar;

import app.util2.DateUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a picked time to the start or the end time of a new job; mode 0 means the start time,
 * any other value means the end time.
 */
public final class CreateJobTimePickerClickListener implements View.OnClickListener {
    public final CreateJobActivity activity;
    public final MaterialTimePicker timePicker;
    public final int mode;

    public CreateJobTimePickerClickListener(CreateJobActivity activity, MaterialTimePicker timePicker, int mode) {
        this.activity = activity;
        this.timePicker = timePicker;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        {
            final CreateJobActivity s = activity;
                Object showMessage;
                MutableLiveData hVar;
                Intrinsics.checkNotNullParameter(s, "this$0");
                Intrinsics.checkNotNullParameter(timePicker, "$timePickerDialog1");
                Calendar instance = Calendar.getInstance();
                DateUtils dateUtils = DateUtils.INSTANCE;
                String value = (String) s.getViewModel().getPreferredDateLive().getValue();
                // The picked hour and minute are set on the selected date; a missing date is
                // passed as an empty string to the parser.
                instance.setTimeInMillis(dateUtils.toMillis(value == null ? "" : value, DateUtils.DATE_FORMAT));
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE.
                instance.set(11, timePicker.getHour());
                instance.set(12, timePicker.getMinute());
                if (mode == 0) {
                    String j = dateUtils.format(instance.getTimeInMillis(), DateUtils.TIME_FORMAT);
                    s.getViewModel().selectedTimeMillis = instance.getTimeInMillis();
                    s.getViewModel().getPreferredTimeLive().setValue(j);
                    // An end time equal to or after the new start is left unchanged.
                    if (s.getViewModel().selectedTimeMillis <= s.getViewModel().endTimeMillis) {
                        return;
                    }
                    // Start moved past the end: push the end time one day forward
                    Calendar instance2 = Calendar.getInstance();
                    instance2.setTimeInMillis(s.getViewModel().endTimeMillis);
                    // Field 5 is DAY_OF_MONTH. An end at 09:00 with a new start at 10:00 becomes
                    // 09:00 on the next day; only one day is ever added.
                    instance2.add(5, 1);
                    s.getViewModel().endTimeMillis = instance2.getTimeInMillis();
                    showMessage = dateUtils.format(instance2.getTimeInMillis(), DateUtils.TIME_FORMAT);
                    hVar = s.getViewModel().getJobEndTimeLive();
                } else {
                    showMessage = dateUtils.format(instance.getTimeInMillis(), DateUtils.TIME_FORMAT);
                    // An end before the start is rejected: the error message is posted and
                    // endTimeMillis is left unchanged.
                    if (instance.getTimeInMillis() < s.getViewModel().selectedTimeMillis) {
                        hVar = s.getViewModel().getErrorMessage();
                        showMessage = R.string.msg_end_time_greater_than_start_time;
                    } else {
                        s.getViewModel().endTimeMillis = instance.getTimeInMillis();
                        hVar = s.getViewModel().getJobEndTimeLive();
                    }
                }
                // The same LiveData slot carries either a formatted time string or a string
                // resource id, depending on which branch ran.
                hVar.setValue(showMessage);

        }
    }
}
