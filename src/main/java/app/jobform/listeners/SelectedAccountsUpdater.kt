/*
 * Switches a selected-accounts field between its empty and filled looks whenever a comma-separated
 * selection string arrives. A null or empty value hides the list, shows the hint and gives the
 * container a thin dark-blue border. A non-empty value splits on commas into list items, shows the
 * list and removes the border. Both branches mutate the same two LayoutParams objects and reassign
 * them, so their margins always match the latest call.
 */
package app.jobform.listeners

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.payment.click.AccountSetupSelectedAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.jobForms.ui.JobFormActivity

/**
 * The recyclerView's adapter must be an AccountSetupSelectedAdapter, or the casts below throw
 * ClassCastException.
 */
class SelectedAccountsUpdater(private val recyclerView: RecyclerView,private val hint: AppCompatTextView,private val flSelectedAccountList:LinearLayout,private val jobFormActivity: JobFormActivity,private val containerParams2:LinearLayout.LayoutParams,private val containerParams:LinearLayout,private val containerParams1:LinearLayout.LayoutParams,private val accountSetupList:AppCompatTextView):Function1<String?, Unit> {
    override fun invoke(selectedValue: String?) {
        if (selectedValue.isNullOrEmpty()) {
            recyclerView.visibility = View.GONE
            hint.visibility = View.VISIBLE
            (recyclerView.adapter as AccountSetupSelectedAdapter).submitList(selectedValue?.split(",")?.toMutableList() ?: emptyList())
            flSelectedAccountList.background = ContextCompat.getDrawable(
            jobFormActivity,
            R.drawable.bg_round_border_dark_blue_thin
                       )
            // Empty state margins for the container are 20dp left, 10dp top, 20dp right and 0
            // bottom; getDimension yields pixels, which toInt truncates.
            containerParams2.setMargins(
            jobFormActivity.resources.getDimension(R.dimen.dimen_20dp)
            .toInt(),
            jobFormActivity.resources.getDimension(R.dimen.dimen_10dp)
            .toInt(),
            jobFormActivity.resources.getDimension(R.dimen.dimen_20dp)
            .toInt(),
            0
                                       )
                   containerParams.layoutParams = containerParams2
                   // While empty, the label has no left margin, 4dp top and bottom margins and a
                   // 20dp right margin.
                   containerParams1.setMargins(
            0,
            jobFormActivity.resources.getDimension(R.dimen.dimen_4dp)
            .toInt(),
            jobFormActivity.resources.getDimension(R.dimen.dimen_20dp)
            .toInt(),
            jobFormActivity.resources.getDimension(R.dimen.dimen_4dp)
            .toInt()
                                              )
                   accountSetupList.layoutParams = containerParams1
               } else {
                   // INVISIBLE rather than GONE keeps the hint's space in the layout while the
                   // list is showing.
                   hint.visibility = View.INVISIBLE
                   // The list is shown and the next line splits a value such as "a,b" into two
                   // adapter items.
                   recyclerView.visibility = View.VISIBLE
                   (recyclerView.adapter as AccountSetupSelectedAdapter).submitList(selectedValue.split(",").toMutableList())
                   flSelectedAccountList.background = null
                   // The filled state narrows the container's left margin from 20dp to 10dp, and
                   // the label gains a 10dp left margin.
                   containerParams2.setMargins(
            jobFormActivity.resources.getDimension(R.dimen.dimen_10dp)
            .toInt(),
            jobFormActivity.resources.getDimension(R.dimen.dimen_10dp)
            .toInt(),
            jobFormActivity.resources.getDimension(R.dimen.dimen_20dp)
            .toInt(),
            0
                                       )
                   containerParams.layoutParams = containerParams2
                   containerParams1.setMargins(
            jobFormActivity.resources.getDimension(R.dimen.dimen_10dp)
            .toInt(),
            jobFormActivity.resources.getDimension(R.dimen.dimen_4dp)
            .toInt(),
            jobFormActivity.resources.getDimension(R.dimen.dimen_20dp)
            .toInt(),
            jobFormActivity.resources.getDimension(R.dimen.dimen_4dp)
            .toInt()
                                              )
                   accountSetupList.layoutParams = containerParams1
               }
    }
}
