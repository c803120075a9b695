/*
 * Shows selectable service categories, marking a row as chosen when its categoryId is in
 * selectedCategory. viewMode sets how the choice is shown: 0 uses a checkbox, and any other value
 * shows an icon only on chosen rows. selectedCategory is read on every bind, so changes to it
 * appear when rows are next bound. Row clicks go to a listener built from this adapter and the
 * row's holder.
 */
package app.adapter.holder.listeners

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableRowBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CategoryBean

class ServiceSelectionAdapter(
    val selectedCategory: ArrayList<Int>,
    val callback: (Int) -> Unit, val viewMode: Int
) : ListAdapter<CategoryBean, RecyclerView.ViewHolder>(ServiceDiffCallback()) {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder =
            holder as BindingViewHolder<CheckableRowBinding>
        val item = getItem(position)
        val binding = bindingHolder.binding
        binding.container.isSelected = selectedCategory.contains(item.categoryId)
        // Example: with selectedCategory [3, 7] and viewMode 1, the row for category 7 shows its
        // icon and the row for category 4 hides it. The checkbox stays gone on both rows.
        if(viewMode == 0) {
            binding.checkBox.visibility = View.VISIBLE
            binding.iconView.visibility = View.GONE
            binding.checkBox.setChecked(selectedCategory.contains(item.categoryId))
        }else{
            binding.iconView.visibility = if(selectedCategory.contains(item.categoryId)) View.VISIBLE else View.GONE
            binding.checkBox.visibility = View.GONE
        }
        // A null imageUrl is passed on as an empty string rather than null.
        AppUtils.loadServiceImage(binding.imageView, item.imageUrl ?: "")
        binding.labelText.text = item.name
        // Only the last row of currentList hides its divider, and every earlier row shows it, so
        // the divider is recomputed as rows are added or removed.
        binding.divider.visibility =
            if (position == currentList.lastIndex) View.GONE else View.VISIBLE
        binding.root.setOnClickListener(
            ItemOwnerClickListener(this, bindingHolder)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CheckableRowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_service_selection, parent, false
        )
        return BindingViewHolder(binding)
    }


    class ServiceDiffCallback : DiffUtil.ItemCallback<CategoryBean>() {
        override fun areItemsTheSame(oldItem: CategoryBean, newItem: CategoryBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CategoryBean, newItem: CategoryBean): Boolean {
            return oldItem.categoryId == newItem.categoryId
        }
    }
}
