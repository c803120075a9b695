/*
 * Shows a list of categories, each row with a name and an image, and marks the row whose
 * categoryId equals the id given at construction. onCreateViewHolder inflates one layout into a
 * binding holder, and onBindViewHolder fills that holder and sets its click listener.
 * CategoryDiffCallback matches rows when a new list is submitted.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImagePairBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.services.models.CategoryWithServiceCount

/**
 * selectedCategoryId is fixed for the adapter's life, so showing a different selection needs a new
 * adapter.
 */
class CategoryAdapter(
    private val selectedCategoryId: Int,
    val callback: (Int) -> Unit
) : ListAdapter<CategoryWithServiceCount, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The cast holds only for holders made by onCreateViewHolder; any other holder type throws
        // ClassCastException here.
        with((holder as BindingViewHolder<ImagePairBinding>).binding) {
            labelText.text = item.name
            AppUtils.loadServiceImage(endIcon, item.imageUrl ?: "")
            // The position is read from the holder at click time, so it follows inserts and removals.
            root.setOnClickListener { view ->
                val currentPosition = holder.adapterPosition
                // A holder that has been removed reports NO_POSITION (-1), so its click is
                // dropped.
                if (currentPosition != RecyclerView.NO_POSITION) ItemPositionClickListener(this@CategoryAdapter, currentPosition).onClick(view)
            }
            // isVisible is set both ways on every bind, so a recycled row does not keep the mark
            // of its previous category.
            startIcon.isVisible = item.categoryId == selectedCategoryId
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BindingViewHolder<ImagePairBinding>(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_job_category_selection,
                parent,
                false
            )
        )
    }

    class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryWithServiceCount>() {
        override fun areItemsTheSame(
            oldItem: CategoryWithServiceCount,
            newItem: CategoryWithServiceCount
        ): Boolean {
            // Rows count as the same item only when the whole objects are equal by ==.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CategoryWithServiceCount,
            newItem: CategoryWithServiceCount
        ): Boolean {
            // Matched rows are treated as unchanged whenever their categoryId agrees.
            return oldItem.categoryId == newItem.categoryId
        }
    }
}
