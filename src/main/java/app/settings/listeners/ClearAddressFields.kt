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
            e.n.a.a.d1(actvAddress)
            e.n.a.a.d1(etSuitNo)
            e.n.a.a.d1(etStreet1)
            e.n.a.a.d1(etStreet2)
            e.n.a.a.d1(etCity)
            e.n.a.a.d1(etState)
            e.n.a.a.d1(etZipcode)
            e.n.a.a.d1(etCountry)
        }
    }
}
