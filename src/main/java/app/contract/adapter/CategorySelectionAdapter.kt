/*
 * A ListAdapter that binds each CategoryBean into a data-binding row and lets DiffUtil work out
 * the changes when a new list is submitted. Rows are matched by categoryId and redrawn only when
 * the beans differ by equals. The click listener is set again on every bind.
 */
package app.contract.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHeaderBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CategoryBean

/**
 * Category rows of the category selection screen (icon and name); a click hands the position on.
 */
class CategorySelectionAdapter(val onItemClick: (Int) -> Unit) :
    ListAdapter<CategoryBean, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder<ItemHeaderBinding>(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_category_selection, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        with((holder as BindingViewHolder<ItemHeaderBinding>).binding) {
            // A null name shows as empty text, and a null image URL reaches loadServiceImage as an
            // empty string.
            labelText.text = item.name ?: ""
            AppUtils.loadServiceImage(iconView, item.imageUrl ?: "")
            // The position is read when the row is clicked, not captured at bind, so a row that
            // has moved since binding reports where it is now.
            root.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
        }
    }

    class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryBean>() {
        override fun areItemsTheSame(oldItem: CategoryBean, newItem: CategoryBean) = oldItem.categoryId == newItem.categoryId
        override fun areContentsTheSame(oldItem: CategoryBean, newItem: CategoryBean) = oldItem == newItem
    }
}
