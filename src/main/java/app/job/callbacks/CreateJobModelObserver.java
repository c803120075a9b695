/*
 * Copies the observed job's scheduled date, start time and end time into the creation screen's
 * view model, both as raw millisecond fields and as formatted strings on its live data. Each value
 * is read through a null-safe chain over the model and its job entity. A missing start or end time
 * falls back to 0. The date field is assigned before its string is formatted, so the shown date
 * and selectedDateMillis agree.
 */
package app.job.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.job.viewmodel.CreateJobViewModel;
import app.util2.DateUtils;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.CreateJobActivity;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the view model's date and time values from the observed job,
 * using the current time when the job has no scheduled date.
 */
public final class CreateJobModelObserver implements Observer {
    public final CreateJobActivity activity;

    public CreateJobModelObserver(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        CreateJobActivity activity = this.activity;
        JobWithCustomerModel model = (JobWithCustomerModel) t;
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CreateJobViewModel viewModel = activity.getViewModel();
        Long scheduledDate = null;
        if (model != null) {
            JobEntity job = model.jobEntity;
            if (job != null) {
                scheduledDate = job.prefferedDate;
            }
        }

        // A null model, null job entity or null prefferedDate all lead to Calendar's current
        // instant rather than 0, unlike the time fields below.
        viewModel.selectedDateMillis = scheduledDate == null ? Calendar.getInstance().getTimeInMillis() : scheduledDate.longValue();
        MutableLiveData<String> preferredDate = activity.getViewModel().getPreferredDateLive();
        DateUtils dateUtils = DateUtils.INSTANCE;
        // The string is formatted from the field just assigned rather than from scheduledDate, so
        // the current-time fallback is what gets shown.
        preferredDate.setValue(dateUtils.format(activity.getViewModel().selectedDateMillis, DateUtils.DATE_FORMAT));
        MutableLiveData<String> preferredTime = activity.getViewModel().getPreferredTimeLive();
        long endTimeMillis = 0L;
        JobEntity startJob;
        Long startTime;
        long startMillis;
        if (model != null && (startJob = model.jobEntity) != null && (startTime = startJob.prefferedTime) != null) {
            startMillis = startTime;
        } else {
            // A missing start time becomes 0, which is formatted and shown like any other
            // millisecond value rather than left blank.
            startMillis = 0L;
        }

        preferredTime.setValue(dateUtils.format(startMillis, DateUtils.TIME_FORMAT));
        MutableLiveData<String> jobEndTime = activity.getViewModel().getJobEndTimeLive();
        JobEntity endJob;
        Long endTime;
        long endMillis;
        if (model != null && (endJob = model.jobEntity) != null && (endTime = endJob.jobEndTime) != null) {
            endMillis = endTime;
        } else {
            endMillis = 0L;
        }

        jobEndTime.setValue(dateUtils.format(endMillis, DateUtils.TIME_FORMAT));
        CreateJobViewModel timeViewModel = activity.getViewModel();
        JobEntity selectedJob;
        Long selectedStart;
        long selectedTimeMillis;
        // This repeats the start-time lookup above to fill the raw field that the view model keeps
        // next to its formatted string; both use the same 0 fallback.
        if (model != null && (selectedJob = model.jobEntity) != null && (selectedStart = selectedJob.prefferedTime) != null) {
            selectedTimeMillis = selectedStart;
        } else {
            selectedTimeMillis = 0L;
        }

        timeViewModel.selectedTimeMillis = selectedTimeMillis;
        CreateJobViewModel endViewModel = activity.getViewModel();
        if (model != null) {
            JobEntity job = model.jobEntity;
            if (job != null) {
                Long jobEnd = job.jobEndTime;
                // endTimeMillis starts at 0 and is replaced only when a job end time exists, which
                // matches the 0 fallback used for the formatted end time.
                if (jobEnd != null) {
                    endTimeMillis = jobEnd;
                }
            }
        }

        endViewModel.endTimeMillis = endTimeMillis;
    }
}
