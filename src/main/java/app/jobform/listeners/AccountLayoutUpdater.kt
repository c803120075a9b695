/*
 * Adjusts the account chips area of JobFormActivity to match a comma-separated selection string.
 * An empty or null selection shows the placeholder on a thin bordered background. Otherwise the
 * parts go to the RecyclerView's adapter and the border is removed. In both cases the shared
 * containerParams and listParams are changed in place and reassigned, so the views lay out again.
 */
package app.jobform.listeners

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import field.service.schedule.management.software.R
import app.payment.click.AccountSetupSelectedAdapter
import field.service.schedule.management.software.jobForms.ui.JobFormActivity

class AccountLayoutUpdater( private val list: RecyclerView,
                            private val placeholder: AppCompatTextView,
                            private val container: LinearLayout,
                            private val activity: JobFormActivity,
                            private val containerParams: LinearLayout.LayoutParams,
                            private val chipContainer: LinearLayout,
                            private val listParams: LinearLayout.LayoutParams,
                            private val hint: AppCompatTextView): ((String?) -> Unit) {
    override fun invoke(selectedChoice: String?) {
        // For an empty selection the list is hidden and the container margins are 20dp left, 10dp
        // top, 20dp right and 0 bottom.
        if (selectedChoice.isNullOrEmpty()) {
            list.visibility = View.GONE
            placeholder.visibility = View.VISIBLE
            container.background = ContextCompat.getDrawable(
                activity,
                R.drawable.bg_round_border_dark_blue_thin
            )
            containerParams.setMargins(
                activity.resources.getDimension(R.dimen.dimen_20dp).toInt(),
                activity.resources.getDimension(R.dimen.dimen_10dp).toInt(),
                activity.resources.getDimension(R.dimen.dimen_20dp).toInt(),
                0
            )
            chipContainer.layoutParams=containerParams
        }
        else {
            // INVISIBLE keeps the placeholder's space in the layout. The split does not trim, so
            // "A, B" submits "A" and " B". The adapter must be an AccountSetupSelectedAdapter or
            // the cast throws.
            placeholder.visibility = View.INVISIBLE
            (list.adapter as AccountSetupSelectedAdapter).submitList(
                selectedChoice.split(",").toList()
            )
            container.background = null
            containerParams.setMargins(
                activity.resources.getDimension(R.dimen.dimen_10dp).toInt(),
                activity.resources.getDimension(R.dimen.dimen_10dp).toInt(),
                activity.resources.getDimension(R.dimen.dimen_20dp).toInt(),
                0
            )
            chipContainer.layoutParams=containerParams
        }
        // The left margin is 0 when the selection is empty and 10dp otherwise. These params go to
        // the hint view, not to the list.
        listParams.setMargins(
            if (selectedChoice.isNullOrEmpty()) 0
            else activity.resources.getDimension(R.dimen.dimen_10dp).toInt(),
            activity.resources.getDimension(R.dimen.dimen_4dp).toInt(),
            activity.resources.getDimension(R.dimen.dimen_20dp).toInt(),
            activity.resources.getDimension(R.dimen.dimen_4dp).toInt()
        )
        hint.layoutParams=listParams
    }

}
