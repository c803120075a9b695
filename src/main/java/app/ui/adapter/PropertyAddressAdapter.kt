/*
 * Shows property cards in a ListAdapter, diffed by property id, where at most one card is drawn as
 * selected. The selected card is the one whose property id equals selectedId. Binding that card
 * also records its position in selectedPosition. Tapping the icon, card or thumbnail stores the
 * tapped card's id and redraws the previously selected position. It then passes the tapped
 * position and id to onItemSelected. The adapter itself notifies only the old position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.extensions.Analytics
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

class PropertyAddressAdapter(val onItemSelected: (Int, Int) -> Unit) :
        ListAdapter<PropertyWithTaxBean, RecyclerView.ViewHolder>(PropertyDiffCallback()) {
    /**
     * ListAdapter declares getItem as protected, so this override makes it public and lets callers
     * read the property at a reported position.
     */
    public override fun getItem(position: Int): PropertyWithTaxBean = super.getItem(position)

    // Adapter position and property id of the currently selected card
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * -1 means no selection. A tapped row whose property id is null also stores -1.
     */
    var selectedId = -1
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val target = holder as BindingViewHolder<CardItemBinding>
        val item = getItem(position)
        // With selectedId at -1, no card matches unless a property id is itself -1, so every card
        // starts unselected.
        val selected = item?.propertyBean?.id == selectedId
        if (selected) {
            target.binding.iconImage.isSelected = true
            // The selected card gets 6dp of elevation and a white background; unselected cards
            // fall back to 0dp and the unselected colour.
            target.binding.cardView.cardElevation =
                    AppUtils.dpToPx(target.binding.root.context, 6).toFloat()
            target.binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                            target.binding.root.context,
                            R.color.colorWhite
                    )
            )
            // Storing where the selected card sits lets the next tap redraw it as unselected
            // through notifyItemChanged.
            selectedPosition = target.adapterPosition
        } else {
            target.binding.cardView.cardElevation =
                    AppUtils.dpToPx(target.binding.root.context, 0).toFloat()
            target.binding.iconImage.isSelected = false
            target.binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                            target.binding.root.context,
                            R.color.colorUnselected
                    )
            )
        }
        val builder = StringBuilder()
        Analytics.setAddressText(target.binding.titleText, Analytics.buildAddressText(builder, item?.propertyBean))
        // The tax line is shown only when the property's tax id is set and non-zero
        if (item?.propertyBean?.taxId != null
                        && item.propertyBean?.taxId != 0) {
            Analytics.show(target.binding.subtitleText)
            // The %% yields a literal percent sign. For example, a tax named VAT whose value
            // formatPrice renders as 5.00 gives the tax-rates title, then ": VAT 5.00%".
            target.binding.subtitleText.text = "%s: %s %s%%".format(
                    target.binding.root.context.getString(R.string.title_tax_rates),
                    item.taxBean?.name,
                    AppUtils.formatPrice(item.taxBean?.value)
            )
        } else
            Analytics.hide(target.binding.subtitleText)
        // All three listeners do the same work and read adapterPosition when the click happens,
        // not the position captured at bind time.
        target.binding.iconImage.setOnClickListener {
            selectedId = getItem(target.adapterPosition)?.propertyBean?.id ?: -1
            if (selectedPosition != RecyclerView.NO_POSITION)
                notifyItemChanged(selectedPosition)
            onItemSelected.invoke(target.adapterPosition, selectedId)
        }
        target.binding.cardView.setOnClickListener {
            selectedId = getItem(target.adapterPosition)?.propertyBean?.id ?: -1
            if (selectedPosition != RecyclerView.NO_POSITION)
                notifyItemChanged(selectedPosition)
            onItemSelected.invoke(target.adapterPosition, selectedId)
        }
        target.binding.thumbnail.setOnClickListener {
            selectedId = getItem(target.adapterPosition)?.propertyBean?.id ?: -1
            if (selectedPosition != RecyclerView.NO_POSITION)
                notifyItemChanged(selectedPosition)
            onItemSelected.invoke(target.adapterPosition, selectedId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder<CardItemBinding>(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_property_address_selection,
                        parent,
                        false
                )
        )
    }

    class PropertyDiffCallback : DiffUtil.ItemCallback<PropertyWithTaxBean>() {
        /**
         * Cards are matched by property id, so a property whose details change keeps its row. That
         * row is rebound when the whole item no longer compares equal with ==.
         */
        override fun areItemsTheSame(oldItem: PropertyWithTaxBean, newItem: PropertyWithTaxBean) =
                oldItem.propertyBean?.id == newItem.propertyBean?.id

        override fun areContentsTheSame(oldItem: PropertyWithTaxBean, newItem: PropertyWithTaxBean) =
                oldItem == newItem
    }
}
