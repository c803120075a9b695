/*
 * Applies the chosen visit filter: stores the index, shows its name, reloads the visits, then
 * dismisses the bottom sheet with animation.
 */
package app.job.callbacks


import com.google.android.material.bottomsheet.BottomSheetDialog
class SpinnerSelectionHandler(
    private val host: JobVisitsFragment,
    private val dialog: BottomSheetDialog,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        host.visitFilter = index
        host.binding.textOne.text = host.filterReasons[index].name
        host.showVisitsForFilter(index)
        dialog.dismissWithAnimation = true
        dialog.dismiss()
    }
}
