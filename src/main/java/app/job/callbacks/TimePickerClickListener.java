/*
 * Applies the time chosen in a material time picker to the create-visit view model. The picked
 * hour and minute are combined with the preferred date. pickerMode 0 then sets the start time and
 * any other value sets the end time, keeping the end from falling before the start.
 */
package app.job.callbacks;

import android.view.View;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.CreateVisitActivity;

import java.util.Calendar;

import androidx.lifecycle.MutableLiveData;
import app.util2.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.timepicker.MaterialTimePicker;

/*
 Callback for the time picker buttons
 */
public final class TimePickerClickListener implements View.OnClickListener {
    /**
     * 0 selects the start-time field; every other value is treated as the end-time field.
     */
    public final int pickerMode;
    public final CreateVisitActivity visitActivity;
    public final MaterialTimePicker timePickerDialog;

    public TimePickerClickListener(CreateVisitActivity createVisitActivity, MaterialTimePicker timePicker, int i) {
        this.visitActivity = createVisitActivity;
        this.timePickerDialog = timePicker;
        this.pickerMode = i;
    }

    @Override
    public final void onClick(View view) {
        MutableLiveData value;
        CreateVisitActivity createVisitActivity = this.visitActivity;
        MaterialTimePicker timePicker = this.timePickerDialog;
        int i = this.pickerMode;
        CreateVisitActivity.Companion companion = CreateVisitActivity.Companion;
        Intrinsics.checkNotNullParameter(createVisitActivity, "this$0");
        Intrinsics.checkNotNullParameter(timePicker, "$timePickerDialog1");
        Calendar instance = Calendar.getInstance();
        DateUtils dateUtils = DateUtils.INSTANCE;
        String str = "";
        String value2 = (String) createVisitActivity.getViewModel().getPreferredDateLive().getValue();
        if (value2 != null) {
            str = value2;
        }
        // Both times share the preferred date; a missing date is passed to toMillis as an empty
        // string.
        instance.setTimeInMillis(dateUtils.toMillis(str, DateUtils.DATE_FORMAT));
        // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE, so 24-hour values are set; seconds
        // and milliseconds keep whatever the parsed date held.
        instance.set(11, timePicker.getHour());
        instance.set(12, timePicker.getMinute());
        if (i == 0) {
            String formatMillis = dateUtils.format(instance.getTimeInMillis(), DateUtils.TIME_FORMAT);
            createVisitActivity.getViewModel().setStartTime(instance.getTimeInMillis());
            createVisitActivity.getViewModel().getPreferredTimeLive().setValue(formatMillis);
            // If the new start passes the end, the end moves forward one day at the same clock
            // time; e.g. end 09:00 and a new start of 10:00 on the same date gives an end of 09:00
            // the next day.
            if (createVisitActivity.getViewModel().getStartTime() > createVisitActivity.getViewModel().getEndTime()) {
                Calendar instance2 = Calendar.getInstance();
                instance2.setTimeInMillis(createVisitActivity.getViewModel().getEndTime());
                // Field 5 is DAY_OF_MONTH; add rolls over into the next month and year as needed.
                instance2.add(5, 1);
                createVisitActivity.getViewModel().setEndTime(instance2.getTimeInMillis());
                createVisitActivity.getViewModel().getEndTimeLive().setValue(dateUtils.format(instance2.getTimeInMillis(), DateUtils.TIME_FORMAT));
                return;
            }
            return;
        }
        String formatMillis2 = dateUtils.format(instance.getTimeInMillis(), DateUtils.TIME_FORMAT);
        // An end before the start is rejected with a message and nothing is stored; an end equal
        // to the start is accepted.
        if (instance.getTimeInMillis() < createVisitActivity.getViewModel().getStartTime()) {
            createVisitActivity.getViewModel().getMessageLive().setValue(Integer.valueOf(R.string.msg_end_time_greater_than_start_time));
            return;
        }
        createVisitActivity.getViewModel().setEndTime(instance.getTimeInMillis());
        value = createVisitActivity.getViewModel().getEndTimeLive();
        value.setValue(formatMillis2);
    }
}
