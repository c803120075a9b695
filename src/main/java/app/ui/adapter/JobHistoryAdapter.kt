/*
 * Renders a job's history entries as list rows, turning each entry's type string into an icon, a
 * message and optional extras such as a stack of staff images, a divider or a footer line.
 * ListAdapter diffs each new list with JobHistoryDiffCallback and calls onBindViewHolder for the
 * positions that changed. Taps on a row or on its staff stack all reach the single onItemAction
 * callback as (position, action, value). currentUserView is fixed at construction and switches
 * some messages between naming a person and a "you" or unnamed-staff wording. actionLabel is read
 * at bind time for converted requests.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.Analytics
import app.job.model.JobHistoryWithStaff
import app.ui.binding.StackImageBinding
import app.util2.DateUtils
import field.service.schedule.management.software.R

class JobHistoryAdapter(
    @JvmField val onItemAction: (Int, Int, Int) -> Unit,
    private val currentUserView: Boolean
) : ListAdapter<JobHistoryWithStaff, RecyclerView.ViewHolder>(
    JobHistoryDiffCallback()
) {
    /**
     * Widens ListAdapter's protected getItem to public, so code handling onItemAction can turn a
     * reported position back into its JobHistoryWithStaff. Passing NO_POSITION (-1) fails with an
     * index error.
     */
    public override fun getItem(position: Int): JobHistoryWithStaff = super.getItem(position)


    /**
     * Footer text used only by request_converted rows, where null keeps that footer hidden. It is
     * read during binding, so changing it does not redraw rows already on screen until they are
     * bound again.
     */
    var actionLabel: String? = null

    /**
     * Holds one history row. onTeamMemberClick maps stack image callbacks onto the adapter's
     * onItemAction contract.
     */
    inner class JobHistoryViewHolder(val binding: StackImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Stack image actions 0 and 1 are reported to the callback as 1 and 2
        fun onTeamMemberClick(action: Int, value: Int) {
            // Any action code other than 0 or 1 is dropped without calling onItemAction.
            when (action) {
                0 -> {
                    onItemAction(adapterPosition, 1, value)
                }

                1 -> {
                    onItemAction(adapterPosition, 2, value)
                }
            }
        }
    }

    /**
     * Holders are recycled, so the four optional views are hidden first and each branch below
     * turns on only what its entry type needs. The cast holds because onCreateViewHolder builds
     * only JobHistoryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as JobHistoryViewHolder).apply {
            val item = getItem(position)
            with(binding) {
                // Title and count show the same timestamp, once as a date and once as a time.
                titleText.text =
                    DateUtils.format(item.jobHistoryEntity.timeStamp, DateUtils.DATE_FORMAT)
                countText.text =
                    DateUtils.format(item.jobHistoryEntity.timeStamp, DateUtils.TIME_FORMAT)
                divider.visibility = View.GONE
                firstImage.visibility = View.GONE
                container.visibility = View.GONE
                footerText.visibility = View.GONE
                // Each branch below sets secondImage and subtitleText. A type outside this list
                // sets neither and only gets the date, the time and the resets above.
                when (item.jobHistoryEntity.type) {
                    "created_at" -> {
                        val type = item.jobHistoryEntity
                        // Three-way choice on request, then visit, else job. Within each case,
                        // currentUserView true picks the "by you" string with no argument, and
                        // false formats createdBy into the message.
                        subtitleText.text = if (Analytics.isRequest(type)) {
                            if (!currentUserView)
                                holder.binding.root.context.getString(
                                    R.string.msg_request_created_by,
                                    type.createdBy
                                )
                            else
                                holder.binding.root.context.getString(R.string.msg_request_created_by_you)
                        } else if (Analytics.isVisit(type)) {
                            if (!currentUserView)
                                holder.binding.root.context.getString(
                                    R.string.msg_visit_created_by,
                                    type.createdBy
                                )
                            else
                                holder.binding.root.context.getString(R.string.msg_visit_created_by_you)
                        } else {
                            if (!currentUserView)
                                holder.binding.root.context.getString(
                                    R.string.msg_job_created_by,
                                    type.createdBy
                                )
                            else
                                holder.binding.root.context.getString(R.string.msg_job_created_by_you)
                        }
                        // The same icon is used whether the entry is a request, a visit or a job.
                        secondImage.setImageResource(R.drawable.icn_create_job)
                    }

                    "scheduled_at" -> {
                        // A missing creator becomes an empty string, so the format argument is
                        // never null.
                        val creatorName = item.jobHistoryEntity.createdBy ?: ""
                        secondImage.setImageResource(R.drawable.icn_job_schedule_done)
                        if (Analytics.isRequest(item.jobHistoryEntity)) {
                            val teamSize = item.teamMembers?.size ?: 0
                            // For requests the wording depends on whether a userEntity is
                            // attached, not on team size. The staff stack is still shown whenever
                            // the team list is non-empty.
                            subtitleText.text = if (item.userEntity == null) holder.binding.root.context.getString(
                                R.string.msg_request_scheduled_staff,
                                creatorName
                            ) else holder.binding.root.context.getString(
                                R.string.msg_request_scheduled,
                                creatorName
                            )
                            if (teamSize > 0) {
                                container.visibility = View.VISIBLE
                                // The lambda routes stack taps through onTeamMemberClick, which
                                // renumbers them to actions 1 and 2.
                                holder.binding.stackImage.setImages(
                                    item.teamMembers,
                                    callback = { action: Int, value: Int ->
                                        onTeamMemberClick(action, value)
                                    })
                            }
                        } else {
                            // teamSize counts a null team list as zero.
                            val teamSize = item.teamMembers?.size ?: 0
                            // For visits and jobs, an empty team picks the _staff string. For
                            // example, a visit with three team members gets msg_visit_scheduled
                            // with the creator's name, plus a three-image stack below.
                            if (Analytics.isVisit(item.jobHistoryEntity)) {
                                subtitleText.text =
                                    if (teamSize == 0) holder.binding.root.context.getString(
                                        R.string.msg_visit_scheduled_staff,
                                        creatorName
                                    ) else holder.binding.root.context.getString(
                                        R.string.msg_visit_scheduled,
                                        creatorName
                                    )
                            } else {
                                subtitleText.text =
                                    if (teamSize == 0) holder.binding.root.context.getString(
                                        R.string.msg_job_scheduled_staff,
                                        creatorName
                                    ) else holder.binding.root.context.getString(
                                        R.string.msg_job_scheduled,
                                        creatorName
                                    )
                            }

                            // The stack is shown under the same teamSize rule that chose the
                            // wording, so "_staff" rows never show a stack.
                            if (teamSize > 0) {
                                container.visibility = View.VISIBLE
                                holder.binding.stackImage.setImages(
                                    item.teamMembers,
                                    callback = { action: Int, value: Int ->
                                        onTeamMemberClick(action, value)
                                    })
                            }
                        }
                    }

                    "changed_at" -> {
                        val creatorName = item.jobHistoryEntity.createdBy ?: ""
                        val teamSize = item.teamMembers?.size ?: 0
                        // With no team, the row reuses the scheduled wording and icon. With a
                        // team, it switches to the staff-change icon and a string that takes no
                        // name, and the stack below lists the members.
                        subtitleText.text = if (teamSize == 0) {
                            secondImage.setImageResource(R.drawable.icn_job_schedule_done)
                            if (Analytics.isVisit(item.jobHistoryEntity)) {
                                holder.binding.root.context.getString(
                                    R.string.msg_visit_scheduled_staff,
                                    creatorName
                                )
                            } else {
                                holder.binding.root.context.getString(
                                    R.string.msg_job_scheduled_staff,
                                    creatorName
                                )
                            }
                        } else {
                            secondImage.setImageResource(R.drawable.icn_job_change_staff)
                            if (Analytics.isVisit(item.jobHistoryEntity)) {
                                holder.binding.root.context.getString(R.string.msg_staff_changed_from_visit)
                            } else {
                                holder.binding.root.context.getString(R.string.msg_staff_changed)
                            }
                        }
                        if (teamSize > 0) {
                            container.visibility = View.VISIBLE
                            holder.binding.stackImage.setImages(
                                item.teamMembers,
                                callback = { action: Int, value: Int ->
                                    onTeamMemberClick(action, value)
                                })
                        }
                    }

                    "on_the_way_at" -> {
                        secondImage.setImageResource(R.drawable.icn_staff_on_way_done)
                        // isNullOrEmpty is true both for a missing userEntity and for an empty
                        // name, so either case falls back to the unnamed staff string.
                        if (item.userEntity?.name.isNullOrEmpty()) {
                            subtitleText.text =
                                holder.binding.root.context.getString(R.string.msg_on_way_staff)
                        } else {
                            subtitleText.text = holder.binding.root.context.getString(
                                R.string.msg_on_way,
                                item.userEntity?.name ?: ""
                            )
                        }
                    }

                    "service_started_at" -> {
                        secondImage.setImageResource(R.drawable.icn_job_start_done)
                        // Uses the same fallback rule as on_the_way_at, with a visit and a job
                        // variant for both the named and the unnamed case.
                        if (item.userEntity?.name.isNullOrEmpty()) {
                            subtitleText.text =
                                if (Analytics.isVisit(item.jobHistoryEntity)) {
                                    holder.binding.root.context.getString(R.string.msg_visit_started_staff)
                                } else {
                                    holder.binding.root.context.getString(R.string.msg_job_started_staff)
                                }
                        } else {
                            subtitleText.text =
                                if (Analytics.isVisit(item.jobHistoryEntity)) {
                                    holder.binding.root.context.getString(
                                        R.string.msg_visit_started,
                                        item.userEntity?.name ?: ""
                                    )
                                } else {
                                    holder.binding.root.context.getString(
                                        R.string.msg_job_started,
                                        item.userEntity?.name ?: ""
                                    )
                                }
                        }
                    }

                    "staff_reached_at" -> {
                        secondImage.setImageResource(R.drawable.icn_staff_reached_done)
                        // Only the unnamed case tells visits from jobs; a named staff member gets
                        // one shared string.
                        if (item.userEntity?.name.isNullOrEmpty()) {
                            subtitleText.text =
                                if (Analytics.isVisit(item.jobHistoryEntity)) {
                                    holder.binding.root.context.getString(R.string.msg_reached_location_staff_visit)
                                } else {
                                    holder.binding.root.context.getString(R.string.msg_reached_location_staff)
                                }
                        } else {
                            subtitleText.text = holder.binding.root.context.getString(
                                R.string.msg_reached_location,
                                item.userEntity?.name ?: ""
                            )
                        }
                    }

                    "task_ended_at" -> {
                        secondImage.setImageResource(R.drawable.icn_job_finished_done)
                        // Request, visit and job each pick a named or unnamed finished string, and
                        // every variant then shows the job notes footer.
                        if (Analytics.isRequest(item.jobHistoryEntity)) {
                            if (!item.userEntity?.name.isNullOrEmpty())
                                subtitleText.text = holder.binding.root.context.getString(
                                    R.string.msg_request_finished,
                                    item.userEntity?.name ?: ""
                                )
                            else
                                subtitleText.text = holder.binding.root.context.getString(
                                    R.string.msg_request_finished_staff,
                                )
                        } else if (Analytics.isVisit(item.jobHistoryEntity)) {
                            if (!item.userEntity?.name.isNullOrEmpty())
                                subtitleText.text = holder.binding.root.context.getString(
                                    R.string.msg_visit_finished,
                                    item.userEntity?.name ?: ""
                                )
                            else
                                subtitleText.text = holder.binding.root.context.getString(
                                    R.string.msg_visit_finished_staff,
                                )
                        } else {
                            if (!item.userEntity?.name.isNullOrEmpty())
                                subtitleText.text = holder.binding.root.context.getString(
                                    R.string.msg_job_finished,
                                    item.userEntity?.name ?: ""
                                )
                            else
                                subtitleText.text = holder.binding.root.context.getString(
                                    R.string.msg_job_finished_staff
                                )
                        }
                        // The footer has no listener of its own; tapping anywhere on the row
                        // reports action 0.
                        footerText.visibility = View.VISIBLE
                        footerText.text = holder.binding.root.context.getString(R.string.btn_view_job_notes)
                    }

                    "invoice_generated_at" -> {
                        secondImage.setImageResource(R.drawable.icn_generate_invoice_done)
                        subtitleText.text =
                            holder.binding.root.context.getString(R.string.msg_generated_invoice)
                        // Invoice, receipt and finished rows differ here only in the footer label.
                        // Which screen opens is left to whoever handles action 0.
                        footerText.visibility = View.VISIBLE
                        footerText.text =
                            holder.binding.root.context.getString(R.string.btn_view_invoice)
                    }

                    "receipt_at" -> {
                        secondImage.setImageResource(R.drawable.icn_receipt_generated)
                        subtitleText.text =
                            holder.binding.root.context.getString(R.string.msg_receipt_generated)
                        footerText.visibility = View.VISIBLE
                        footerText.text =
                            holder.binding.root.context.getString(R.string.btn_view_receipt)
                    }

                    "payment_at" -> {
                        // Payment rows have no footer; the reset at the top of the bind keeps it
                        // hidden.
                        secondImage.setImageResource(R.drawable.icn_invoice_paid_done)
                        subtitleText.text =
                            holder.binding.root.context.getString(R.string.msg_payment)
                    }

                    "cancelled_at" -> {
                        secondImage.setImageResource(R.drawable.icn_job_cancel_done)

                        // Here currentUserView true drops the name and uses the _staff string.
                        // Otherwise cancelledBy is formatted in, as an empty string when it is
                        // null.
                        if (currentUserView)
                            subtitleText.text = if (Analytics.isVisit(item.jobHistoryEntity)) {
                                holder.binding.root.context.getString(R.string.msg_visit_cancelled_staff)
                            } else {
                                holder.binding.root.context.getString(R.string.msg_job_cancelled_staff)
                            }
                        else
                            subtitleText.text = if (Analytics.isVisit(item.jobHistoryEntity)) {
                                holder.binding.root.context.getString(
                                    R.string.msg_visit_cancelled,
                                    item.jobHistoryEntity.cancelledBy ?: ""
                                )
                            } else {
                                holder.binding.root.context.getString(
                                    R.string.msg_job_cancelled,
                                    item.jobHistoryEntity.cancelledBy ?: ""
                                )
                            }
                        // The divider is made visible only for cancelled and declined entries.
                        divider.visibility = View.VISIBLE
                    }

                    "decline_at" -> {
                        secondImage.setImageResource(R.drawable.icn_job_decline_done)
                        // Only a null name falls back to the "you" label, unlike the isNullOrEmpty
                        // checks above. A missing userEntity gives the lbl_you text, while a name
                        // of "" is passed through and leaves the name blank in the message.
                        val name = item.userEntity?.name
                            ?: holder.binding.root.context.getString(R.string.lbl_you)
                        subtitleText.text = if (Analytics.isVisit(item.jobHistoryEntity)) {
                            holder.binding.root.context.getString(
                                R.string.msg_visit_decline, name
                            )
                        } else {
                            holder.binding.root.context.getString(
                                R.string.msg_job_decline, name
                            )
                        }

                        divider.visibility = View.VISIBLE
                    }

                    "removed_at" -> {
                        secondImage.setImageResource(R.drawable.icn_job_remove_staff)
                        subtitleText.text = if (Analytics.isVisit(item.jobHistoryEntity)) {
                            holder.binding.root.context.getString(R.string.msg_staff_remove_from_visit)
                        } else {
                            holder.binding.root.context.getString(R.string.msg_staff_remove)
                        }
                        // The stack shows the team members attached to this removal entry, when
                        // there are any.
                        val teamSize = item.teamMembers?.size ?: 0
                        if (teamSize > 0) {
                            container.visibility = View.VISIBLE
                            holder.binding.stackImage.setImages(
                                item.teamMembers,
                                callback = { action: Int, value: Int ->
                                    onTeamMemberClick(action, value)
                                })
                        }
                    }

                    "request_converted" -> {
                        secondImage.setImageResource(R.drawable.icn_job_decline_done)
                        // A null reqType is shown as the literal "job".
                        val type = item.jobHistoryEntity.reqType
                        subtitleText.text =
                            holder.binding.root.context.getString(R.string.msg_request_converted, type ?: "job")
                        // The footer appears only while actionLabel is non-null; otherwise it
                        // stays hidden from the reset.
                        actionLabel?.let { value ->
                            footerText.visibility = View.VISIBLE
                            footerText.text = value
                        }
                    }
                }
                // Action 0 means a tap on the whole row. Like onTeamMemberClick, it passes
                // adapterPosition at click time.
                root.setOnClickListener {
                    // Row taps always send action 0 with value 0, leaving codes 1 and 2 for the
                    // stack actions.
                    onItemAction(holder.adapterPosition, 0, 0)
                }
            }
        }
    }

    /**
     * Only one view type is used. attachToRoot is false because RecyclerView adds the row view to
     * the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        JobHistoryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_job_history, parent, false
            )
        )

    /**
     * ListAdapter runs these checks off the main thread when a new list is submitted, to work out
     * which rows to insert, remove, move or rebind.
     */
    class JobHistoryDiffCallback : DiffUtil.ItemCallback<JobHistoryWithStaff>() {
        override fun areItemsTheSame(
            oldItem: JobHistoryWithStaff,
            newItem: JobHistoryWithStaff
        ): Boolean {
            // Identity is the job id alone, so all history entries of the same job count as the
            // same item. They are then told apart only by areContentsTheSame.
            return oldItem.jobHistoryEntity.jobId == newItem.jobHistoryEntity.jobId
        }

        override fun areContentsTheSame(
            oldItem: JobHistoryWithStaff,
            newItem: JobHistoryWithStaff
        ): Boolean {
            // Only type and timeStamp are compared. An entry whose team, user or creator changes
            // while those two stay equal is treated as unchanged and is not rebound.
            return oldItem.jobHistoryEntity.type == newItem.jobHistoryEntity.type &&
                    oldItem.jobHistoryEntity.timeStamp == newItem.jobHistoryEntity.timeStamp
        }
    }
}
