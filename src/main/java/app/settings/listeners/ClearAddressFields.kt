package app.settings.listeners

import app.ui.binding.HeaderItemBinding

/** Runs the shared field helper on every input of the property address section. */
class ClearAddressFields(private val binding: HeaderItemBinding) : Function0<Unit> {
    /**
     * Covers exactly the eight inputs below; a new address input needs its own line.
     */
    override fun invoke() {
        // Each field gets the same call, so the fields can be handled in any order.
        binding.llPropertyAddress.run {
            app.extensions.Analytics.showKeyboard(actvAddress)
            app.extensions.Analytics.showKeyboard(etSuitNo)
            app.extensions.Analytics.showKeyboard(etStreet1)
            app.extensions.Analytics.showKeyboard(etStreet2)
            app.extensions.Analytics.showKeyboard(etCity)
            app.extensions.Analytics.showKeyboard(etState)
            app.extensions.Analytics.showKeyboard(etZipcode)
            app.extensions.Analytics.showKeyboard(etCountry)
        }
    }
}
