/*
 * Observes a Boolean for the create-request screen. It either wipes the four date and time texts
 * held by its CreateRequestViewModel or re-applies the stored start and end times through
 * setTimeRange.
 */
package app.request.callbacks;

import field.service.schedule.management.software.request.ui.CreateRequestActivity;

import app.request.viewmodel.CreateRequestViewModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ClearDatesObserver implements Observer {
    public final CreateRequestActivity activity;

    @Override
    public final void onChanged(Object T) {
        CreateRequestActivity this_observeState = this.activity;
        Boolean it = (Boolean) T;
        CreateRequestActivity.Companion companion = CreateRequestActivity.Companion;
        Intrinsics.checkNotNullParameter(this_observeState, "this$0");
        CreateRequestViewModel viewModel = this_observeState.getViewModel();
        Objects.requireNonNull(viewModel);
        // Only an exact TRUE clears. FALSE and null both fall through to the re-apply branch.
        // Clearing touches only the display LiveData, so startTime and endTime keep their old
        // millisecond values.
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            viewModel.getStartTimeText().setValue(null);
            viewModel.getStartDate().setValue(null);
            viewModel.getEndTimeText().setValue(null);
            viewModel.getEndDate().setValue(null);
            return;
        }
        // Each stored time is passed as both ends of its own setTimeRange call: the start time
        // first with false, then the end time with true.
        long startTime = viewModel.startTime;
        viewModel.setTimeRange(startTime, startTime, false);
        long endTime = viewModel.endTime;
        viewModel.setTimeRange(endTime, endTime, true);
    }

    public ClearDatesObserver(CreateRequestActivity createRequestActivity) {
        this.activity = createRequestActivity;
    }
}
