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
        if (t.viewModel.filterActive) {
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
        t.viewModel.filterActive = !t.viewModel.filterActive
        t.viewModel.filterCustomers = false

        // With a branch selected, customers are narrowed to that branch before the active filter.
        if (!t.viewModel.getBranchLiveData().value?.branchCode.isNullOrEmpty()) {
            t.viewModel.getFilteredCustomers().also {
                it.value =
                    t.viewModel.allCustomers.filter { it.branchCode == t.viewModel.getBranchLiveData().value?.branchCode }
                        .filter { !(it.inActive ?: false) == t.viewModel.filterActive }
            }
        } else {
            t.viewModel.getFilteredCustomers().also {
                it.value =
                    t.viewModel.allCustomers.filter { !(it.inActive ?: false) == t.viewModel.filterActive }
            }
        }
    }
}
