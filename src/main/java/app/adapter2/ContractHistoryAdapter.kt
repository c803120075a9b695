/*
 * Lists a contract's jobs by setting each row's text fields directly, not through binding
 * variables. The diff matches rows by id and redraws them when the beans are not equal. Taps go
 * through a HolderClickListener built with this adapter and the holder. getItem is made public so
 * outside code can turn a reported position back into a job.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.contract.bean.ContractJobsBean
import app.ui.binding.ItemContractJobsBindingImpl
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.util2.DateUtils
import field.service.schedule.management.software.R

/**
 * The jobs a contract produced: job number, service, date and amount with its paid state. A tap
 * hands the row's position to onItemClick.
 */
class ContractHistoryAdapter(
    val onItemClick: (position: Int) -> Unit
) : ListAdapter<ContractJobsBean, RecyclerView.ViewHolder>(ContractJobsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder<ItemContractJobsBindingImpl>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_contract_jobs, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        holder as BindingViewHolder<ItemContractJobsBindingImpl>
        val item = getItem(position)
        val context = holder.binding.root.context
        // A null jobId leaves only the label and its trailing space.
        holder.binding.textOne.text = String.format("%s %s", context.getString(R.string.lbl_job_id), item.jobId ?: "")
        holder.binding.textTwo.text = item.categoryName
        // A null createdAt is passed to DateUtils.format as 0.
        holder.binding.textThree.text = DateUtils.format(item.createdAt ?: 0, DateUtils.DATE_FORMAT)
        holder.binding.textFour.text = AppUtils.formatPrice(item.amount)
        // The line under the last row is left out.
        holder.binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        holder.binding.layoutRoot.setOnClickListener(HolderClickListener(this, holder))
    }

    public override fun getItem(position: Int): ContractJobsBean = super.getItem(position)

    class ContractJobsDiffCallback : DiffUtil.ItemCallback<ContractJobsBean>() {
        override fun areItemsTheSame(oldItem: ContractJobsBean, newItem: ContractJobsBean) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ContractJobsBean, newItem: ContractJobsBean) = oldItem == newItem
    }
}
