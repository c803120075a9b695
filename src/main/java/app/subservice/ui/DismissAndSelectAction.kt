package app.subservice.ui

internal class DismissAndSelectAction(
    private val dialog: e.i.a.f.f.d,
    private val callback: (Int) -> Unit
) : kotlin.jvm.functions.Function1<Int, Unit> {
    /**
     * The dialog is dismissed first, so the callback runs with the sheet already gone.
     */
    override fun invoke(checkedItem: Int) {
        dialog.dismiss()
        callback(checkedItem)
    }
}
