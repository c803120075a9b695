/*
 * Reacts to billing client setup: only an OK response code makes BillingFragment.queryPurchases
 * run for the held fragment, and every other code is ignored.
 */
package app.settings.listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingConnectionListener(
    private val billingFragment: BillingFragment
) : BillingClientStateListener {
    /**
     * Empty body, so a lost service connection changes nothing in this listener.
     */
    override fun onBillingServiceDisconnected() {
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The billing client is ready.
            BillingFragment.queryPurchases(billingFragment)
        }
    }
}
