package app.ui.callbacks

import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R

/**
 * Flips the active/inactive customer filter, updates the icon to match, and recomputes the
 * filtered list.
 */
class PriceFilterToggleAction (private val b:BottomSheetDialog, private val t:ClientListFragment) : Function1<Int, Unit> {

    @Override
    override fun invoke(p1: Int) {
        b.dismiss()
        // The icon is chosen from the state before the toggle below, so it reflects the state
        // being switched to.
        if (t.searchViewModel.filterActive) {
            t.binding.iconClear.also {
                it.setImageDrawable(
                    ContextCompat.getDrawable(
                        t.requireActivity(),
                        R.drawable.icn_client_inactive_white
                    )
                )
            }
        } else {
            t.binding.iconClear.also {
                it.setImageDrawable(
                    ContextCompat.getDrawable(
                        t.requireActivity(),
                        R.drawable.icn_client_active_white
                    )
                )
            }
        }
        // Toggled after the icon update; moving it above would invert the icon.
        t.searchViewModel.filterActive = !t.searchViewModel.filterActive
        t.searchViewModel.filterCustomers = false

        // With a branch selected, customers are narrowed to that branch before the active filter.
        if (!t.searchViewModel.getBranchLiveData().value?.branchId.isNullOrEmpty()) {
            t.searchViewModel.getFilteredCustomers().also {
                it.value =
                    t.searchViewModel.allCustomers.filter { it.branchId == t.searchViewModel.getBranchLiveData().value?.branchId }
                        .filter { (it.active ?: false) == t.searchViewModel.filterActive }
            }
        } else {
            t.searchViewModel.getFilteredCustomers().also {
                it.value =
                    t.searchViewModel.allCustomers.filter { (it.active ?: false) == t.searchViewModel.filterActive }
            }
        }
    }
}
