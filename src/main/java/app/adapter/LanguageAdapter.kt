/*
 * Shows selectable languages and marks the row at selectedPosition with a selected container and a
 * visible icon. Titles and names are read from items2, which is the same list handed to
 * BaseBindingAdapter. A tap passes the adapter and holder to LanguageItemClickListener.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.settings.model.LanguageBeans
import app.ui.binding.HeaderBinding
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R

class LanguageAdapter(
    list: ArrayList<LanguageBeans>,
    callback: (Int) -> Unit
) : BaseBindingAdapter<LanguageBeans>(list, R.layout.item_language) {
    val items2: ArrayList<LanguageBeans> = list
    val itemClickListener: (Int) -> Unit = callback
    /**
     * Starts at 0, so the first row is marked. Changing it alone does not redraw rows that are
     * already bound.
     */
    var selectedPosition: Int = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BindingViewHolder<*>
        val binding = holder.binding as HeaderBinding
        // Selection and icon are set in both cases on every bind, because a reused view may still
        // carry another row's state.
        binding.container.isSelected = (position == selectedPosition)
        binding.icon.visibility =
            if (position == selectedPosition) View.VISIBLE else View.GONE
        binding.label1.text = items2[position].languageTitle
        binding.label2.text = items2[position].languageName
        binding.root.setOnClickListener(
            LanguageItemClickListener(
                adapter = this,
                holder = holder
            )
        )
    }
}
