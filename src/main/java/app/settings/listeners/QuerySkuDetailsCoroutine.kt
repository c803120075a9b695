/*
 * Suspends on the billing client's querySkuDetails with the built params and publishes the first
 * returned SkuDetails, or null when the list is null or empty.
 */
package app.settings.listeners

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

class QuerySkuDetailsCoroutine(private val fragment:BillingFragment,private val params: SkuDetailsParams.Builder) {
    suspend operator  fun invoke(){
        // The result is written by casting subscriptionLiveData to MutableLiveData.
        val skuDetailsResult = fragment.billingClient.querySkuDetails(
            params.build()
        )
        (fragment.viewModel.subscriptionLiveData as MutableLiveData<SkuDetails?>).value =
            skuDetailsResult.skuDetailsList?.firstOrNull()


    }


}
