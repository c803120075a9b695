/*
 * Shows a checkbox row for each tax, where a row is checked when its tax id is in the caller's
 * `selectedIds` list. The adapter only reads that list; it is checked on each bind, so a change to
 * it shows only after the affected rows are bound again. Row clicks go to a listener built from
 * this adapter and the holder.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.models.TaxAmountBean

class TaxSelectionAdapter(
        val selectedIds: ArrayList<Int>,
        val onItemClick: (position: Int) -> Unit
) : ListAdapter<TaxAmountBean, RecyclerView.ViewHolder>(TaxSelectionDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<CheckBoxBinding>
        val taxBean = getItem(position).taxBean
        // This is evaluated on every bind; a row whose tax bean is null looks up a null id.
        holder.binding.checkBox.isChecked = selectedIds.contains(taxBean?.id)
        // Uses `%%` for a literal percent sign, giving for example "name (value%)".
        holder.binding.titleText.text = String.format("%s (%s%%)", taxBean?.name, AppUtils.formatPrice(taxBean?.value))
        // Upper-cases only the first character of `taxFormat` and shows nothing when it is null.
        holder.binding.subtitleText.text = taxBean?.taxFormat?.capitalize()
        holder.binding.checkContainer.setOnClickListener(
                QuinaryClickListener(this, holder)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder<CheckBoxBinding>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_taxes_selection, parent, false))
    }

    class TaxSelectionDiffCallback : DiffUtil.ItemCallback<TaxAmountBean>() {
        override fun areItemsTheSame(oldItem: TaxAmountBean, newItem: TaxAmountBean): Boolean {
            // Rows are matched by tax id, so the same tax keeps its row across submitted lists.
            return oldItem.taxBean?.id == newItem.taxBean?.id
        }

        override fun areContentsTheSame(oldItem: TaxAmountBean, newItem: TaxAmountBean): Boolean {
            // Compares the beans with their own `equals`, so the result depends on how
            // `TaxAmountBean` defines equality.
            return oldItem == newItem
        }

    }
}
