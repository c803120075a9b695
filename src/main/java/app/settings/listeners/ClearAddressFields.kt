package app.settings.listeners

import app.extensions.clearErrorOnChange
import app.ui.binding.HeaderItemBinding

/**
 * Makes every input of the address sheet drop its error as soon as its text changes (same helper
 * BusinessProfileSetupActivity.clearErrorOnChangeFields uses).
 */
class ClearAddressFields(private val binding: HeaderItemBinding) : Function0<Unit> {
    /**
     * Covers exactly the eight inputs below; a new address input needs its own line.
     */
    override fun invoke() {
        // Each field gets the same call, so the fields can be handled in any order.
        binding.footerBinding.run {
            actvAddress.clearErrorOnChange()
            etSuitNo.clearErrorOnChange()
            etStreet1.clearErrorOnChange()
            etStreet2.clearErrorOnChange()
            etCity.clearErrorOnChange()
            etState.clearErrorOnChange()
            etZipcode.clearErrorOnChange()
            etCountry.clearErrorOnChange()
        }
    }
}
