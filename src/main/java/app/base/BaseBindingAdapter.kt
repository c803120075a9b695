package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util2.BindingViewHolder

/**
 * Subclasses bind items themselves; list is fixed at construction and its size sets the item
 * count.
 */
abstract class BaseBindingAdapter<T : ViewDataBinding?>(
    protected val list: List<Any>,
    private val layout: Int
) : RecyclerView.Adapter<BindingViewHolder<T>?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        // Inflated with the parent for layout params but not attached, as RecyclerView attaches
        // holders itself; the !! fails when the layout is not a data-binding layout.
        val binding: T = DataBindingUtil.inflate<T>(LayoutInflater.from(parent.context), layout, parent, false)!!
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
