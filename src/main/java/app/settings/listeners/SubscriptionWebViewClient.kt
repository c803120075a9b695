package app.settings.listeners

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util2.AppUtils
import app.util2.EventNames
import app.util2.LoadingDialogManager
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.zza
import com.google.gson.Gson
import com.uxcam.UXCam
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.billing.model.BillingState
import field.service.schedule.management.software.billing.model.BillingState2
import field.service.schedule.management.software.models.UserLimits
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.zzak

/**
 * WebViewClient for the subscription plan page.
 */

class SubscriptionWebViewClient(val activity: SubscriptionPlanActivity)
    : WebViewClient() {

    /**
     *  Handles the fieldcamp://subscription links of the plan page.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // Only links with this prefix are handled here. Returning true for them stops the WebView
        // from loading them. A null request turns into the string "null", which fails the prefix
        // test and goes to the default handling.
        if (request?.url.toString().startsWith("fieldcamp://subscription")) {
            // Recording is paused for every handled link, and nothing in this class resumes it.
            UXCam.pauseScreenRecording()

            // Upgrade button click
            val productCode = Uri.parse(request?.url.toString()).getQueryParameter("code") ?: "Not Exist"
            // If the lifecycle is null or has no details for the code, the logged price is "0.00".
            // A link with no "code" parameter is looked up as "Not Exist", the same as any other
            // code.
            val sku = activity.viewModel.billingLifecycle?.getSkuDetails(productCode)?.price ?: "0.00"
            activity.logTransactionEvent(
                EventNames.subscriptionPlanClick.value,
                sku,
                productCode,
                "1"
            )

            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, EventNames.subscriptionPlanClick.value)
            val user = activity.viewModel.loadUser()

            val billingClientLifecycle = activity.viewModel.billingLifecycle

            // This looks up the user's current plan, not the clicked one. A missing or unknown
            // purchaseSku gives null, so the inactive-plan check below is skipped.
            val skuDetails = activity.viewModel.billingLifecycle?.getSkuDetails(
                (user?.subscriptionDetail?.purchaseSku ?: ""))
            if (skuDetails != null)
            {
                val userLevel1 = (user?.subscriptionDetail?.seats ?: 0)
                if (userLevel1 > 0) {

                    // Example: seats 3 and status "0" show msg_upgrade_platform and consume the
                    // link without a purchase. Seats 0 skip the check whatever the status is.
                    val activeStatus = if (user?.subscriptionDetail?.status == "1") 1 else 0
                    if (activeStatus == 0)
                    {
                        AppUtils.showOkDialog2(activity,message =activity.getString(R.string.msg_upgrade_platform),finishAcIntance = false)
                        return true
                    }
                }
            }

            //check whether the subscription has more members than users allowed
            var showInactiveStaffDialog = false
            // When planData is null, the staff dialog is never shown. "unlimited" is matched
            // ignoring case. Example: limits "5" with retryCount 7 show the dialog, and retryCount
            // 5 does not. If the parsed limits have no users limit, the limit falls back to 1.
            if (activity.viewModel.planData != null) {
                val isInActiveStaff = activity.viewModel.planData?.plans?.find { it.code == productCode }
                val plan = Gson().fromJson(isInActiveStaff?.limits ?: "", UserLimits::class.java)
                val isUnlimitedLimit = (plan?.users?.limits ?: "").equals(
                    "unlimited",
                    true
                )
                if (!isUnlimitedLimit) {
                    showInactiveStaffDialog = (MyBaseApp.instance.retryCount ?: 0) > (plan?.users?.limits?.toInt() ?: 1)
                }
            }
            // No purchase starts on this branch. The link is still consumed by the return true
            // below.
            if (showInactiveStaffDialog) {
                AppUtils.showYesNoDialog(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.msg_inactive_staff),
                    activity.getString(R.string.btn_manage_user),
                    activity.getString(R.string.btn_cancel),
                    HomeNavigationAction(activity)
                )
            } else {

                // A positive seat count is one of the conditions for sending the old purchase
                // token below.
                var userLevel = (user?.subscriptionDetail?.seats ?: 0)

                // If the lifecycle is null, or skuDetailsResult is not a success, nothing is
                // launched and the link is still consumed.
                if (billingClientLifecycle != null) {
                    val billingClient = billingClientLifecycle.billingClient
                    // The error state is posted, but the flow goes on. launchBuyIntent checks
                    // readiness again and returns early if the client is not ready.
                    if (!billingClient.isReady) {
                        billingClientLifecycle.purchaseResult.postValue(BillingState.BillingErrorState(3))
                    }
                    // Only details that are already cached are used. No new details query is made
                    // here.
                    if (billingClientLifecycle.skuDetailsResult.value is BillingState2.BillingStateSuccess) {
                        val skuDetailsResultValue = (billingClientLifecycle.skuDetailsResult.value as BillingState2.BillingStateSuccess).skuDetailsMap
                        val skuDetails = skuDetailsResultValue[productCode]
                        // To create an item list, use null if skuDetails is null.
                        val skuDetailsParamsList: ArrayList<SkuDetails>? = if (skuDetails != null) {
                            // This list holds at most one element, so the multi-item checks below
                            // and in launchBuyIntent do not trigger for clicks from this page.
                            val list = ArrayList<SkuDetails>()
                            list.add(skuDetails)
                            list
                        } else {
                            null
                        }

                        // Finds the first purchase with purchaseState 0 whose skus include the
                        // current plan's sku, compared ignoring case.
                        val purchase = billingClientLifecycle.purchases.find {
                            it.purchaseState == 0 &&
                                    it.skus.any { sku ->
                                        sku.equals(
                                            (user?.subscriptionDetail?.purchaseSku ?: ""), true
                                        )
                                    }
                        }

                        // Only set the old sku purchase token when the old sku is known, its purchase
                        // has a token and userLevel is larger than 0.

                        val oldSkuPurchaseToken: String? =
                            if (skuDetailsResultValue.containsKey(
                                    (user?.subscriptionDetail?.purchaseSku ?: "")
                                ) && userLevel > 0 && !TextUtils.isEmpty(purchase?.purchaseToken)
                            ) {
                                // The !! does not throw here, because the surrounding condition
                                // already required a non-empty token.
                                val purchaseToken = purchase?.purchaseToken!!
                                if (TextUtils.isEmpty(purchaseToken) && TextUtils.isEmpty(null)) {
                                    throw IllegalArgumentException("Old SKU purchase token/id must be provided.")
                                }
                                purchaseToken
                            } else {
                                null
                            }

                        // Same checks as the billing library's flow params builder.
                        if (skuDetailsParamsList == null || skuDetailsParamsList.isEmpty()) {
                            // A clicked code with no cached details ends up here. The exception
                            // propagates out of shouldOverrideUrlLoading.
                            throw IllegalArgumentException("SkuDetails must be provided.")
                        }
                        for (details in skuDetailsParamsList) {
                            if (details == null) {
                                throw IllegalArgumentException("SKU cannot be null.")
                            }
                        }
                        // Types must match unless either side is "play_pass_subs". The same
                        // exemption applies to the values returned by e() in the next loop.
                        if (skuDetailsParamsList.size > 1) {
                            val firstSkuDetails = skuDetailsParamsList[0]
                            val skuType = firstSkuDetails.type
                            for (details in skuDetailsParamsList) {
                                if (!skuType.equals("play_pass_subs") && !details.type.equals("play_pass_subs")
                                    && !skuType.equals(details.type)
                                ) {
                                    throw IllegalArgumentException("SKUs should have the same type.")
                                }
                            }
                            val packageName = firstSkuDetails.e()
                            for (details in skuDetailsParamsList) {
                                if (!skuType.equals("play_pass_subs") && !details.type.equals("play_pass_subs")
                                    && !packageName.equals(details.e())
                                ) {
                                    throw IllegalArgumentException("All SKUs must have the same package name.")
                                }
                            }
                        }

                        // The fields are set directly instead of through a builder.
                        // launchBuyIntent reads a, b, d, e and g to decide whether extra params
                        // are present, and reads f as the item list.
                        val flowParams = BillingFlowParams()
                        flowParams.a = !skuDetailsParamsList[0].e().isEmpty()
                        flowParams.b = null
                        flowParams.d = null
                        flowParams.c = oldSkuPurchaseToken
                        flowParams.e = 0
                        flowParams.f = skuDetailsParamsList
                        flowParams.g = false

                        // The cast requires the lifecycle's client to be a BillingClientImpl. The
                        // BillingResult returned is not used here.
                        launchBuyIntent(billingClient as BillingClientImpl, flowParams, activity)
                    }
                }
            }

            // True is returned whether or not a purchase was launched.
            return true
        }else{
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Clearing the shared reference after dismissing makes the next page load skip the
        // dismiss.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog!!.isShowing()) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }
    }


    /**
     * Each failure path passes the chosen BillingResult to billingClientImpl.e and returns it. On
     * success it starts ProxyBillingActivity and returns zzak.k. The type of the first SkuDetails
     * in flowParams.f drives the checks.
     */
    private fun launchBuyIntent(
        billingClientImpl: BillingClientImpl,
        flowParams: BillingFlowParams,
        activity: SubscriptionPlanActivity
    ): BillingResult {
        if (!billingClientImpl.isReady) {
            val billingResult = zzak.l
            billingClientImpl.e(billingResult)
            return billingResult
        }
        val skuList = ArrayList<SkuDetails>()
        skuList.addAll(flowParams.f)
        val sku = skuList.get(0).type

        // Only items of type "subs" are tested against h.
        if (sku.equals("subs") && !billingClientImpl.h) {
            zza.zzk("BillingClient", "Current client doesn't support subscriptions.")
            val billingResult = zzak.n
            billingClientImpl.e(billingResult)
            return billingResult
        }

        // Example with this class's caller: b and d are null, e is 0 and g is false, so this value
        // equals a, which is true whenever the first sku's e() is non-empty.
        val extraParamsError: Boolean =
            flowParams.g || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a
        if (extraParamsError && !billingClientImpl.j) {
            zza.zzk(
                "BillingClient",
                "Current client doesn't support extra params for buy intent."
            )
            val billingResult = zzak.g
            billingClientImpl.e(billingResult)
            return billingResult
        }

        // For the single-item lists built by shouldOverrideUrlLoading, this check never returns
        // early.
        if (skuList.size > 1 && !billingClientImpl.o) {
            zza.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
            val billingResult = zzak.o
            billingClientImpl.e(billingResult)
            return billingResult
        }

        // Joins each SkuDetails' string form with ", ". Two items give "A, B" and one item gives
        // "A". The result is used only in log messages.
        var skuRows: String = ""
        var index = 0
        while (index < skuList.size) {
            skuRows = StringBuilder(skuRows).append(skuList[index]).toString()
            if (index < skuList.size - 1) {
                skuRows = StringBuilder(skuRows).append(", ").toString()
            }
            ++index
        }

        // 41 only sets the builder's starting capacity. It does not limit the message.
        zza.zzj(
            "BillingClient",
            StringBuilder(
                41 + skuRows.length + sku.length
            ).append("Constructing buy intent for ").append(skuRows)
                .append(", item type: ")
                .append(sku).toString()
        )

        val future: Future<*>
        val handler:
                Handler
        // When j is true, extras are built and the f0 task is submitted. Otherwise the z task is
        // submitted with only the first sku and its type.
        if (billingClientImpl.j) {
            val extraParams = zza.zze(flowParams, billingClientImpl.k, billingClientImpl.p, billingClientImpl.b)
            val skuTokensList = ArrayList<String>()

            val offerIdTokensList = ArrayList<String>()
            val skuOfferIdList: ArrayList<String> = ArrayList()
            val offerTypesList = ArrayList<Int>()
            val serializedDocumentsList: ArrayList<String> = ArrayList()

            var hasOfferIdToken = false
            var hasOfferId = false
            var hasOfferType = false
            var hasSerializedDocid = false

            // Every sku adds exactly one entry to each list, so the indices line up across lists.
            // The has* flags record whether any entry carries a value.
            for (index in 0 until skuList.size) {

                //Get the SkuDetailsToken and add to list
                val skuDetailsParamsTmp = skuList.get(index)
                if (!skuDetailsParamsTmp.b.optString("skuDetailsToken").isEmpty()) {
                    skuTokensList.add(
                        skuDetailsParamsTmp.b.optString("skuDetailsToken")
                    )
                }

                //Get SKU Offer Details
                val defaultOfferDetails: String = skuDetailsParamsTmp.a
                var offerToken: String = ""
                try {
                    // If a is not valid JSON, the offer token stays empty instead of failing the
                    // launch.
                    offerToken = JSONObject(defaultOfferDetails).optString("offer_id_token")
                } catch (e: JSONException) {

                }
                val offerId: String = skuDetailsParamsTmp.b.optString("offer_id")
                val offerType: Int = skuDetailsParamsTmp.b.optInt("offer_type")
                val serializedDocid: String = skuDetailsParamsTmp.b.optString("serializedDocid")
                offerIdTokensList.add(offerToken)
                hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerToken)
                skuOfferIdList.add(offerId)
                hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                offerTypesList.add(offerType)
                hasOfferType = hasOfferType or (offerType != 0)
                hasSerializedDocid = hasSerializedDocid or !TextUtils.isEmpty(serializedDocid)
                serializedDocumentsList.add(serializedDocid)
            }

            // A list goes into the extras only when at least one sku supplied a value for it.
            if (!skuTokensList.isEmpty()) {
                extraParams.putStringArrayList("skuDetailsTokens", skuTokensList)
            }

            if (hasOfferIdToken) {
                // An offer token with m false returns before any request is submitted.
                if (!billingClientImpl.m) {
                    val billingResult = zzak.h
                    billingClientImpl.e(billingResult)
                    return billingResult
                }
                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokensList)
            }

            if (hasOfferId) {
                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIdList)
            }

            if (hasOfferType) {
                extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypesList)
            }

            if (hasSerializedDocid) {
                extraParams.putStringArrayList(
                    "SKU_SERIALIZED_DOCID_LIST",
                    serializedDocumentsList
                )
            }

            // hasPackageName is one of the inputs to the apiVersion choice below.
            var hasPackageName = false
            if (!TextUtils.isEmpty(skuList.get(0).e())) {
                extraParams.putString("skuPackageName", skuList.get(0).e())
                hasPackageName = true
            }

            if (!TextUtils.isEmpty(null as CharSequence?)) {
                extraParams.putString("accountName", null)
            }

            // Counting starts at 1 because the first sku is passed to f0 directly, so only the
            // remaining skus are sent as additional items. With one sku, these lists are never
            // added.
            var i = 1

            if (skuList.size > 1) {
                val skusToSubscribe = ArrayList<String>(skuList.size - 1)
                val skuTypesToSubscribe = ArrayList<String>(skuList.size - 1)

                while (i < skuList.size) {
                    skusToSubscribe.add(skuList.get(i).sku)
                    skuTypesToSubscribe.add(skuList.get(i).type)
                    ++i
                }
                extraParams.putStringArrayList("additionalSkus", skusToSubscribe)
                extraParams.putStringArrayList("additionalSkuTypes", skuTypesToSubscribe)
            }

            // The proxy package comes from the intent that launched the activity. If that package
            // is not installed, "package not found" is stored as its version.
            if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                val packageName =
                    activity.getIntent().getStringExtra("PROXY_PACKAGE")
                extraParams.putString("proxyPackage", packageName)

                try {
                    val packageVersion =
                        billingClientImpl.e_4.getPackageManager()
                            .getPackageInfo(packageName, 0).versionName
                    extraParams.putString("proxyPackageVersion", packageVersion)
                } catch (e: PackageManager.NameNotFoundException) {
                    extraParams.putString("proxyPackageVersion", "package not found")
                }
            }

            // The first matching condition picks the value. n together with a package name is
            // tested first, then k, then g.
            val apiVersion =
                if (billingClientImpl.n && hasPackageName) {
                    15
                } else if (billingClientImpl.k) {
                    9
                } else {
                    if (flowParams.g) 7 else 6
                }

            // Both branches submit their task with a 5000 ms timeout and the handler c, and the
            // get below also waits at most 5000 ms.
            handler = billingClientImpl.c
            future = billingClientImpl.g(
                com.android.billingclient.api.f0(
                    billingClientImpl,
                    apiVersion,
                    skuList.get(0),
                    sku,
                    flowParams,
                    extraParams
                ), 5000L, null, handler
            )

        } else {

            handler = billingClientImpl.c
            future = billingClientImpl.g(
                com.android.billingclient.api.z(
                    billingClientImpl,
                    skuList.get(0), sku
                ), 5000L, null, handler
            )
        }

        // A non-zero response code is returned with its debug message. A zero code forwards the
        // bundle's BUY_INTENT PendingIntent to ProxyBillingActivity, and that extra is null if the
        // bundle lacks it.
        try {
            val billingBundle: Bundle? =
                future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?

            val responseCode: Int = zza.zza(billingBundle, "BillingClient")
            val debugMessage = zza.zzh(billingBundle, "BillingClient")
            if (responseCode != 0) {
                zza.zzk(
                    "BillingClient", StringBuilder(52).append(
                        "Unable to buy item, Error response code: "
                    ).append(responseCode).toString()
                )
                val billingResult =
                    BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build()
                billingClientImpl.e(billingResult)
                return billingResult
            } else {
                val intent = Intent(activity, ProxyBillingActivity::class.java)
                intent.putExtra(
                    "BUY_INTENT",
                    billingBundle?.getParcelable<PendingIntent>("BUY_INTENT")
                )
                activity.startActivity(intent)
                return zzak.k
            }
        } catch (e: TimeoutException) {
            // Timeouts and cancellations both log the same message and return zzak.m.
            zza.zzk(
                "BillingClient", StringBuilder(
                    68 + skuRows.length
                ).append("Time out while launching billing flow: ; for sku: ")
                    .append(skuRows)
                    .append("; try to reconnect").toString()
            )
            val billingResult = zzak.m
            billingClientImpl.e(billingResult)
            return billingResult
        } catch (e: CancellationException) {
            zza.zzk(
                "BillingClient", StringBuilder(
                    68 + skuRows.length
                ).append("Time out while launching billing flow: ; for sku: ")
                    .append(skuRows)
                    .append("; try to reconnect").toString()
            )
            val billingResult = zzak.m
            billingClientImpl.e(billingResult)
            return billingResult
        } catch (e: Exception) {
            // Any other exception returns zzak.l, the same result used when the client is not
            // ready.
            zza.zzk(
                "BillingClient", StringBuilder(
                    69 + skuRows.length
                ).append("Exception while launching billing flow: ; for sku: ")
                    .append(skuRows)
                    .append("; try to reconnect").toString()
            )
            val billingResult = zzak.l
            billingClientImpl.e(billingResult)
            return billingResult
        }
    }

}
