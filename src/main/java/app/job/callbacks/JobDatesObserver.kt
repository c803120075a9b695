package app.job.callbacks

import androidx.lifecycle.Observer
import app.job.model.JobDatesBean
import field.service.schedule.management.software.job.ui.JobDetailsActivity

/**
 * [Observer] for job dates in [JobDetailsActivity].
 *
 * Writes the `startDate` and `endDate` of the received [JobDatesBean] into
 * [JobDetailsActivity.viewModel]'s `startDateLiveData` / `endDateLiveData`.
 */
class JobDatesObserver<T>(
    private val activity: JobDetailsActivity
) : Observer<T> {

    /**
     * The value is cast to JobDatesBean; null clears both dates.
     */
    override fun onChanged(value: T) {
        val node = value as JobDatesBean?
        activity.viewModel.startDateLiveData.value = node?.startDate
        // Both dates are set every time, so a missing field replaces any earlier value with null.
        activity.viewModel.endDateLiveData.value = node?.endDate
    }
}
