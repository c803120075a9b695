/*
 * On permission grant, requests the screen's current address and passes each emitted value to
 * PlaceAddressObserver for as long as the activity lives.
 */
package app.ui.callbacks

import app.util2.PermissionHelper
import field.service.schedule.management.software.customer.ui.AddPropertyActivity

internal class AddPropertyLiveDataBinder(private val activity : AddPropertyActivity) : PermissionHelper.PermissionCallback()
{
    override fun onPermissionGranted()
    {
        activity
                .requestCurrentAddress()
                .observe(activity, PlaceAddressObserver(activity))
    }
}
