/*
 * Shows company branches in a RecyclerView through ListAdapter, so BranchDiffCallback diffs
 * submitted lists rather than redrawing every row. Each row binds a TextItemBinding inflated from
 * item_multiple_branches and gets a click listener built from this adapter and the row's position.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextItemBinding
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class CompanyBranchesAdapter(val callback: (Int) -> Unit) :
    ListAdapter<CompanyBranchesBean, RecyclerView.ViewHolder>(BranchDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        with((holder as BindingViewHolder<TextItemBinding>).binding) {
            // A branch with no name shows the lbl_all string instead.
            text.text = item?.name ?:root.context.getString(R.string.lbl_all)
            root.setOnClickListener(
                ItemPositionClickListener(
                    this@CompanyBranchesAdapter,
                    position
                )
            )
            executePendingBindings()
        }
    }

    class BranchDiffCallback : DiffUtil.ItemCallback<CompanyBranchesBean>() {

        /**
         * Rows are matched by id and rebound only when equals reports a change in contents.
         */
        override fun areItemsTheSame(oldItem: CompanyBranchesBean, newItem: CompanyBranchesBean): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CompanyBranchesBean, newItem: CompanyBranchesBean): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder<TextItemBinding>(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_multiple_branches,
                parent,
                false
            )
        )
}
