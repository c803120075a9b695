/*
 * Applies the hour and minute from a MaterialTimePicker to the create-request view model when its
 * confirm view is clicked. Position 0 updates startTime and its display text. Any other position
 * updates endTime and its text, each formatted with DateUtils.TIME_FORMAT.
 */
package app.request.callbacks;

import android.view.View;

import field.service.schedule.management.software.request.ui.CreateRequestActivity;

import app.request.viewmodel.CreateRequestViewModel;
import app.util2.DateUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.timepicker.MaterialTimePicker;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int position;
    public final CreateRequestActivity activity;
    public final MaterialTimePicker timePickerDialog;

    @Override
    public final void onClick(View it) {
        int $position = this.position;
        CreateRequestActivity this_createTimePickerDialog = this.activity;
        MaterialTimePicker $timePickerDialog1 = this.timePickerDialog;
        CreateRequestActivity.Companion companion = CreateRequestActivity.Companion;
        Intrinsics.checkNotNullParameter(this_createTimePickerDialog, "this$0");
        Intrinsics.checkNotNullParameter($timePickerDialog1, "$timePickerDialog1");
        Calendar selectedCal = Calendar.getInstance();
        CreateRequestViewModel viewModel = this_createTimePickerDialog.getViewModel();
        // The picked time is placed onto the day already stored in startTime or endTime, so the
        // earlier picked date is kept. For example, endTime at 5 March 00:00 with 09:30 picked
        // gives 5 March 09:30.
        selectedCal.setTimeInMillis($position == 0 ? viewModel.startTime : viewModel.endTime);
        // Seconds and milliseconds come from the stored value. After DateSetListener they are
        // zero, so the result lands exactly on the minute.
        selectedCal.set(Calendar.HOUR_OF_DAY, $timePickerDialog1.getHour());
        selectedCal.set(Calendar.MINUTE, $timePickerDialog1.getMinute());
        String timeStr;
        MutableLiveData<String> timeLiveData;
        if ($position == 0) {
            timeStr = DateUtils.INSTANCE.format(selectedCal.getTimeInMillis(), DateUtils.TIME_FORMAT);
            // Unlike the date picker, no comparison is made here, so the start time can end up
            // after the end time on the same day.
            this_createTimePickerDialog.getViewModel().startTime = selectedCal.getTimeInMillis();
            timeLiveData = this_createTimePickerDialog.getViewModel().getStartTimeText();
        } else {
            timeStr = DateUtils.INSTANCE.format(selectedCal.getTimeInMillis(), DateUtils.TIME_FORMAT);
            this_createTimePickerDialog.getViewModel().endTime = selectedCal.getTimeInMillis();
            timeLiveData = this_createTimePickerDialog.getViewModel().getEndTimeText();
        }
        // The millisecond field is written before the LiveData, so observers of the text already
        // see the new time in the view model.
        timeLiveData.setValue(timeStr);
    }

    public TimePickerClickListener(int position, CreateRequestActivity createRequestActivity, MaterialTimePicker timePickerDialog) {
        this.position = position;
        this.activity = createRequestActivity;
        this.timePickerDialog = timePickerDialog;
    }
}
