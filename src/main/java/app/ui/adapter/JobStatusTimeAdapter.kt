/*
 * Shows a job's status history as a list, one row per entry, with the entry's time, an icon and a
 * label for its status. Each bind makes the row's container visible again, then lets the status
 * decide the icon and label and whether the container is hidden. Taps on a visible container pass
 * the holder's current adapter position to the callback given to the constructor.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.ui.binding.ListItemBinding
import app.util2.BindingViewHolder
import app.util2.DateUtils
import com.velrevo.model.StatusJobHistories
import field.service.schedule.management.software.R

/**
 * The same list is handed to the base adapter with the row layout and kept here, so binding can
 * index it directly.
 */
class JobStatusTimeAdapter(
    private val list: ArrayList<StatusJobHistories>,
    private val callback: (position: Int) -> Unit,
) : BaseBindingAdapter<StatusJobHistories>(list, R.layout.item_job_status_time_update) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder must be a BindingViewHolder whose binding is a ListItemBinding, or these
        // casts throw ClassCastException.
        val holderCustomView = holder as BindingViewHolder<*>
        // A null timestamp is formatted as 0 rather than skipped, so such a row still shows a date
        // string.
        val serviceEntryData = list[position]
        (holderCustomView.binding as ListItemBinding).detailText.text =
            DateUtils.format(serviceEntryData.timestamp ?: 0, DateUtils.DATE_FORMAT)
        (holder.binding as ListItemBinding).rowContainer.visibility = View.VISIBLE
        // The container was set visible just above because holders are reused, so a row hidden for
        // one status must not stay hidden when bound to another. The branches for creation,
        // change, scheduling and task end hide it again. Any status not listed here sets no icon
        // or label in this method.
        when (serviceEntryData.status) {

            "changed_at", "created_at" -> {
                (holder.binding as ListItemBinding).thumbImage.setImageResource(R.drawable.icn_job_schedule_done)
                (holder.binding as ListItemBinding).nameText.text =
                    (holder.binding as ListItemBinding).root.context.getString(R.string.lbl_visit_schedule)
                (holder.binding as ListItemBinding).rowContainer.visibility = View.GONE
            }

            "on_the_way_at" -> {
                (holder.binding as ListItemBinding).thumbImage.setImageResource(R.drawable.icn_staff_on_way_done)
                (holder.binding as ListItemBinding).nameText.text =
                    (holder.binding as ListItemBinding).root.context.getString(R.string.lbl_on_the_way)
            }

            "staff_reached_at" -> {
                (holder.binding as ListItemBinding).thumbImage.setImageResource(R.drawable.icn_staff_reached_done)
                (holder.binding as ListItemBinding).nameText.text =
                    (holder.binding as ListItemBinding).root.context.getString(R.string.btn_reached_destination)
            }

            "scheduled_at" -> {
                (holder.binding as ListItemBinding).thumbImage.setImageResource(R.drawable.icn_job_schedule_done)
                (holder.binding as ListItemBinding).nameText.text =
                    (holder.binding as ListItemBinding).root.context.getString(R.string.lbl_visit_schedule)
                (holder.binding as ListItemBinding).rowContainer.visibility = View.GONE
            }

            "service_started_at" -> {
                (holder.binding as ListItemBinding).thumbImage.setImageResource(R.drawable.icn_job_start_done)
                (holder.binding as ListItemBinding).nameText.text =
                    (holder.binding as ListItemBinding).root.context.getString(R.string.lbl_visit_started)
            }

            "task_ended_at" -> {
                (holder.binding as ListItemBinding).rowContainer.visibility = View.GONE
                (holder.binding as ListItemBinding).thumbImage.setImageResource(R.drawable.icn_job_finished_done)
                (holder.binding as ListItemBinding).nameText.text =
                    (holder.binding as ListItemBinding).root.context.getString(R.string.lbl_visit_finished)

            }
        }
        (holder.binding as ListItemBinding).rowContainer.setOnClickListener(
            HolderRemoveClickListener(this, holder)
        )

    }

    /**
     * A new listener is attached on every bind, so the one on a container always belongs to its
     * current holder.
     */
    class HolderRemoveClickListener(
        private val adapter: JobStatusTimeAdapter,
        private val holder: BindingViewHolder<*>
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The position is read when the tap happens, so it follows rows that moved after
            // binding. A hidden container takes no taps, so only the on-the-way, reached and
            // started rows can report one.
            adapter.callback.invoke(holder.adapterPosition)
        }
    }
}
