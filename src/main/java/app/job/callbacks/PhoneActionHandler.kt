/*
 * Passes a phone number string to AppUtils.openUrl through the fragment's host activity.
 */
package app.job.callbacks

import app.util2.AppUtils

class PhoneActionHandler(private val fragment: CustomerFragment) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        AppUtils.openUrl(fragment.requireActivity(), phoneNumber)
    }
}
