/*
 * Shows invoice due-day options in a ListAdapter fed by submitted lists, and ticks the row whose
 * dueDays equals selectedDays. DiffUtil keys rows on dueDays and compares contents by equality, so
 * a changed label for the same day count updates in place. Each holder gets a root click listener
 * when it is created, and every bind also sets a rowLayout listener carrying the bound position.
 * getItem is public so that click code can read the row behind a click.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StatusRowBinding
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.InvoiceDueDaysEntity

/**
 * selectedDays can be reassigned, but rows show a new value only after they are rebound, for
 * example through a notify call.
 */
class DueDaysAdapter(
    var selectedDays: Int,
    val callback: (Int) -> Unit
) : ListAdapter<InvoiceDueDaysEntity, RecyclerView.ViewHolder>(DueDaysDiffCallback()) {

    /** Read by the screen's click handlers. */
    public override fun getItem(position: Int): InvoiceDueDaysEntity = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<StatusRowBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_dateformat,
                parent,
                false
            )
        return DueDaysViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val value = getItem(position)
        if (holder is DueDaysViewHolder) {
            holder.view.apply {

                rowLayout.setOnClickListener(
                    DueDaysClickListener(
                        this@DueDaysAdapter,
                        position
                    )
                )
                statusText.text = value.invoiceDueDays
                if (value.dueDays != selectedDays) {
                    statusIcon.visibility = View.GONE
                } else {
                    statusIcon.visibility = View.VISIBLE
                }
                // Uses currentList, the last submitted list, so the divider disappears only under
                // the final row.
                divider.visibility = if (position == currentList.lastIndex) View.GONE else View.VISIBLE

            }
        }
    }

    class DueDaysDiffCallback : DiffUtil.ItemCallback<InvoiceDueDaysEntity>() {
        override fun areItemsTheSame(
            oldItem: InvoiceDueDaysEntity,
            newItem: InvoiceDueDaysEntity
        ): Boolean {
            // Row identity is the day count, so two entries with the same dueDays are treated as
            // the same row.
            return oldItem.dueDays == newItem.dueDays
        }

        override fun areContentsTheSame(
            oldItem: InvoiceDueDaysEntity,
            newItem: InvoiceDueDaysEntity
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class DueDaysViewHolder(val view: StatusRowBinding) :
        RecyclerView.ViewHolder(view.root) {

        init {
            view.root.setOnClickListener(
                DueDaysHolderClickListener(
                    this@DueDaysAdapter,
                    this
                )
            )
        }
    }
}
