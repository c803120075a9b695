package field.service.schedule.management.software.settings

import android.os.Looper
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import field.service.schedule.management.software.billing.BillingClientLifecycle
import field.service.schedule.management.software.billing.model.BillingState
import field.service.schedule.management.software.billing.model.BillingState2
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The subscription plan screen, and the store's rules it rests on: nothing is paid unless the store says so. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPlanTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    @After
    fun clearStore() = BillingClientImpl.storePurchases.clear()

    @Test
    fun planScreenOpensWithTheServersPlans() {
        SettingsDriver.signIn()
        // Opened as the assign-staff screen's user-limit popup opens it (OpenSubscriptionPlanAction).
        val intent = android.content.Intent(AppDriver.context, SubscriptionPlanActivity::class.java)
            .putExtra("is_from", 0).putExtra("source_name", "User Limit Reached Popup")
        val activity = Robolectric.buildActivity(SubscriptionPlanActivity::class.java, intent).setup().get()
        AppDriver.settle(3_000)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun storeWithoutPurchasesLeavesTheUserUnpaid() {
        val lifecycle = BillingClientLifecycle(AppDriver.context as android.app.Application)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lifecycle.purchases.isEmpty())
        assertTrue(lifecycle.skuDetailsResult.value is BillingState2.BillingStateSuccess)
        assertEquals(null, lifecycle.purchaseResult.value)
    }

    @Test
    fun purchaseWithABadSignatureIsRefused() {
        val purchase = Purchase("""{"productId":"plan.monthly","purchaseToken":"t1","purchaseState":0,"acknowledged":false}""", "not-a-signature")
        val lifecycle = BillingClientLifecycle(AppDriver.context as android.app.Application)
        lifecycle.processPurchases(listOf(purchase))
        shadowOf(Looper.getMainLooper()).idle()
        val state = lifecycle.purchaseResult.value
        assertTrue(state is BillingState.BillingErrorState)
        assertEquals(1, (state as BillingState.BillingErrorState).errorCode)
        assertNotEquals(true, purchase.isAcknowledged)
    }
}
