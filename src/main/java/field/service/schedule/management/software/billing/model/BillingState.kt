package field.service.schedule.management.software.billing.model

import com.android.billingclient.api.Purchase

/**
 * State of a purchase, posted by BillingClientLifecycle.purchaseResult and by the restore button.
 * Error codes: 0 pending, 1 invalid signature, 2 restore failed, 3 billing not ready.
 */
sealed class BillingState {
    object Loading : BillingState()
    class BillingErrorState(@JvmField val errorCode: Int) : BillingState()
    class PurchaseSuccess(@JvmField val purchase: Purchase, @JvmField val isRestore: Boolean = false) : BillingState()
}
