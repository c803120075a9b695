/*
 * Lists Reason options by name and shows the icon only on the option whose id equals selectedId. A
 * click on a row goes through HolderEditClickListener, which receives the adapter and the holder.
 * The onSelected callback is exposed to it.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconLabelBinding
import app.util.CommonUtils
import app.util2.BindingViewHolder
import com.velrevo.model.Reason
import field.service.schedule.management.software.R

class RepeatOptionAdapter(val selectedId: Int, callback: (Int) -> Unit) :
    ListAdapter<Reason, RecyclerView.ViewHolder>(ReasonDiffCallback()) {

    val onSelected: (Int) -> Unit = callback

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder<*>
        val item = getItem(position)
        val iconLabelBinding = bindingHolder.binding as IconLabelBinding
        iconLabelBinding.label.text = item.name
        iconLabelBinding.root.setOnClickListener(HolderEditClickListener(this, bindingHolder))
        val iconView = iconLabelBinding.icon
        // A null id never matches selectedId, so that row's icon stays hidden.
        val id = item.id
        // The check mark is shown only for the selected option.
        iconView.visibility = if (id != null && id == selectedId) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            CommonUtils.inflateBinding(
                parent,
                R.layout.item_job_repeat_option,
                parent,
                false,
                "inflate(\n               \u2026rent, false\n            )"
            )
        )
    }

    /**
     * Both checks always return false. Every submitList therefore treats all old rows as removed
     * and all new rows as inserted, so each row is rebound.
     */
    class ReasonDiffCallback : DiffUtil.ItemCallback<Reason>() {
        override fun areItemsTheSame(oldItem: Reason, newItem: Reason): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Reason, newItem: Reason): Boolean {
            return false
        }
    }
}
