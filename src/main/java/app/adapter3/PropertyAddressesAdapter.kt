/*
 * Lists property addresses through a ListAdapter whose DiffUtil callback matches rows by property
 * id. Each bind formats the address into the title, shows the subtitle badge for the default
 * address, and attaches listeners for both icons that are given the adapter and the holder.
 */
package app.adapter3

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.Analytics
import app.ui.binding.BaseTwoIconBinding
import app.util.CommonUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

class PropertyAddressesAdapter(
        val onPropertyAction: (Int, Int) -> Unit
) : ListAdapter<PropertyWithTaxBean, RecyclerView.ViewHolder>(PropertyAddressDiffCallback()) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BindingViewHolder<BaseTwoIconBinding>

        val addressBean = getItem(position)

        val addressBuilder = StringBuilder()
        Analytics.setAddressText(holder.binding.titleText, Analytics.buildAddressText(addressBuilder, addressBean?.propertyBean))


        // The badge shows only when isDefaultAddress is exactly true; null counts as not primary.
        holder.binding.subtitleText.visibility = if (addressBean.propertyBean?.isDefaultAddress == true) View.VISIBLE else View.GONE
        holder.binding.iconTwo.setOnClickListener(SecondaryActionClickListener(this, holder))
        holder.binding.iconOne.setOnClickListener(ActionClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CommonUtils.inflateBinding<BaseTwoIconBinding>(parent, R.layout.item_client_property_addresses, parent, false)
        return BindingViewHolder(binding)
    }


    /**
     * Widened from protected to public so code outside the subclass can read the item at a
     * position; an index outside the current list throws.
     */
    public override fun getItem(position: Int): PropertyWithTaxBean = super.getItem(position)



    class PropertyAddressDiffCallback : DiffUtil.ItemCallback<PropertyWithTaxBean>() {
        override fun areItemsTheSame(
                oldItem: PropertyWithTaxBean,
                newItem: PropertyWithTaxBean
        ): Boolean {
            // Two beans that both lack a propertyBean compare null == null and count as the same
            // item.
            return oldItem.propertyBean?.id == newItem.propertyBean?.id
        }

        override fun areContentsTheSame(
                oldItem: PropertyWithTaxBean,
                newItem: PropertyWithTaxBean
        ): Boolean {
            // Relies on PropertyWithTaxBean.equals; when it returns false, DiffUtil rebinds the
            // row for that item.
            return (oldItem == newItem)
        }
    }
}
