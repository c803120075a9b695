/*
 * Binds service categories into image-and-label rows through a diffing ListAdapter. The caller
 * owns the selectedCategory id list, and the adapter only reads it to decide whether each row's
 * selection marker shows and whether it is checked. Taps go through ItemClickListener, which
 * receives the adapter and the holder. Long presses call callback with the row position and 1.
 */
package app.service.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import field.service.schedule.management.software.R
import field.service.schedule.management.software.services.models.CategoryWithServiceCount

import app.ui.binding.ImageLabelBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder

class ServiceCategoryAdapter(val selectedCategory: ArrayList<Int>, val callback: (Int, Int) -> Unit) :
    ListAdapter<CategoryWithServiceCount, BindingViewHolder<ImageLabelBinding>>(
        ServiceCategoryDiffCallback()
    ) {

    /** Read by the screen's click handlers. */
    public override fun getItem(position: Int): CategoryWithServiceCount = super.getItem(position)

    /**
     * Every row shows the selection marker as soon as any category is selected. Visibility is set
     * only here, so rows must be rebound when the shared list changes.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ImageLabelBinding>, position: Int) {
        val category = getItem(position)
        holder.binding.imageOne.visibility =
            if (selectedCategory.size > 0) View.VISIBLE else View.GONE
        holder.binding.imageOne.isSelected = selectedCategory.contains(category.categoryId)
        // The count is appended only when it is positive. For example, "Repairs" with 3 shows
        // "Repairs (3)", while a count of 0 or null shows just "Repairs".
        holder.binding.label.text =
            category.name + if ((category.servicesCount ?: 0) > 0) " (${category.servicesCount})" else ""
        AppUtils.loadServiceImage(holder.binding.imageTwo, category.imageUrl ?: "")
        holder.binding.root.setOnClickListener(ItemClickListener(this, holder))
        // adapterPosition is read at press time rather than captured at bind, so it reflects moves
        // made since binding. Returning true consumes the long press.
        holder.binding.root.setOnLongClickListener { callback(holder.adapterPosition, 1); true }

    }

    /**
     * Rows are matched by categoryId, and content is compared with ==, so a changed item under the
     * same id is rebound in place instead of being replaced.
     */
    class ServiceCategoryDiffCallback : DiffUtil.ItemCallback<CategoryWithServiceCount>() {
        override fun areItemsTheSame(
            oldItem: CategoryWithServiceCount,
            newItem: CategoryWithServiceCount
        ): Boolean {
            return oldItem.categoryId == newItem.categoryId
        }

        override fun areContentsTheSame(
            oldItem: CategoryWithServiceCount,
            newItem: CategoryWithServiceCount
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ImageLabelBinding> {
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_service_category,
                parent,
                false
            )
        )
    }
}
