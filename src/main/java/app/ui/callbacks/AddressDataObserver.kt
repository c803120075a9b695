/*
 * Once the permission is granted, requests the current address and observes it, tied to the
 * activity's lifecycle, with an AddressObserver.
 */
package app.ui.callbacks

import app.util2.PermissionHelper.PermissionCallback
import field.service.schedule.management.software.customer.ui.AddAddressActivity

internal class AddressDataObserver(val activity: AddAddressActivity) : PermissionCallback() {
    override fun onPermissionGranted() {
        activity.requestCurrentAddress().observe(activity, AddressObserver(activity))
    }
}
