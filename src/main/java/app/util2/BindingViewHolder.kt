/*
 * Row holder for RecyclerView that keeps its data binding, rooted at binding.root.
 */
package app.util2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<T : ViewDataBinding>(
    @JvmField val binding: T
) : RecyclerView.ViewHolder(binding.root)
