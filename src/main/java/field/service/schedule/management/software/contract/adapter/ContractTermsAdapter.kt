/*
 * Binds a fixed list of ContractTermsBean into two-text rows. The adapter never changes the list,
 * so the item count is simply its size and no diffing is done.
 */
package field.service.schedule.management.software.contract.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.models.ContractTermsBean

/**
 * Rows of the contract terms screen: each block's title over its terms text.
 */
class ContractTermsAdapter(private val list: List<ContractTermsBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder<TwoTextBinding>(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_contract_terms, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // The unchecked cast holds because onCreateViewHolder builds every holder as
        // BindingViewHolder<TwoTextBinding>. A null title or terms shows as empty text.
        with((holder as BindingViewHolder<TwoTextBinding>).binding) {
            titleText.text = item.title ?: ""
            subtitleText.text = item.terms ?: ""
        }
    }

    override fun getItemCount(): Int = list.size
}
