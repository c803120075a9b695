package app.ui.callbacks

import android.Manifest
import android.content.pm.PackageManager
import app.util2.PermissionHelper
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity

class PermissionCallback (private val t:CreateOrEditCustomerActivity) : PermissionHelper.PermissionListener {

    @Override
    override fun onPermissionGranted() {
        t.setupForm()
        t.requestCurrentAddress()
            .observe(t, CustomerAddressObserver(t))
    }

    @Override
    override fun onPermissionDenied() {
        // indexOf returns -1 when a permission is absent; each lookup below is guarded by contains
        // first so -1 is never used as an index.
        val findIndex = t.permissionList.indexOf(Manifest.permission.READ_CONTACTS)
        val findIndexFine = t.permissionList.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
        val findIndexCoarse = t.permissionList.indexOf(Manifest.permission.ACCESS_COARSE_LOCATION)

        // Contacts access alone is enough to set up the form even when other permissions were
        // denied.
        if (t.permissionList.contains(Manifest.permission.READ_CONTACTS)
            && t.grantResults.get(findIndex) == PackageManager.PERMISSION_GRANTED
        ) {
            t.setupForm()
        } else if (t.permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION)
            && t.grantResults.get(findIndexFine) == PackageManager.PERMISSION_GRANTED
            && t.permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
            && t.grantResults.get(findIndexCoarse) == PackageManager.PERMISSION_GRANTED
        ) {
            t.requestCurrentAddress()
                .observe(t, AddressSelectedObserver(t))
        }
    }

}
