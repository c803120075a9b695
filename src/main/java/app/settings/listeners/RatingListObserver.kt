/*
 * Passes each new list of ratings to the review list's adapter and switches the empty-state view
 * on or off. The shared progress dialog is dismissed and cleared only when the list has items.
 */
package app.settings.listeners

import androidx.lifecycle.Observer
import app.adapter.RatingListAdapter
import app.model.RatingBean
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.settings.ui.RatingAndReviewActivity

class RatingListObserver(
    private val activity: RatingAndReviewActivity
) : Observer<List<RatingBean>> {
    override fun onChanged(t: List<RatingBean>) {
        if (t.isNotEmpty()) {
            if (LoadingDialogManager.progressDialog?.isShowing == true) {
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
            }
        }
        (activity.binding.reviewList.adapter as RatingListAdapter).submitList(t)
        // An empty list shows the empty state but leaves any progress dialog on screen.
        activity.binding.setShowEmpty(t.isEmpty())
    }
}
