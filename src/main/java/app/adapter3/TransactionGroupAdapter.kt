/*
 * Lists transaction groups by name, and each row holds a nested list of that group's transactions
 * plus totals. The submitted group names are keys into map; a name with no entry, or with a null
 * list, shows only its title. Item clicks in a nested list reach callback as (group position, item
 * position) through GroupItemClickHandler.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.customer.result.JobAndContractTransaction
import app.ui.binding.ReportSummaryBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R

class TransactionGroupAdapter(
    val map: HashMap<String, List<JobAndContractTransaction>>,
    val callback: (Int, Int) -> Unit
) :
    ListAdapter<String, RecyclerView.ViewHolder>(GroupDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<ReportSummaryBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_customer_transactions,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as BindingViewHolder<ReportSummaryBinding>) {
            val groupName = getItem(position)
            binding.titleText.text = groupName

            if (map.containsKey(groupName)) {
                val itemsList = map[groupName]

                if (itemsList != null) {
                    // The handler keeps this holder, so the group position it reports is read at
                    // click time rather than at bind time.
                    val clickHandler = GroupItemClickHandler(this@TransactionGroupAdapter, this)

                    // A fresh layout manager and TransactionsAdapter are attached on every bind,
                    // so a recycled row never keeps the previous group's nested adapter.
                    binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
                    binding.recyclerView.adapter = TransactionsAdapter(clickHandler)

                    val adapter = binding.recyclerView.adapter as TransactionsAdapter
                    adapter.submitList(itemsList)
                    val total =
                        AppUtils.formatPrice(itemsList.sumByDouble { item -> item.amount ?: 0.0 })
                    val paid =
                        AppUtils.formatPrice(itemsList.sumByDouble { item -> if (item.isPaid == true) item.amount ?: 0.0 else 0.0 })
                    binding.valueOne.text = paid
                    binding.valueTwo.text = "0.0"
                    binding.valueFour.text = total
                    // The group name is passed as the format argument of lbl_total_with_currency.
                    binding.valueThree.text =
                        binding.root.context.getString(R.string.lbl_total_with_currency, groupName)
                }
            }
        }
    }

    class GroupDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // Group names are matched ignoring case, so 'Cash' and 'cash' count as the same item.
            return oldItem.equals(newItem, true)
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            // Contents are never reported equal, so every matched group is treated as changed and
            // rebound on each submitList.
            return false
        }

    }
}
