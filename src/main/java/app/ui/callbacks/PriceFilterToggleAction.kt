/*
 * Closes the sheet and flips viewModel.filterActive, swapping the clear icon. It then rebuilds the
 * filtered customers from allCustomers, by branch code when one is set and by active state. The
 * integer argument is ignored.
 */
package app.ui.callbacks

import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R

class PriceFilterToggleAction (private val dialog:BottomSheetDialog, private val fragment:ClientListFragment) : Function1<Int, Unit> {

    @Override
    override fun invoke(p1: Int) {
        dialog.dismiss()
        // The icon follows the value before the flip: when filterActive was true, the inactive
        // icon is shown and the flag becomes false.
        if (fragment.viewModel.filterActive) {
            fragment.binding.iconClear.also {
                it.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireActivity(),
                        R.drawable.icn_client_inactive_white
                    )
                )
            }
        } else {
            fragment.binding.iconClear.also {
                it.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireActivity(),
                        R.drawable.icn_client_active_white
                    )
                )
            }
        }
        // After the flip, true keeps customers whose inActive is false or null, and false keeps
        // only those with inActive true.
        fragment.viewModel.filterActive = !fragment.viewModel.filterActive
        fragment.viewModel.filterCustomers = false

        // A null or empty branch code skips the branch filter and uses all customers.
        if (!fragment.viewModel.getBranchLiveData().value?.branchCode.isNullOrEmpty()) {
            fragment.viewModel.getFilteredCustomers().also {
                it.value =
                    fragment.viewModel.allCustomers.filter { it.branchCode == fragment.viewModel.getBranchLiveData().value?.branchCode }
                        .filter { !(it.inActive ?: false) == fragment.viewModel.filterActive }
            }
        } else {
            fragment.viewModel.getFilteredCustomers().also {
                it.value =
                    fragment.viewModel.allCustomers.filter { !(it.inActive ?: false) == fragment.viewModel.filterActive }
            }
        }
    }
}
