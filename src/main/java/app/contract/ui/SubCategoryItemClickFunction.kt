/*
 * Passes each clicked Int unchanged to CategorySelectionActivity.returnSelectedItem for this
 * activity.
 */
package app.contract.ui

import field.service.schedule.management.software.contract.ui.CategorySelectionActivity

class SubCategoryItemClickFunction(private val activity: CategorySelectionActivity) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        CategorySelectionActivity.returnSelectedItem(activity, it)
    }
}
