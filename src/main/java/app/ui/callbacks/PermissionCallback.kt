/*
 * Handles the permission result for the customer form. When permission is granted, it sets up the
 * form and observes the current address with CustomerAddressObserver. When permission is denied,
 * it reads permissionList and grantResults as parallel lists. It still sets up the form if
 * contacts were granted, or else fetches the address with AddressSelectedObserver if both location
 * permissions were granted.
 */
package app.ui.callbacks

import android.Manifest
import android.content.pm.PackageManager
import app.util2.PermissionHelper
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity

class PermissionCallback (private val activity:CreateOrEditCustomerActivity) : PermissionHelper.PermissionListener {

    @Override
    override fun onPermissionGranted() {
        activity.setupForm()
        activity.requestCurrentAddress()
            .observe(activity, CustomerAddressObserver(activity))
    }

    @Override
    override fun onPermissionDenied() {
        // indexOf returns -1 for an absent permission; the contains checks below run first, so a
        // -1 index is never read.
        val findIndex = activity.permissionList.indexOf(Manifest.permission.READ_CONTACTS)
        val findIndexFine = activity.permissionList.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
        val findIndexCoarse = activity.permissionList.indexOf(Manifest.permission.ACCESS_COARSE_LOCATION)

        // The contacts branch wins: when contacts are granted, no address is requested even if
        // location was also granted.
        if (activity.permissionList.contains(Manifest.permission.READ_CONTACTS)
            && activity.grantResults.get(findIndex) == PackageManager.PERMISSION_GRANTED
        ) {
            activity.setupForm()
        } else if (activity.permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION)
            && activity.grantResults.get(findIndexFine) == PackageManager.PERMISSION_GRANTED
            && activity.permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
            && activity.grantResults.get(findIndexCoarse) == PackageManager.PERMISSION_GRANTED
        ) {
            activity.requestCurrentAddress()
                .observe(activity, AddressSelectedObserver(activity))
        }
    }

}
