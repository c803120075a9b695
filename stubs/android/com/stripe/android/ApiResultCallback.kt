// Stand-in for com.stripe.android.ApiResultCallback (Stripe Android SDK, not servable here).
package com.stripe.android

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}
