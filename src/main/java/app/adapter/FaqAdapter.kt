/*
 * Lists FAQ entries by name in a RecyclerView, with rows filled from the list submitted to the
 * ListAdapter. Each row is a LinearTextBinding held in a BindingViewHolder. Each bind sets the
 * label and attaches a FaqItemClickListener that receives the adapter and the holder, so it can
 * reach the tapped entry through the public getItem. The constructor callback is stored as
 * itemClickListener on that same adapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearTextBinding
import app.util2.BindingViewHolder
import com.velrevo.model.FAQ
import field.service.schedule.management.software.R

class FaqAdapter(callback: (Int) -> Unit) :
    ListAdapter<FAQ, RecyclerView.ViewHolder>(FaqDiffCallback()) {

    /** Read by the screen's click handler. */
    public override fun getItem(position: Int): FAQ = super.getItem(position)
    val itemClickListener: (Int) -> Unit = callback

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BindingViewHolder<*>
        val item = getItem(position)
        val binding = holder.binding as LinearTextBinding
        binding.label.text = item.name
        // A fresh listener is set on every bind, replacing the one from the holder's previous
        // item, because holders are reused across rows.
        binding.root.setOnClickListener(FaqItemClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<LinearTextBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_support,
                parent,
                false
            )
        )
    }


    class FaqDiffCallback : DiffUtil.ItemCallback<FAQ>() {
        override fun areItemsTheSame(oldItem: FAQ, newItem: FAQ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FAQ, newItem: FAQ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
