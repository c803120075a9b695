/*
 * Removes a tapped date from the view model's selected dates, resubmits the remaining dates to the
 * list adapter and redraws the calendar so its marks match.
 */
package field.service.schedule.management.software.job.ui

import android.view.View
import app.ui.adapter.CalendarSelectedDatesAdapter

/**
 * Click handler for selected date item click to remove item
 */
class SelectedDateClickHandler(private val receiver: CreateJobActivity) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        // The position indexes the list form of selectedDates, so it must follow the same order
        // that was submitted to the adapter.
        receiver.viewModel.selectedDates.remove(receiver.viewModel.selectedDates.toList()[pos])
        (receiver.binding.selectedDatesList.adapter as CalendarSelectedDatesAdapter).submitList(
            receiver.viewModel.selectedDates.toList()
        )
        receiver.binding.calendarBinding.calendarView.notifyCalendarChanged()

        if (receiver.viewModel.selectedDates.size == 0) {
            receiver.binding.selectedDatesList.visibility = View.GONE
            receiver.binding.emptyDatesText.visibility = View.VISIBLE
        } else {
            receiver.binding.emptyDatesText.visibility = View.GONE
            receiver.binding.selectedDatesList.visibility = View.VISIBLE
        }
    }
}
