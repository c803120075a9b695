/*
 * Handles taps and long presses on category rows. While any category is selected, or on a long
 * press by a business user, the row's categoryId is toggled in the view model's
 * selectedCategoryIds, and then the binding's empty and loading flags and the list are refreshed.
 * A plain tap with nothing selected opens SubServiceActivity with the row's name and id instead.
 * The fragment builds the adapter with this same selection set, so notifyDataSetChanged is what
 * redraws the selection.
 */
package app.subservice.ui

import android.content.Intent
import app.extensions.Analytics
import app.service.adapter.ServiceCategoryAdapter
import field.service.schedule.management.software.services.ui.SubServiceActivity

internal class CategoryItemClickHandler(private val receiver: ServiceCategoriesFragment) :
    Function2<Int, Int, Unit> {

    /**
     * Adds the id if it is absent and removes it otherwise; a null id is looked up as null but
     * added or removed as 0.
     */
    private val toggle = { categoryId: Int? ->
        when {
            receiver.viewModel.selectedCategoryIds.contains(categoryId) -> {
                receiver.viewModel.selectedCategoryIds.remove(categoryId ?: 0)
            }
            else -> receiver.viewModel.selectedCategoryIds.add(categoryId ?: 0)
        }
    }

    // action 0 is a tap, 1 is a long press
    override fun invoke(position: Int, action: Int) {
        Analytics.logEvent(analytics.core.Analytics.instance, ServiceCategoriesFragment.listItemTapEvent)
        when (action) {
            0 -> {
                // A non-empty selection means selection mode, so a tap toggles the row instead of
                // navigating.
                if (receiver.viewModel.selectedCategoryIds.size > 0) {
                    val categoryId =
                        (receiver.binding.itemList.adapter as ServiceCategoryAdapter).getItem(position).categoryId
                    toggle(categoryId)
                    with(receiver.binding) {
                        val selected = receiver.viewModel.selectedCategoryIds.isNotEmpty()
                        // In selection mode the empty flag is true and loading is false; once the
                        // last id is removed, loading goes back to "business user without
                        // changes", the same rule the fragment uses.
                        setEmpty(if (selected) true else false)
                        setLoading(if (selected) false else {
                            receiver.viewModel.isBusinessUser() && !receiver.hasChanges
                        })
                        itemList.adapter?.notifyDataSetChanged()
                    }
                } else {
                    val fragment = receiver
                    val item = Intent(fragment.context, SubServiceActivity::class.java)
                    item.putExtra(
                        "category_name",
                        (fragment.binding.itemList.adapter
                                as ServiceCategoryAdapter).getItem(position).name
                    )
                    item.putExtra(
                        "category_id",
                        (fragment.binding.itemList.adapter
                                as ServiceCategoryAdapter).getItem(position).categoryId
                    )
                    fragment.startActivity(item)
                }
            }

            1 -> {
                when {
                    // Non-business users cannot start a selection; for them a long press only
                    // clears the empty flag.
                    !receiver.viewModel.isBusinessUser() -> receiver.binding.setEmpty(false)
                    else -> {
                        val categoryId =
                            (receiver.binding.itemList.adapter as ServiceCategoryAdapter).getItem(position).categoryId
                        toggle(categoryId)
                        with(receiver.binding) {
                            val selected = receiver.viewModel.selectedCategoryIds.isNotEmpty()
                            setEmpty(if (selected) true else false)
                            setLoading(if (selected) false else {
                                receiver.viewModel.isBusinessUser() && !receiver.hasChanges
                            })
                            itemList.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
