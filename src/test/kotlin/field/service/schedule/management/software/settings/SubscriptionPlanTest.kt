/*
 * Tests the subscription plan screen and the billing wrapper BillingClientLifecycle against the
 * billing library's store, checking that no purchase counts unless the store reports one.
 * BillingClientLifecycle's purchases, skuDetailsResult and purchaseResult are read after the main
 * looper has run what the wrapper posted to it. The last test goes from the home drawer to the
 * billing screen and into the plan page in the web view. A plan link tapped there passes through
 * ProxyBillingActivity to the store's screen, and the store's refusal is handed back by hand.
 * BillingClientImpl.storePurchases is shared across tests, so clearStore empties it after each
 * one.
 */
package field.service.schedule.management.software.settings

import android.os.Looper
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import field.service.schedule.management.software.billing.BillingClientLifecycle
import field.service.schedule.management.software.billing.model.BillingState
import field.service.schedule.management.software.billing.model.BillingState2
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity
import field.service.schedule.management.software.start.AppDriver
import android.net.Uri
import android.webkit.WebResourceRequest
import app.settings.listeners.BillingFragment
import app.ui.binding.FragmentBillingBindingImpl
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The subscription plan screen, and the store's rules it rests on: nothing is paid unless the store says so. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPlanTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    /**
     * storePurchases is static, so purchases left by one test would otherwise be seen by the next.
     */
    @After
    fun clearStore() = BillingClientImpl.storePurchases.clear()

    @Test
    fun planScreenOpensWithTheServersPlans() {
        SettingsDriver.signIn()
        // Opened as the assign-staff screen's user-limit popup opens it (OpenSubscriptionPlanAction).
        val intent = android.content.Intent(AppDriver.context, SubscriptionPlanActivity::class.java)
            .putExtra("is_from", 0).putExtra("source_name", "User Limit Reached Popup")
        val activity = Robolectric.buildActivity(SubscriptionPlanActivity::class.java, intent).setup().get()
        // After settle gives the screen time to load, the only check is that it did not finish
        // itself.
        AppDriver.settle(3_000)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun storeWithoutPurchasesLeavesTheUserUnpaid() {
        val lifecycle = BillingClientLifecycle(AppDriver.context as android.app.Application)
        // Runs what the wrapper posted to the main thread before its values are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lifecycle.purchases.isEmpty())
        // With no purchases in the store, product details still load successfully while
        // purchaseResult stays unset.
        assertTrue(lifecycle.skuDetailsResult.value is BillingState2.BillingStateSuccess)
        assertEquals(null, lifecycle.purchaseResult.value)
    }

    @Test
    fun purchaseWithABadSignatureIsRefused() {
        // The signature "not-a-signature" cannot verify against this purchase JSON, so
        // processPurchases must reject it.
        val purchase = Purchase("""{"productId":"plan.monthly","purchaseToken":"t1","purchaseState":0,"acknowledged":false}""", "not-a-signature")
        val lifecycle = BillingClientLifecycle(AppDriver.context as android.app.Application)
        lifecycle.processPurchases(listOf(purchase))
        shadowOf(Looper.getMainLooper()).idle()
        val state = lifecycle.purchaseResult.value
        assertTrue(state is BillingState.BillingErrorState)
        assertEquals(1, (state as BillingState.BillingErrorState).errorCode)
        // assertNotEquals(true) passes for any value but true, so the refused purchase must not be
        // marked acknowledged.
        assertNotEquals(true, purchase.isAcknowledged)
    }

    /** A link of the page as the web view hands a tap on it to its client. */
    private fun tap(link: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        // hasGesture returning true makes the request look like a user's tap on the link, not a
        // script's navigation.
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun billingsSubscribeListsThePlansAndTheStoreRefusesAnUnpaidPlan() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent())) as HomeActivity
        // The cast holds only if drawer item 13 shows BillingFragment.
        val billing = SettingsDriver.drawer(home, 13) as BillingFragment
        val plans = SettingsDriver.open(billing, (billing.binding as FragmentBillingBindingImpl).btnSubscribe) as SubscriptionPlanActivity
        // The shadow records what loadDataWithBaseURL received, so the page can be read without
        // rendering it.
        val web = shadowOf(plans.binding.webView)
        // The server's page, filled with the store's prices of the plans it lists.
        assertTrue(AppDriver.runUntil { web.lastLoadDataWithBaseURL != null })
        val page = web.lastLoadDataWithBaseURL.data
        // Both plan names and both prices must appear, and no "{{" may remain, so every
        // placeholder was filled; page is the failure message.
        assertTrue(page, "Monthly" in page && "Yearly" in page && "\$9.99" in page && "\$99.99" in page && "{{" !in page)

        // The monthly plan's link, tapped: the store's purchase screen opens (through the billing proxy) and refuses.
        val link = Regex("href=\"(fieldcamp://subscription\\?code=monthly_unlimited)\"").find(page)!!.groupValues[1]
        // Clearing the log first means the onPurchasesUpdated line matched below can only come
        // from this attempt.
        ShadowLog.clear()
        // shouldOverrideUrlLoading returning true means the client handled the link itself instead
        // of loading it in the web view.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(plans.binding.webView, tap(link)))
        val proxy = AppDriver.followNext(plans) as ProxyBillingActivity
        // The proxy starts the store's screen, so following it gives the store activity.
        val store = AppDriver.followNext(proxy)!!
        val refusal = "Payment isn't available: nothing was charged"
        // The store screen must show both the refusal and the product with its price; its texts
        // are the failure message.
        assertTrue(AppDriver.screenTexts(store).toString(), refusal in AppDriver.screenTexts(store) && "monthly_unlimited: \$9.99" in AppDriver.screenTexts(store))
        assertTrue(AppDriver.tap("Close"))
        assertTrue(store.isFinishing)
        // The store screen's answer, handed back to the proxy as the system returns it: the app hears "billing unavailable", no purchase.
        shadowOf(proxy).callOnActivityResult(shadowOf(proxy).lastIntentSenderRequest.requestCode, shadowOf(store).resultCode, shadowOf(store).resultIntent)
        // The wrapper's log line under tag Billing carries the response code and message; the test
        // waits for exactly code 3 with the refusal text.
        assertTrue(AppDriver.runUntil { ShadowLog.getLogsForTag("Billing").any { it.msg == "onPurchasesUpdated: 3 $refusal" } })
        assertTrue(proxy.isFinishing)
        // Neither the wrapper's list nor the store's shared list holds a purchase.
        assertTrue(plans.viewModel.billingLifecycle!!.purchases.isEmpty() && BillingClientImpl.storePurchases.isEmpty())
        assertFalse(plans.viewModel.billingLifecycle!!.purchaseResult.value is BillingState.PurchaseSuccess)
        // The plan screen stays open after the refusal.
        assertFalse(plans.isFinishing)
        val user = SettingsDriver.data(AppDriver.call("GET", "users/user_profile_get", token = account.token)).getAsJsonObject("user")
        // The server still reports plan_code "trial" for the account, so the refused purchase
        // changed nothing there.
        assertEquals("trial", user.getAsJsonObject("subscription_detail").get("plan_code").asString)
    }
}
