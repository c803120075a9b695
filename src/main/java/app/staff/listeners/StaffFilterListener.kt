/*
 * Drives the staff type filter sheet. onItemSelected edits the collection in teamTypeFilter in
 * place and then pushes it to the sheet's items. In that collection 0 stands for the whole
 * selection: it is added when 1, 2 and 3 are all chosen and dropped when any one of them is
 * removed. onApply and onReset save the collection as JSON under "staff_type_filter", set
 * secondaryFlag, close the sheet and recompute filterFlag.
 */
package app.staff.listeners

import app.ui.binding.ListSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.listeners.PriorityFilterListener
import app.util2.PreferenceUtils

class StaffFilterListener(
    private val fragment: StaffFragment,
    private val sheet: BottomSheetDialog,
    private val adapter: ListSelectionBinding,
) : PriorityFilterListener {
    override fun onApply() {
        PreferenceUtils.save(
            fragment.staffViewModel.preferences,
            "staff_type_filter",
            Gson().toJson(fragment.staffViewModel.teamTypeFilter.value)
        )
        fragment.staffViewModel.secondaryFlag.value = true
        sheet.dismiss()
        // filterFlag is true only for a single type other than 0. For example, [2] gives true,
        // while [1,3] (size 2), [0] and an empty or null value give false.
        fragment.staffViewModel.filterFlag.value =
            !(fragment.staffViewModel.teamTypeFilter.value.isNullOrEmpty()
                    || fragment.staffViewModel.teamTypeFilter.value?.size!! >= 2 || fragment.staffViewModel.teamTypeFilter.value?.contains(
                0
            ) == true)
    }

    override fun onItemSelected(option: Int) {
        if (fragment.staffViewModel.teamTypeFilter.value?.contains(option) == true) {
            // Tapping an already selected 0 leaves just [0], so the whole selection cannot be
            // cleared this way.
            if (option == 0) {
                fragment.staffViewModel.teamTypeFilter.value?.clear()
                fragment.staffViewModel.teamTypeFilter.value?.add(0)
            } else {
                // Removing a type also drops 0, and an emptied selection falls back to [0]. For
                // example, [0,1,2,3] with 2 tapped becomes [1,3], and [1] with 1 tapped becomes
                // [0].
                fragment.staffViewModel.teamTypeFilter.value?.remove(option)
                if (fragment.staffViewModel.teamTypeFilter.value?.contains(0) == true) {
                    fragment.staffViewModel.teamTypeFilter.value?.remove(0)
                }
                if (fragment.staffViewModel.teamTypeFilter.value?.size == 0) fragment.staffViewModel.teamTypeFilter.value?.add(
                    0
                )
            }
        } else {
            if (option == 0) {
                fragment.staffViewModel.teamTypeFilter.value?.clear()
                fragment.staffViewModel.teamTypeFilter.value?.add(option)
            } else {
                // Adding a type adds 0 once all three types are present, and removes 0 otherwise.
                // For example, [1,2] with 3 tapped becomes [1,2,3,0].
                fragment.staffViewModel.teamTypeFilter.value?.add(option)
                val isAllStaffTypeExist =
                    (fragment.staffViewModel.teamTypeFilter.value?.filter { it in 1..3 }?.size
                        ?: 0) == 3
                if (!isAllStaffTypeExist) {
                    if (fragment.staffViewModel.teamTypeFilter.value?.contains(0) == true) {
                        fragment.staffViewModel.teamTypeFilter.value?.remove(0)
                    }
                } else {
                    if (fragment.staffViewModel.teamTypeFilter.value?.contains(0) == false) {
                        fragment.staffViewModel.teamTypeFilter.value?.add(0)
                    }
                }
            }
        }

        adapter.setItems(fragment.staffViewModel.teamTypeFilter.value)
    }

    override fun onReset() {
        fragment.staffViewModel.teamTypeFilter.value?.clear()
        // The cleared collection is saved before 0 is re-added, so the stored JSON is empty while
        // the in-memory value is [0].
        PreferenceUtils.save(
            fragment.staffViewModel.preferences,
            "staff_type_filter",
            Gson().toJson(fragment.staffViewModel.teamTypeFilter.value)
        )
        fragment.staffViewModel.teamTypeFilter.value?.add(0)
        fragment.staffViewModel.secondaryFlag.value = false
        sheet.dismiss()
        // After a reset the value contains 0, so filterFlag always ends up false.
        fragment.staffViewModel.filterFlag.value =
            !(fragment.staffViewModel.teamTypeFilter.value.isNullOrEmpty()
                    || fragment.staffViewModel.teamTypeFilter.value?.contains(0) == true)
    }

    override fun onItemChanged(position: Int) {}

    override fun onDismiss() {
        sheet.dismiss()
    }
}
