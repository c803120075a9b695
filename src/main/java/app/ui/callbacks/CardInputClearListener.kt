/*
 * Ends the card-scan spotlight on click: it clears the activity's scanning flag, finishes the
 * spotlight dialog if one exists, then toggles the keyboard for the card input widget.
 */
package app.ui.callbacks

import android.view.View
import app.util2.AppUtils
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity

class CardInputClearListener(private val activity: ConfirmPaymentCardActivity) : View.OnClickListener{
    override fun onClick(p1: View) {
        activity.isScanning = false
        activity.cardScanDialog?.finish()
        AppUtils.toggleKeyboard(activity, activity.binding.cardInputWidget)

    }
}
