/*
 * Connects to Google Play Billing as soon as an instance is built. On a successful setup it asks
 * for subscription details for the ids in the shared skuList and for the user's existing
 * subscriptions. SKU results and connection failures are published on skuDetailsResult as idle,
 * success-map or error states, and getSkuDetails reads them back by id. Purchase updates from the
 * store pass through processPurchases, which checks the first PURCHASED entry's signature,
 * acknowledges it when needed and publishes the outcome on purchaseResult. skuList has to be
 * filled before setup completes, because the query reads it inside onBillingSetupFinished.
 */
package field.service.schedule.management.software.billing

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.extensions.Analytics
import app.extensions.debug
import app.billing.callback.AcknowledgePurchaseCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import field.service.schedule.management.software.billing.model.BillingState
import field.service.schedule.management.software.billing.model.BillingState2
import app.util2.EventNames
import java.io.IOException

/**
 * The instance registers itself as the listener for connection, SKU-detail, purchase-update and
 * purchase-query callbacks, so every store result comes back into the methods below.
 */
class BillingClientLifecycle(private val application: Application) : LifecycleObserver,
    BillingClientStateListener, SkuDetailsResponseListener, PurchasesUpdatedListener,
    PurchasesResponseListener {


    lateinit var billingClient: BillingClient
    @JvmField val skuDetailsResult = MutableLiveData<BillingState2>()
    /**
     * Filled only by onQueryPurchasesResponse, which appends each batch the store returns.
     */
    val purchases = ArrayList<Purchase>()
    @JvmField val purchaseResult = MutableLiveData<BillingState>()


    /**
     * Returns null while the state is idle or error, or when the id was not in the returned map;
     * for example, if the map holds only "a", getSkuDetails("b") gives null.
     */
    fun getSkuDetails(sku: String): SkuDetails? {

        val skuDetailsSuccess = skuDetailsResult.value as? BillingState2.BillingStateSuccess

        skuDetailsSuccess?.let {

            if (skuDetailsSuccess.skuDetailsMap.containsKey(sku)) {

                return skuDetailsSuccess.skuDetailsMap[sku]
            }
        }
        return null
    }


    /**
     * Kotlin runs this after the property initializers above it, so both LiveData fields exist
     * before any billing callback can post to them.
     */
    init {
        initBillingClient()
    }

    companion object {
        /**
         * Shared by every instance; it supplies the ids for the details query and the expected
         * count that onSkuDetailsResponse logs.
         */
        @JvmField val skuList = arrayListOf<String>()
        @JvmField var INSTANCE: BillingClientLifecycle? = null
    }

    fun initBillingClient() {
        "ON_CREATE".debug
        // A null context makes the constructor throw, because init calls this method.
        val applicationContext =
            application.applicationContext ?: throw IllegalArgumentException("Please provide a valid Context.")

        // Pending purchases are enabled so the store can report purchases that are not yet paid;
        // the listener set here is this object's onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // A client that was just built is not ready, so a connection is started; its result
        // arrives at onBillingSetupFinished or onBillingServiceDisconnected.
        if (billingClient.isReady == false) {
            //when billing client is not ready we are initiating a connection
            "BillingClient: Start connection...".debug
            billingClient.startConnection(this)
        }
    }

    /** Closes the store connection; initBillingClient connects again. */
    fun endConnection() {
        "ON_DESTROY".debug
        // The guards make a call before setup, or a repeated call, do nothing.
        if (::billingClient.isInitialized && billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * Posting idle first clears any earlier success or error, so getSkuDetails returns null until
     * the new query answers.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        /**
         * reset state
         * */
        skuDetailsResult.postValue(BillingState2.BillingStateIdle)


        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        "onBillingSetupFinished: $responseCode $debugMessage".debug
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                /**
                 * get sku details
                 * */
                "querySkuDetails".debug
                val skuDetailsParams =
                    SkuDetailsParams.newBuilder()
                        .setType(BillingClient.SkuType.SUBS)
                        .setSkusList(skuList)
                        .build()
                "querySkuDetailsAsync".debug
                // The answer arrives asynchronously at onSkuDetailsResponse.
                billingClient.querySkuDetailsAsync(skuDetailsParams, this@BillingClientLifecycle)

                /**
                 * check active subscription
                 * */
                if (!billingClient.isReady) {
                    "queryPurchases: BillingClient is not ready".debug
                }
                "queryPurchases: SUBS".debug
                // The answer arrives at onQueryPurchasesResponse, which appends it to purchases.
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, this@BillingClientLifecycle)
            }
            else -> {
                /**
                 * all other response code fails with an error
                 * */
                skuDetailsResult.postValue(BillingState2.BillingStateError(debugMessage, responseCode))
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        "onBillingServiceDisconnected".debug
        // Reports the drop as an error with code -1; nothing reconnects here, so initBillingClient
        // must be called again to restore the connection.
        skuDetailsResult.postValue(BillingState2.BillingStateError("onBillingServiceDisconnected", -1))
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, list: List<SkuDetails>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

       "onSkuDetailsResponse: $responseCode $debugMessage".debug
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Used only for the log messages; a mismatch does not change what gets posted.
                var expectedSkuDetailsCount = skuList.size
                if (list == null) {
                    // A null list still counts as success, with an empty map, so getSkuDetails
                    // then returns null for every id.
                    skuDetailsResult.postValue(BillingState2.BillingStateSuccess(emptyMap()))
                    ("onSkuDetailsResponse: " +
                            "Expected $expectedSkuDetailsCount, " +
                            "Found null SkuDetails. " +
                            "Check to see if the SKUs you requested are correctly published " +
                            "in the Google Play Console.").debug
                } else {
                    // Keys each detail by its sku; if the same id appears twice, the later entry
                    // wins. With three requested ids and two returned, the map has two entries,
                    // the mismatch is logged, and it is still posted as success.
                    val newSkuDetails = list.associateByTo(HashMap(), { it.sku }, { it })

                    if (newSkuDetails.size == expectedSkuDetailsCount) {
                        ("onSkuDetailsResponse: " + "Found ${newSkuDetails.size} SkuDetails").debug
                    } else {
                        ("onSkuDetailsResponse: " +
                                "Expected $expectedSkuDetailsCount, Found ${newSkuDetails.size} SkuDetails. " +
                                "Check to see if the SKUs you requested are correctly published in the Google Play Console.").debug
                    }
                    skuDetailsResult.postValue(BillingState2.BillingStateSuccess(newSkuDetails))
                }

            }
            // Any response code not listed in either group posts nothing, so skuDetailsResult
            // keeps the idle state posted at setup.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR -> {
                skuDetailsResult.postValue(BillingState2.BillingStateError(debugMessage, responseCode))
            }
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                skuDetailsResult.postValue(BillingState2.BillingStateError(debugMessage, responseCode))
            }
        }
    }

    /**
     * Appends without checking the response code, so an error result just adds whatever list the
     * store supplies.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: MutableList<Purchase>) {
        purchases.addAll(purchasesList)
    }

    /**
     * The parameter named purchases hides the field of the same name; this callback reports the
     * result of a purchase flow and does not touch the field.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        "onPurchasesUpdated: $responseCode $debugMessage".debug
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Both branches end in processPurchases; a null list posts nothing there, so only
                // the log records it.
                if (purchases == null) {
                    "onPurchasesUpdated: null purchase list".debug
                    processPurchases(null)
                } else {
                    processPurchases(purchases)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                "onPurchasesUpdated: User canceled the purchase".debug
                Analytics.logEvent(analytics.core.Analytics.instance, EventNames.playstoreTransactionCanceled.value)
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                ("onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. " +
                        "If you are just getting started, make sure you have configured the application correctly in the Google Play Console. " +
                        "The SKU product ID must match and the APK you are using must be signed with release keys.").debug
                Analytics.logEvent(analytics.core.Analytics.instance, EventNames.playstoreTransactionFailed.value)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                "onPurchasesUpdated: The user already owns this item".debug
                Analytics.logEvent(analytics.core.Analytics.instance, EventNames.playstoreAlreadyOwned.value)
            }
        }
    }

    /**
     * Looks only at the first purchase in the PURCHASED state; any later entries are ignored and
     * nothing is posted when none match.
     */
    fun processPurchases(purchases: List<Purchase>?) {
        "processPurchases: ${purchases?.size} purchase(s)".debug


        purchases?.firstOrNull {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }?.let {

            // Loading is posted before the signature check, so observers see progress even when
            // the method returns early.
            purchaseResult.postValue(BillingState.Loading)
            val isValidPurchase = when (it.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {

                   var isValid = verifyValidSignature(it.originalJson, it.signature)

                    if (!isValid) {
                        // Code 1 marks a failed signature check; the return stops the method
                        // before the result is posted at the end.
                        purchaseResult.postValue(BillingState.BillingErrorState(1))
                        return
                    }

                    if (!it.isAcknowledged) {
                        "acknowledgePurchase".debug
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(it.purchaseToken)
                                .build()

                        // Acknowledgement is asynchronous; the purchase and this object go to
                        // PurchaseAcknowledger, and the return below leaves posting any result to
                        // that callback.
                        val acknowledgePurchaseResponseListener = AcknowledgePurchaseCallback(PurchaseAcknowledger(it, this))

                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener)

                        return
                    }
                    "==>skuDetailsBean $it".debug
                    // A purchase that is already acknowledged becomes the success state, which the
                    // final postValue publishes.
                    BillingState.PurchaseSuccess(it)

                }

                Purchase.PurchaseState.PENDING -> {
                    BillingState.BillingErrorState(0)
                }

                Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                    return
                }

                else -> {

                    return
                }
            }

            // Reached only on paths that did not return early.
            purchaseResult.postValue(isValidPurchase)
        }
    }

    // Checks the purchase data and its signature against the app's public key
    private fun verifyValidSignature(signedData: String, signature: String?): Boolean {
        // A base64-encoded public key built into the app; generatePublicKey turns it into the key
        // that checks the store's signature.
        val base64PublicKey =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAixNLZhBhmnC113bfrMVVQXsyeXJblR9lvTXHwOIih9XPPa1WauCnsr4OsQPnAq1BgLF0Tnd+BifmArmQvPdWAT47Ywqfb9Hja75eU4/CFjIY/8B+RfJbe5tp2Xx/YoC5Xx7/GkN+HxZkvKo/Z/VQ23ylPK5RyJ6RNeDDqe0myXODmLQExWau3I52QFdUNdJoOR+1x3sAjx3f2l+ON7Ig53b0Hx9t13C8QV8UiVjGS0ZrhZUEMk6933f0DmcbFqlBZLtEh6T0FXYWZVyvYd/N3zQOc2+AL+Gf1EsJqDvbPU9PBSI6wOYv/EP3hNznCttJL85kwJuCaCi2pV8AUU4RNQIDAQAB"
        // Empty purchase data or a missing or empty signature returns false, which
        // processPurchases turns into BillingErrorState(1).
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.w("IABUtil/Security", "Purchase verification failed: missing data.")
            return false
        }
        // Only an IOException is caught and treated as a failed check; any other exception from
        // SignatureVerifier passes up to processPurchases.
        return try {
            SignatureVerifier.verify(SignatureVerifier.generatePublicKey(base64PublicKey), signedData, signature)
        } catch (e: IOException) {
            Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.message)
            false
        }
    }

}
