// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx; the library is not on the class path
// here): querySkuDetails suspends until the client answers.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCoroutine { continuation ->
        querySkuDetailsAsync(params) { billingResult, list -> continuation.resume(SkuDetailsResult(billingResult, list)) }
    }
