package app.common

/**
 * A titled list sheet (ListWithHeaderBinding): an item picked, or the sheet closed.
 */
interface DialogCallback {
    fun onItemSelected(position: Int)
    fun onDismiss()
}
