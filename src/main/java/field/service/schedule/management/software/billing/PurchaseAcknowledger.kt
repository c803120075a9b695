package field.service.schedule.management.software.billing

import com.android.billingclient.api.Purchase
import field.service.schedule.management.software.billing.model.BillingState

/**
 * Runs once the store has acknowledged [purchase]: reports it as a successful purchase.
 */
class PurchaseAcknowledger(
    private val purchase: Purchase,
    private val lifecycle: BillingClientLifecycle
) : () -> Unit {
    override fun invoke() {
        lifecycle.purchaseResult.postValue(BillingState.PurchaseSuccess(purchase))
    }
}
