/*
 * Shows FCForm items in item_job_forms rows through a ListAdapter that diffs items by uuid. Two
 * construction flags shape every row: headerFlag 0 hides the icon and any other value shows it,
 * while hideCheckbox hides the checkbox. Each row's checkbox mirrors the form's isSelected flag. A
 * tap resolves the holder's current position at click time and hands it to an OptionClickListener
 * built with this adapter.
 */
package app.job.form.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckItemBinding
import app.util2.BindingViewHolder
import com.velrevo.model.FCForm
import field.service.schedule.management.software.R

class JobFormsListAdapter(
    private val hideCheckbox: Boolean = true,
    val headerFlag: Int = 0,
    @JvmField val onItemClick: ((Int) -> Unit)? = null) :
    ListAdapter<FCForm, BindingViewHolder<*>>(FormDiffCallback()) {
    /**
     * Made public so code outside the adapter can read the FCForm at a position.
     */
    public override fun getItem(position: Int): FCForm = super.getItem(position)


    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = getItem(position)
        val binding = holder.binding as CheckItemBinding
        if (headerFlag == 0)
            binding.icon.visibility = View.GONE
        else
            binding.icon.visibility = View.VISIBLE
        binding.checkBox.visibility = if (!hideCheckbox) View.VISIBLE else View.GONE
        binding.checkBox.isChecked = item.isSelected
        binding.label.text = item.formName
        // The position is read when the tap happens rather than captured at bind time, because
        // diffing can move the row after binding; NO_POSITION means the holder is no longer
        // attached to an item, and the tap is ignored.
        binding.root.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) OptionClickListener(this, currentPosition).onClick(view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val binding: CheckItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_job_forms,
                parent,
                false
            )
        return BindingViewHolder(binding)
    }

    private class FormDiffCallback : DiffUtil.ItemCallback<FCForm>() {
        override fun areItemsTheSame(oldItem: FCForm, newItem: FCForm): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        /**
         * This always reports changed contents, so every item whose uuid is kept across a
         * submitList is rebound. That rebinding also picks up isSelected values changed in place
         * on the same objects.
         */
        override fun areContentsTheSame(oldItem: FCForm, newItem: FCForm): Boolean {
            return false
        }
    }
}
