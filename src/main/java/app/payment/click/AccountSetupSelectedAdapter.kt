/*
 * Shows a list of plain strings, one per row, by inflating the selected-item layout and setting
 * each string on the row's text view. Lists come in through the ListAdapter submit path, and the
 * diff callback below decides which rows move, appear or rebind.
 */
package app.payment.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import field.service.schedule.management.software.R
import app.util2.BindingViewHolder
import app.ui.binding.SingleTextBinding

class AccountSetupSelectedAdapter : ListAdapter<String, BindingViewHolder<SingleTextBinding>>(SelectedDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<SingleTextBinding>, position: Int) {
        val item = getItem(position)

        holder.binding.textView.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SingleTextBinding> {
        return BindingViewHolder<SingleTextBinding>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_account_setup_selected, parent, false))
    }

    class SelectedDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            // Always false, so a row kept across two submitted lists is still rebound each time.
            return false
        }

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
