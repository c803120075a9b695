/*
 * Shows tax rates in a RecyclerView from the list submitted to the ListAdapter. Each row is an
 * ItemTaxRatesBinding in a BindingViewHolder and shows the name, the value formatted by
 * AppUtils.formatPrice and the taxFormat text, with textOne shown depending on isHideTax. Taps go
 * to a TaxItemClickListener built from the bound item, the adapter and the holder. The public
 * getItem and itemClickListener are what those handlers can reach.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hide
import app.extensions.show
import app.ui.binding.ItemTaxRatesBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.TaxBean

class TaxAdapter(callback: (Int) -> Unit) :
    ListAdapter<TaxBean, RecyclerView.ViewHolder>(TaxDiffCallback()) {

    /** Read by the screen's click handlers. */
    public override fun getItem(position: Int): TaxBean = super.getItem(position)
    val itemClickListener: (Int) -> Unit = callback

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BindingViewHolder<*>
        val item = getItem(position)
        val binding = holder.binding as ItemTaxRatesBinding
        binding.textTwo.text = item.name
        binding.textFour.text = AppUtils.formatPrice(item.value)
        binding.textThree.text = item.taxFormat
        // Only a true isHideTax shows textOne, while false or null hides it. Both branches are
        // needed so a reused view does not keep the visibility set for its previous item.
        if (item.isHideTax == true) {
            binding.textOne.show()
        } else {
            binding.textOne.hide()
        }
        // The listener captures the item bound at this moment, so it keeps that object until the
        // row is bound again.
        binding.root.setOnClickListener(TaxItemClickListener(item, this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<ItemTaxRatesBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_tax_rates,
                parent,
                false
            )
        )
    }


    class TaxDiffCallback : DiffUtil.ItemCallback<TaxBean>() {
        override fun areItemsTheSame(oldItem: TaxBean, newItem: TaxBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TaxBean, newItem: TaxBean): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
