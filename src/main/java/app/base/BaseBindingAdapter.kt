/*
 * RecyclerView adapter base that inflates each row from a single data-binding layout over a fixed
 * list. Subclasses supply the binding of items in onBindViewHolder.
 */
package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util2.BindingViewHolder

abstract class BaseBindingAdapter<T>(
    private val list: List<T>,
    private val layoutId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type uses the same layout, which is not attached to the parent.
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)!!
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
