/*
 * Shows a list of LocalDate values as rows of formatted date text, each with an icon that reports
 * its row's position. ListAdapter diffs each submitted list with DateDiffCallback, which matches
 * rows by their epoch millis. onCreateViewHolder wraps the inflated row in a BindingViewHolder,
 * and onBindViewHolder fills in the text and attaches the icon's click listener.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextBinding
import app.util2.BindingViewHolder
import app.util2.DateUtils
import app.extensions.toEpochMillis
import field.service.schedule.management.software.R
import java.time.LocalDate

class CalendarSelectedDatesAdapter(@JvmField val onDateClick: (pos:Int) -> Unit) :
    ListAdapter<LocalDate, RecyclerView.ViewHolder>(DateDiffCallback()) {

    class DateDiffCallback : DiffUtil.ItemCallback<LocalDate>() {
        override fun areItemsTheSame(oldItem: LocalDate, newItem: LocalDate): Boolean {
            // Two dates count as the same row when toEpochMillis gives the same value, so a date
            // that appears twice in a list is matched as the same item.
            return oldItem.toEpochMillis() == newItem.toEpochMillis()
        }

        override fun areContentsTheSame(oldItem: LocalDate, newItem: LocalDate): Boolean {
            // Returning false marks every matched date as changed, so each one is rebound on every
            // submitList even when the value is identical.
            return false
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<IconTextBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_calendar_selected_dates,
                parent,
                false
            )
        )
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<IconTextBinding>).apply {
            val item = getItem(position)
            binding.text.text = DateUtils.format(item.toEpochMillis(), DateUtils.DATE_FORMAT)
            // The position is read from the holder at click time, so it follows rows that shift.
            binding.icon.setOnClickListener { view ->
                val currentPosition = holder.adapterPosition
                // adapterPosition is NO_POSITION when the row is being removed or the adapter has
                // changed before the next layout, and such taps are dropped; otherwise the current
                // position goes to PositionOnlyClickListener together with this adapter.
                if (currentPosition != RecyclerView.NO_POSITION) PositionOnlyClickListener(this@CalendarSelectedDatesAdapter, currentPosition).onClick(view)
            }
        }
    }
}
