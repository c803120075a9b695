package field.service.schedule.management.software.billing.model

import com.android.billingclient.api.SkuDetails

/**
 * State of the product (sku) details query, posted by BillingClientLifecycle.skuDetailsResult.
 */
sealed class BillingState2 {
    object BillingStateIdle : BillingState2()
    class BillingStateSuccess(@JvmField val skuDetailsMap: Map<String, SkuDetails>) : BillingState2()
    class BillingStateError(@JvmField val message: String?, @JvmField val responseCode: Int) : BillingState2()
}
