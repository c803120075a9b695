/*
 * Binds navigation drawer rows from a plain list through BaseBindingAdapter. The entry whose type
 * equals selectedPosition gets the selected icon, the primary text colour and a visible divider.
 * Clicks go through ItemHolderClickListener with this adapter, the position and the holder.
 */
package app.ui.adapters

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.extensions.hide
import app.extensions.show
import app.settings.model.NavigationDrawerBean
import app.ui.binding.HeaderRowBinding
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R

class NavigationDrawerAdapter(
    var list: ArrayList<NavigationDrawerBean>,
    val callback: (Int) -> Unit
) : BaseBindingAdapter<NavigationDrawerBean>(list, R.layout.item_navigation_drawer) {
    /**
     * Compared with item.type, not with the list index, so -1 highlights nothing unless some item
     * has type -1.
     */
    var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        with((holder as BindingViewHolder<HeaderRowBinding>).binding) {
            divider.visibility =
                if (selectedPosition == item.type) View.VISIBLE else View.GONE
            titleText.text = root.context.getString(item.name)
            titleText.setTextColor(
                ContextCompat.getColor(
                    root.context, if (selectedPosition == item.type)
                        R.color.colorPrimary
                    else
                        R.color.textColorBlueA2
                )
            )
            iconImage.setImageResource(if (selectedPosition == item.type) item.selectedIcon else item.icon)

            // The subtitle appears only on the type 11 row, and only while isNewNotification is
            // set. Hiding it on every other row also resets recycled views.
            if (item.type == 11 && item.isNewNotification)
                subtitleText.show()
            else
                subtitleText.hide()
            root.setOnClickListener(ItemHolderClickListener(this@NavigationDrawerAdapter, position,holder))

            // Applies binding changes now rather than on the next frame, so the row is complete
            // before it is laid out.
            executePendingBindings()
        }

    }
}
