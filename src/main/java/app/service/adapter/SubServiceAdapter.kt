/*
 * Binds sub-services and their currency into swipeable rows, dimming those marked unavailable. One
 * SwipeStateManager, shared by all rows, keys layouts, saved states and locked ids by the
 * sub-service id as a string. A recycled row therefore takes the swipe state of whatever item it
 * now shows. Clicks on the actions and content layouts go to listeners that receive the adapter
 * and the holder.
 */
package app.service.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import field.service.schedule.management.software.R
import field.service.schedule.management.software.services.models.SubServiceWithCurrency

import app.base.BaseBindingAdapter
import app.ui.binding.SwipeItemBinding
import app.ui2.SwipeStateListener
import app.ui2.SwipeStateManager
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.extensions.Analytics

class SubServiceAdapter(
    val list: ArrayList<SubServiceWithCurrency>,
    val callback: (Int, Int) -> Unit
) : BaseBindingAdapter<SubServiceWithCurrency>(list, R.layout.item_sub_services) {
    val swipeManager = SwipeStateManager()
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val holder = viewHolder as BindingViewHolder<SwipeItemBinding>
        val subService = list.get(position).subService
        val currency = list.get(position).currencyBean
        with(holder.binding) {
            // Only an explicit false dims the row. A null isAvailable is treated as available.
            if (subService.isAvailable == false) {
                actionsLayout.background = ContextCompat.getDrawable(root.context, R.drawable.bg_item_language_selected)
            } else {
                actionsLayout.setBackgroundColor(ContextCompat.getColor(root.context, R.color.colorWhite))
            }
            actionsLayout.alpha = if (subService.isAvailable == false) 0.5f else 1.0f
            statusText.text = subService.name
            // The currency symbol and the formatted price are joined with no separator.
            String.format(
                "%s%s",
                Analytics.toCurrencySymbol(currency?.currency),
                AppUtils.formatPrice(subService.price)
            ).also { nameText.text = it }
            dateText.text = subService.description
            // Falls back to the generic service title when productType is null.
            detailText.text = subService.productType?.capitalize() ?: root.context.getString(R.string.title_service)
            actionsLayout.setOnClickListener(ItemSecondaryClickListener(this@SubServiceAdapter, holder))
            val swipeLayout = swipeLayout
            // A null id gives a null key, so every row without an id shares one slot in the
            // manager's maps.
            val layoutId = subService.id?.toString()
            // Re-attach the row to the swipe manager and restore its saved open/closed and lock state
            with(swipeLayout) {
                if (childState < 2) requestLayout()
                // Removing this layout from any earlier key first keeps a recycled view from being
                // registered under two items at once.
                swipeManager.layouts.values.remove(this)
                swipeManager.layouts[layoutId] = this
                dragLocked = true
                helper.reset()
                setDragStateChangeListener(SwipeStateListener(swipeManager, layoutId, this))
                // Saved states 0, 1 and 4 restore the row closed, and any other value restores it
                // open. An id with no saved state is recorded as 0 and closed. Both paths skip
                // animation.
                swipeManager.states[layoutId]?.let {
                    if (it == 0 || it == 1 || it == 4) {
                        close(false)
                    } else {
                        open(false)
                    }
                } ?: run {
                    swipeManager.states[layoutId] = 0
                    close(false)
                }
                // Locking is reapplied from lockedIds on every bind, because the view may still
                // carry the lock of a previous item.
                setLockDrag(swipeManager.lockedIds.contains(layoutId))
            }
            contentLayout.setOnClickListener(SwipeActionClickListener(holder, this@SubServiceAdapter))

        }
    }

}
