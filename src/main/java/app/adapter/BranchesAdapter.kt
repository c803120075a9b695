/*
 * Shows company branches as data-bound cards and turns taps on their icons into numbered actions
 * for the callback. ListAdapter diffs each submitted list with BranchDiffCallback: rows are
 * matched by id and redrawn only when the beans are not equal. Each bind works out from branchHead
 * whether the branch has a head. That decides both whether the delete icon shows and which action
 * the edit icon sends.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.CompanyBranchItemBinding
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

/**
 * Rows of the branch list. The callback gets an action and the row position: 0 remove the branch
 * head, 1 change the branch head, 2 assign a head to a branch without one, 3 open the branch.
 */
class BranchesAdapter(val callback: (Int, Int) -> Unit) :
    ListAdapter<CompanyBranchesBean, BindingViewHolder<CompanyBranchItemBinding>>(BranchDiffCallback()) {

    public override fun getItem(position: Int): CompanyBranchesBean = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<CompanyBranchItemBinding> =
        BindingViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_branch_details, parent, false)
        )

    override fun onBindViewHolder(holder: BindingViewHolder<CompanyBranchItemBinding>, position: Int) {
        val branch = getItem(position)
        // A head counts as set only when branchHead is not null, not empty and not the text
        // "null". For example, a stored "null" hides the delete icon and makes a tap on edit send
        // action 2.
        val hasHead = !branch.branchHead.isNullOrEmpty() && branch.branchHead != "null"
        with(holder.binding) {
            setBranch(branch)
            deleteIcon.visibility = if (hasHead) View.VISIBLE else View.GONE
            // bindingAdapterPosition is read at tap time, not the position captured at bind, so
            // the reported row stays right after rows move.
            deleteIcon.setOnClickListener { callback(0, holder.bindingAdapterPosition) }
            editIcon.setOnClickListener { callback(if (hasHead) 1 else 2, holder.bindingAdapterPosition) }
            card.setOnClickListener { callback(3, holder.bindingAdapterPosition) }
            executePendingBindings()
        }
    }

    class BranchDiffCallback : DiffUtil.ItemCallback<CompanyBranchesBean>() {
        override fun areItemsTheSame(oldItem: CompanyBranchesBean, newItem: CompanyBranchesBean): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CompanyBranchesBean, newItem: CompanyBranchesBean): Boolean =
            oldItem == newItem
    }
}
