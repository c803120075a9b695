/*
 * Lists taxes for a single choice and highlights the row whose id equals selectedTaxId. The screen
 * sets selectedTaxId and reads items back through the public getItem or getTaxAt. Binding records
 * the selected row's position in selectedPosition. Row clicks go to a listener built from the
 * adapter and the holder.
 */
package app.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconRowBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.TaxBean

class TaxSelectionAdapter(val callback: (position: Int) -> Unit) :
    ListAdapter<TaxBean, RecyclerView.ViewHolder>(TaxDiffCallback()) {

    /** Read by the screen's click handlers. */
    public override fun getItem(position: Int): TaxBean = super.getItem(position)

    /**
     * Starts at -1, which highlights nothing unless a tax has id -1.
     */
    var selectedTaxId = -1

    // Adapter position of the row whose tax matches selectedTaxId
     var selectedPosition = -1

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder =
            holder as BindingViewHolder<IconRowBinding>
        val item = getItem(position)
        val binding = bindingHolder.binding
        binding.icon.isSelected = selectedTaxId == item?.id
        // This is the only place selectedPosition is written. It stays -1 until the matching row
        // is bound, and it is not cleared when a different row becomes selected.
        if(selectedTaxId == item.id)
            selectedPosition = holder.adapterPosition

        // Example: name "VAT" with a formatted value of "5" gives "VAT (5%)", because %% prints a
        // literal percent sign.
        binding.titleText.text = "%s (%s%%)".format(
            item.name,
            AppUtils.formatPrice(item.value)
        )
        // Only the first character is title-cased, so "inclusive" becomes "Inclusive". A null
        // taxFormat leaves the text null.
        binding.subtitleText.text = item?.taxFormat?.replaceFirstChar(Char::titlecase)
        binding.container.setOnClickListener(
            ItemHolderActionClickListener(this,bindingHolder)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: IconRowBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_tax_selection, parent, false)
        return BindingViewHolder(binding)
    }

    fun getTaxAt(position: Int) = getItem(position)

    class TaxDiffCallback : DiffUtil.ItemCallback<TaxBean>() {
        override fun areItemsTheSame(oldItem: TaxBean, newItem: TaxBean): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TaxBean, newItem: TaxBean): Boolean {
            return oldItem == newItem
        }
    }
}
