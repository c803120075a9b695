/*
 * Handles a tap on a business-size row. It reads the item at the tapped position from the
 * adapter's current list and records it in four places: the view model's LiveData, the adapter's
 * selection, the user (which is then saved) and preferences. It then redraws the whole list so the
 * highlight moves.
 */
package app.dashboard.listeners

import app.payment.click.BusinessSizeAdapter
import app.util2.PreferenceUtils
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity

class BusinessSizeClickHandler(
    private val activity: SetupAccountActivity
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        val adapter = activity.binding.firstList.adapter as BusinessSizeAdapter
        val selectedItem = adapter.currentList[position]
        activity.viewModel.businessSize.value = selectedItem

        val updatedAdapter = activity.binding.firstList.adapter as BusinessSizeAdapter
        updatedAdapter.selectedSize = selectedItem

        // With no user loaded the size is not set on a user, and saveUser still receives the null
        // user.
        activity.viewModel.user?.businessSize = selectedItem
        activity.viewModel.saveUser(activity.viewModel.user)

        PreferenceUtils.save(
            activity.viewModel.preferences,
            "saved_business_size",
            selectedItem
        )

        val finalAdapter = activity.binding.firstList.adapter as BusinessSizeAdapter
        finalAdapter.notifyDataSetChanged()
    }
}
