/*
 * Opens the job visit details screen for the job behind a timeline calendar event. On a tap, it
 * builds an intent from the stored view's context, adds the job id and its parent job id, and
 * starts the activity through the fragment.
 */
package app.calendar.controller;

import android.content.Intent;
import android.view.View;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenJobVisitClickListener implements View.OnClickListener {
    public final JobWithCustomerModel event;
    public final TimelineCalendarFragment fragment;
    /**
     * View captured when the listener is made; its context, not that of the clicked view, is used
     * to build the intent.
     */
    public final View view;

    public OpenJobVisitClickListener(View view, JobWithCustomerModel jobWithCustomerModel, TimelineCalendarFragment timelineCalendarFragment) {
        this.view = view;
        this.event = jobWithCustomerModel;
        this.fragment = timelineCalendarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        JobWithCustomerModel jobWithCustomerModel = this.event;
        TimelineCalendarFragment timelineCalendarFragment = this.fragment;
        Intrinsics.checkNotNullParameter(jobWithCustomerModel, "$event");
        Intrinsics.checkNotNullParameter(timelineCalendarFragment, "this$0");
        Intent intent = new Intent(view2.getContext(), JobVisitDetailsActivity.class);
        // The receiving activity reads these two extras by key, so these keys must match the ones
        // it reads.
        intent.putExtra("parent_job_id", jobWithCustomerModel.jobEntity.parentJobId);
        intent.putExtra("job_id", jobWithCustomerModel.jobEntity.id);
        // Reordering to front means an existing details activity is brought
        // forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Started from the fragment, so the launch is tied to the fragment's host activity.
        timelineCalendarFragment.startActivity(intent);
    }
}
