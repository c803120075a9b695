package app.payment.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import field.service.schedule.management.software.R
import app.util2.BindingViewHolder
import app.ui.binding.CheckBoxTextBinding
import app.model2.AccountSetupSelectedBean

/**
 * Checkbox list of features; clicks report the position, and the listener may be null.
 */
class SelectFeaturesAdapter(
        @JvmField val onItemClick: ((Int) -> Unit)? = null
) : ListAdapter<AccountSetupSelectedBean, BindingViewHolder<CheckBoxTextBinding>>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<CheckBoxTextBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.checkbox.isChecked = item.isSelected
        holder.binding.label.text = item.name

        holder.binding.root.setOnClickListener(InvokeClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<CheckBoxTextBinding> {
        return BindingViewHolder<CheckBoxTextBinding>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_select_features, parent, false))
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<AccountSetupSelectedBean>() {
        override fun areContentsTheSame(oldItem: AccountSetupSelectedBean, newItem: AccountSetupSelectedBean): Boolean {
            // Always false, so every item kept by id is rebound on each submitted list and
            // its checkbox state is refreshed.
            return false
        }

        override fun areItemsTheSame(oldItem: AccountSetupSelectedBean, newItem: AccountSetupSelectedBean): Boolean {
            // Items match by id, so two entries with the same id count as one item
            // when lists are diffed.
            return oldItem.id == newItem.id
        }
    }
}
