/*
 * Shows jobs with their customers as rows: category, preferred date with end time, description,
 * status with amount, and customer name and image. Entries come through a ListAdapter matched by
 * job id. Only changes to the job entity count as content changes. A tap on the row reports action
 * code 0 and a tap on the subtitle reports 1, each with the holder's adapter position at click
 * time.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InvoiceSummaryBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.util2.DateUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.JobWithCustomerModel

class UnassignJobAdapter(
        val onItemSelected: (Int, Int) -> Unit
) : ListAdapter<JobWithCustomerModel, RecyclerView.ViewHolder>(JobDiffCallback()) {
    /**
     * ListAdapter declares getItem as protected, so this override makes it public and lets callers
     * fetch the job at a position reported by onItemSelected.
     */
    public override fun getItem(position: Int): JobWithCustomerModel = super.getItem(position)

    override fun onBindViewHolder(target: RecyclerView.ViewHolder, position: Int) {
        val holder = target as BindingViewHolder<InvoiceSummaryBinding>

        // Reads the position argument, which refers to the row being bound in the current list.
        val item = getItem(position)
        holder.binding.note.text = item.jobEntity.categoryName
        AppUtils.setProfileImage(
                holder.binding.root.context,
                holder.binding.footer,
                holder.binding.icon,
                item.customerEntity?.profileImage,
                item.customerEntity?.name
        )
        // The date comes from prefferedDate and the time from jobEndDate, joined as "date, time".
        // A missing value is formatted as 0 instead of failing.
        holder.binding.value.text = "%s, %s".format(
                DateUtils.format(item.jobEntity.prefferedDate ?: 0, DateUtils.MM_DD_YYYY),
                DateUtils.format(item.jobEntity.jobEndDate ?: 0, DateUtils.TIME_FORMAT)
        )
        holder.binding.amount.text = item.jobEntity.description
        // For example, status Open and an amount that formatPrice renders as 25.00 give "(Open)
        // 25.00".
        holder.binding.title.text = "(%s) %s".format(item.jobEntity.status, AppUtils.formatPrice(item.jobEntity.amount))
        holder.binding.label.text = item.customerEntity?.name


        // Code 0 means the whole row was tapped; the subtitle listener sends 1 so the caller can
        // run a different action.
        holder.binding.root.setOnClickListener {
            onItemSelected.invoke(holder.adapterPosition, 0)
        }

        holder.binding.subtitle.setOnClickListener {
            onItemSelected.invoke(holder.adapterPosition, 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder<InvoiceSummaryBinding>(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_unassign_jobs,
                        parent,
                        false
                )
        )
    }

    class JobDiffCallback : DiffUtil.ItemCallback<JobWithCustomerModel>() {
        /**
         * Matching on job id keeps a row in place when its job is edited, so the list animates a
         * change instead of a removal and insertion.
         */
        override fun areItemsTheSame(oldItem: JobWithCustomerModel, newItem: JobWithCustomerModel) =
                oldItem.jobEntity.id == newItem.jobEntity.id

        /**
         * Rows rebind only when the job itself changes.
         */
        override fun areContentsTheSame(oldItem: JobWithCustomerModel, newItem: JobWithCustomerModel) =
                oldItem.jobEntity == newItem.jobEntity
    }
}
