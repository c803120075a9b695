/*
 * Renders notification cards from a submitted list. Each card gets an icon chosen by
 * notificationType, a highlighted background when unread, the body text and a relative timestamp
 * built from createdAt. Clicks are handled by NotificationClickListener, built from this adapter
 * and the holder, and getItem is public so click code can read the item.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.customer.model.NotificationEntity
import app.ui.binding.CardLayoutBinding
import app.util2.BindingViewHolder
import app.util2.DateUtils
import field.service.schedule.management.software.R
import java.util.Calendar

class NotificationAdapter(
    val callback: (Int, Int) -> Unit
) : ListAdapter<NotificationEntity, RecyclerView.ViewHolder>(NotificationDiffCallback()) {

    /** Read by the screen's click handlers. */
    public override fun getItem(position: Int): NotificationEntity = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<CardLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_notification,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<CardLayoutBinding>).binding
        binding.apply {
            getItem(position).run {
                icon.setImageResource(
                    notificationType.let {
                        // Known type strings map to their own drawables, and any other value falls
                        // back to the invoice-generated icon.
                        when (it) {
                            "assigned_job" ->
                                R.drawable.icn_notification_reschedule
                            "payment_received" ->
                                R.drawable.icn_notification_payment
                            "invoice_generated" ->
                                R.drawable.icn_notification_invoice_generated
                            "job_cancelled" ->
                                R.drawable.icn_notification_job_cancel
                            "job_declined" ->
                                R.drawable.icn_notification_decline
                            "job_completed" ->
                                R.drawable.icn_notification_job_complete
                            "job_started" ->
                                R.drawable.icn_notification_job_started
                            else ->
                                R.drawable.icn_notification_invoice_generated
                        }
                    }
                )

                // Only an isRead value of exactly false gets the selected-style drawable. Every
                // other value gets plain white, so a recycled card never keeps the unread look.
                if (isRead == false) {
                    container.background = ContextCompat.getDrawable(
                        root.context,
                        R.drawable.bg_item_language_selected
                    )
                } else {
                    container.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.colorWhite
                        )
                    )

                }
                titleText.text = body
                // "Today"/"Yesterday" prefix with the time, otherwise date and time
                val timeContext = subtitleText.context
                // A missing createdAt becomes epoch zero, which never matches today or yesterday,
                // so it is shown as a full date and time.
                val createdTime = createdAt ?: 0L
                // Both calendars use the device's default time zone, so "today" means the local
                // calendar day, not a 24-hour window. Within one year, a notification from 23:50
                // viewed at 00:10 reads as yesterday.
                val createdCalendar = Calendar.getInstance()
                createdCalendar.timeInMillis = createdTime
                val nowCalendar = Calendar.getInstance()
                subtitleText.text =
                    if (nowCalendar.get(Calendar.YEAR) == createdCalendar.get(Calendar.YEAR) &&
                        nowCalendar.get(Calendar.DAY_OF_YEAR) == createdCalendar.get(Calendar.DAY_OF_YEAR)
                    ) {
                        timeContext.getString(R.string.title_today) + ' ' +
                                DateUtils.format(createdTime, DateUtils.TIME_FORMAT)
                    } else if (nowCalendar.get(Calendar.YEAR) != createdCalendar.get(Calendar.YEAR) ||
                        nowCalendar.get(Calendar.DAY_OF_YEAR) - createdCalendar.get(Calendar.DAY_OF_YEAR) != 1
                    ) {
                        // Reached when the years differ or the day-of-year gap is not exactly 1. A
                        // notification from day 98 seen on day 100 shows its date, and so does one
                        // from the last day of a year seen on the first day of the next, because
                        // the years differ.
                        if (nowCalendar.get(Calendar.YEAR) == createdCalendar.get(Calendar.YEAR)) {
                            DateUtils.format(createdTime, DateUtils.DATE_FORMAT) + ' ' +
                                    DateUtils.format(createdTime, DateUtils.TIME_FORMAT)
                        } else {
                            DateUtils.format(createdTime, DateUtils.DATE_FORMAT) + ' ' +
                                    DateUtils.format(createdTime, DateUtils.TIME_FORMAT)
                        }
                    } else {
                        // Only the same year with a day-of-year gap of exactly 1 lands here, for
                        // example created on day 99 and viewed on day 100.
                        timeContext.getString(R.string.lbl_yesterday) + ' ' +
                                DateUtils.format(createdTime, DateUtils.TIME_FORMAT)
                    }
                // The listener receives the holder itself rather than the position at bind time.
                root.setOnClickListener(
                    NotificationClickListener(
                        this@NotificationAdapter,
                        holder
                    )
                )
            }

        }
    }

    class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationEntity>() {
        override fun areItemsTheSame(oldItem: NotificationEntity, newItem: NotificationEntity): Boolean {
            // Identity is whole-object equality, so DiffUtil treats any changed field as a removal
            // plus an insertion rather than an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: NotificationEntity, newItem: NotificationEntity): Boolean {
            return oldItem.id == newItem.id ||
                    oldItem.isRead == newItem.isRead
        }
    }
}
