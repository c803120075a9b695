/*
 * Lets a bottom sheet selection callback close the sheet first, then pass the chosen position to
 * onSelected.
 */
package field.service.schedule.management.software.jobForms.ui

import com.google.android.material.bottomsheet.BottomSheetDialog

class ItemSelectionHandler(
    private val dialog: BottomSheetDialog,
    private val onSelected: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        dialog.dismiss()
        onSelected(position)
    }
}
