/*
 * Lists business-size options as radio buttons and checks the one whose text equals selectedSize.
 * Each row's click listener is built from this adapter and the position the row was bound at.
 */
package app.payment.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import field.service.schedule.management.software.R
import app.util2.BindingViewHolder
import app.ui.binding.RadioOptionBinding

class BusinessSizeAdapter(
        var selectedSize: String,
        @JvmField val onSizeSelect: (Int) -> Unit
) : ListAdapter<String, BindingViewHolder<RadioOptionBinding>>(StringDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<RadioOptionBinding>, position: Int) {
        val value = getItem(position)

        holder.binding.radioButton.text = value
        // The check state is set only here, so rows must be rebound after selectedSize changes.
        // Resubmitting equal strings will not rebind them, because the diff sees no change.
        holder.binding.radioButton.isChecked = value == selectedSize
        holder.binding.radioButton.setOnClickListener(PositionClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<RadioOptionBinding> {
        return BindingViewHolder<RadioOptionBinding>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_business_size, parent, false))
    }

    class StringDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
