/*
 * Tests the new-service screen started with a "category_id" extra, against the server. Before each
 * test the process is reset. Each test sets Wi-Fi through the connectivity shadows, signs in,
 * opens the screen and fills the binding's inputs. A valid form must produce a service in that
 * category on the server. A missing name, a zero amount or an empty amount must each set a
 * specific error in the view model and send nothing.
 */
package field.service.schedule.management.software.settings

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.ui.binding.CreateSubServiceBindingImpl
import com.google.gson.JsonObject
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Create a service from the new-service screen a category's service list opens (with "category_id"). */
@RunWith(RobolectricTestRunner::class)
class CreateSubServiceTest {
    /**
     * Runs before every test in this class.
     */
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    /** Seeded master category "Plumbing" (stubs/server/seed/categories.json). */
    private val plumbing = 3

    /** The device is on Wi-Fi, as the app's connection state reports it (the screen only sends when online). */
    private fun online() {
        val cm = AppDriver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Builds network capabilities with Wi-Fi transport and sets them on the active network, so
        // the app reads the device as connected.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // observeForever gives the LiveData an observer not tied to any lifecycle; the empty
        // lambda only observes, and the wait below polls its value.
        MyBaseApp.instance.connectionLiveData.observeForever { }
        assertTrue(AppDriver.runUntil { MyBaseApp.instance.connectionLiveData.value?.isConnected == true })
    }

    private fun open(categoryId: Int): CreateSubServiceActivity {
        val activity = AppDriver.start(
            Intent(AppDriver.context, CreateSubServiceActivity::class.java).putExtra("category_id", categoryId)
        ) as CreateSubServiceActivity
        // Idles the main looper so work posted during start-up runs before the test types into the
        // fields.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The cast exposes the inputs and button through their field names.
     */
    private fun views(activity: CreateSubServiceActivity) = activity.binding as CreateSubServiceBindingImpl

    /**
     * Keeps only services whose category id matches; a service without a category yields null and
     * is dropped.
     */
    private fun serverServices(account: SettingsDriver.Account, categoryId: Int): List<JsonObject> =
        SettingsDriver.data(AppDriver.call("GET", "services/list_services", token = account.token))
            .getAsJsonArray("services").map { it.asJsonObject }.filter { it.getAsJsonObject("category")?.get("id")?.asInt == categoryId }

    @Test
    fun aServiceIsCreatedInTheCategory() {
        online()
        val account = SettingsDriver.signIn()
        val activity = open(plumbing)
        views(activity).nameInput.setText("Drain cleaning")
        views(activity).descriptionInput.setText("Kitchen and bath drains")
        views(activity).amountInput.setText("45")
        AppDriver.touch(views(activity).createButton)
        // Polls the server until the new service shows up in the category, since sending is
        // asynchronous.
        assertTrue(AppDriver.runUntil { serverServices(account, plumbing).any { it.get("name").asString == "Drain cleaning" } })
        val service = serverServices(account, plumbing).first { it.get("name").asString == "Drain cleaning" }
        assertEquals("Kitchen and bath drains", service.get("description").asString)
        // The price arrives as a string; parsing and a 0.001 tolerance accept both "45" and
        // "45.0".
        assertEquals(45.0, service.get("price").asString.toDouble(), 0.001)
        assertEquals("service", service.get("product_type").asString)
    }

    @Test
    fun aServiceNeedsAName() {
        online()
        val account = SettingsDriver.signIn()
        val activity = open(plumbing)
        views(activity).amountInput.setText("20")
        AppDriver.touch(views(activity).createButton)
        // The error is checked right after the touch, with no wait. The on-screen message is then
        // polled separately.
        assertEquals(R.string.msg_sub_service_name, activity.viewModel.errorMessageLiveData.value)
        assertTrue(AppDriver.runUntil {
            activity.getString(R.string.msg_sub_service_name) in AppDriver.screenTexts(activity)
        })
        // Nothing was created in the category.
        assertTrue(serverServices(account, plumbing).isEmpty())
    }

    @Test
    fun aZeroAmountIsRefused() {
        online()
        val account = SettingsDriver.signIn()
        val activity = open(plumbing)
        views(activity).nameInput.setText("Free visit")
        views(activity).amountInput.setText("0")
        AppDriver.touch(views(activity).createButton)
        // "0" gives msg_amount_invalid, unlike the empty amount below, which gives msg_amount.
        assertEquals(R.string.msg_amount_invalid, activity.viewModel.errorMessageLiveData.value)
        // Gives any request a second to be sent before checking that the server has none.
        AppDriver.settle(1_000)
        assertTrue(serverServices(account, plumbing).isEmpty())
    }

    @Test
    fun anEmptyAmountIsRefused() {
        online()
        val account = SettingsDriver.signIn()
        val activity = open(plumbing)
        views(activity).nameInput.setText("Inspection")
        AppDriver.touch(views(activity).createButton)
        assertEquals(R.string.msg_amount, activity.viewModel.errorMessageLiveData.value)
        AppDriver.settle(1_000)
        assertTrue(serverServices(account, plumbing).isEmpty())
    }
}
