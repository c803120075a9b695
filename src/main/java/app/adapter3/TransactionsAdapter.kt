/*
 * Renders job and contract transactions through a ListAdapter, where type 0 marks a contract and
 * any other type a job. Contract rows show their date range as the title and an empty valueOne.
 * Job rows show the category as the title and the preferred date and time in valueOne. All rows
 * show the invoice number, the formatted amount and a paid or unpaid label, and a click listener
 * bound to the holder is set on every bind.
 */
package app.adapter3

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.customer.result.JobAndContractTransaction
import app.ui.binding.StatsItemBinding
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.util2.DateUtils
import field.service.schedule.management.software.R

class TransactionsAdapter(
    val onTransactionClick: (position: Int) -> Unit
) : ListAdapter<JobAndContractTransaction, RecyclerView.ViewHolder>(TransactionDiffCallback()) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as BindingViewHolder<StatsItemBinding>
        val stats = viewHolder.binding
        // Reads the position argument supplied for this bind.
        val item = getItem(position)

        if (item.type == 0) {
            stats.icon.setImageResource(R.drawable.icn_tranaction_contract)
            // valueOne holds the job date, so it is cleared for contract rows.
            stats.valueOne.text = ""
            // Null start or end dates are passed to DateUtils.format as 0 rather than skipped.
            stats.titleText.text = String.format("%s to %s",
                    DateUtils.format(item.startDate?:0, DateUtils.DATE_FORMAT), DateUtils.format(item.endDate?:0, DateUtils.DATE_FORMAT)
            )
        } else {
            stats.icon.setImageResource(R.drawable.icn_tranaction_job)
            stats.titleText.text = item.categoryName
            stats.valueOne.text = String.format("%s, %s",
                    DateUtils.format(item.prefferedDate?:0, DateUtils.DATE_FORMAT), DateUtils.format(item.prefferedTime?:0, DateUtils.TIME_FORMAT)
            )
        }

        stats.valueTwo.text = item.invoiceNumber
        stats.valueThree.text = AppUtils.formatPrice(item.amount)

        // The label and the colour test isPaid differently: null gives the unpaid text but the
        // colorBlueB2 colour, since only false selects colorRed56.
        stats.valueFour.text = if (item.isPaid == true) stats.root.context.getString(R.string.lbl_paid) else stats.root.context.getString(R.string.lbl_unpaid)
        stats.valueFour.setTextColor(ContextCompat.getColor(stats.root.context,if (item.isPaid == false) R.color.colorRed56 else R.color.colorBlueB2))

        stats.root.setOnClickListener(HolderClickListener(this, viewHolder))
    }

    /**
     * Every row uses the item_transaction_details layout; viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder<StatsItemBinding>(
            CommonUtils.inflateBinding(
                parent,
                R.layout.item_transaction_details,
                parent,
                false
            )
        )
    }

    class TransactionDiffCallback : DiffUtil.ItemCallback<JobAndContractTransaction>() {

        override fun areItemsTheSame(oldItem: JobAndContractTransaction, newItem: JobAndContractTransaction): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: JobAndContractTransaction, newItem: JobAndContractTransaction): Boolean {
            // Only isPaid, amount and categoryName are compared, so a change to dates, invoice
            // number or type on an item with the same id does not rebind its row.
            return (oldItem.isPaid == newItem.isPaid && oldItem.amount == newItem.amount &&
                    oldItem.categoryName == newItem.categoryName)
        }
    }

}
