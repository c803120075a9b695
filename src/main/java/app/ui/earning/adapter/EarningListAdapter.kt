/*
 * Shows job and contract earnings as RecyclerView rows through a ListAdapter that diffs new lists
 * against old ones. onCreateViewHolder inflates item_earning_list into a BindingViewHolder.
 * onBindViewHolder casts that holder back, fills its CardDetailBinding from the item at the
 * position and sends row clicks through HolderClickListener with the adapter and holder. The diff
 * callback treats items with equal id as the same item and compares only isPaid for content.
 */
package app.ui.earning.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.Analytics
import app.ui.binding.CardDetailBinding
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.util2.DateUtils
import earnings.bean.JobAndContractEarningBean
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CustomerEntity

class EarningListAdapter
/**
 * Create a new adapter for the earning list
 *
 * @param onItemClickListener item click callback
 * @param userName            shown when an item has no team member name
 */
    (val onItemClickListener: (Int) -> Unit, val userName: String) : ListAdapter<JobAndContractEarningBean, RecyclerView.ViewHolder>(EarningItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(CommonUtils.inflateBinding(parent, R.layout.item_earning_list, parent, false, "inflate(LayoutInflater.f\u2026ning_list, parent, false)"))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a BindingViewHolder for every view
        // type.
        val localHolder: BindingViewHolder<*> = holder as BindingViewHolder<*>
        val bean: JobAndContractEarningBean = getItem(position)
        val binding: CardDetailBinding = localHolder.binding as CardDetailBinding
        // Rows with a null teamMemberName show the userName given to the constructor.
        binding.footerText.setText(if (bean.teamMemberName == null) userName else bean.teamMemberName)
        val currencyStr: String? = Analytics.toCurrencySymbol(bean.currencyBean?.currency)
        // The symbol goes straight before the number with no space, so a "$" symbol and a
        // formatted amount "12.50" become "$12.50".
        val payTime: String? = String.format("%s%s", currencyStr, AppUtils.formatPrice(bean.amount))
        binding.amountText.setText(payTime)
        // A null paymentAt falls back to timestamp 0, so the row still gets a date and a time
        // rather than blank text.
        binding.dateText.setText(String.format("%s, %s", DateUtils.format(bean.paymentAt?.toLong() ?: 0L, DateUtils.DATE_FORMAT), DateUtils.format(bean.paymentAt?.toLong() ?: 0L, DateUtils.TIME_FORMAT)))
        val customer: CustomerEntity? = bean.customerBean
        binding.titleText.setText(customer?.name)
        AppUtils.setProfileImage(binding.root.context, binding.detailText, binding.icon, customer?.profileImage, customer?.name)
        binding.subtitleText.setText(if (bean.categoryName == null) "" else bean.categoryName)
        binding.statusText.setText(bean.invoiceNumber)
        // Only type 0 gets the contract icon, and any other value gets the job icon.
        binding.thumbnail.setImageResource(if (bean.type == 0) R.drawable.icn_tranaction_contract else R.drawable.icn_tranaction_job)
        binding.root.setOnClickListener(HolderClickListener(this, localHolder))
    }

    class EarningItemDiffCallback : DiffUtil.ItemCallback<JobAndContractEarningBean>() {
        override fun areItemsTheSame(oldItem: JobAndContractEarningBean, newItem: JobAndContractEarningBean): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: JobAndContractEarningBean, newItem: JobAndContractEarningBean): Boolean {
            // Rows whose id and isPaid match are not rebound, so other changed fields keep their
            // old text until the row is bound again.
            return oldItem.isPaid == newItem.isPaid
        }
    }
}
