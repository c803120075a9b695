/*
 * Robolectric tests for the line-item screen, started with a category and currency: its name,
 * quantity and price fields are filled, and the tests check what it does with them. It hands the
 * item back as a Product result, creates it in the server's services list when its save box is
 * ticked on a connected device, or keeps its next button off for a missing or lone-point quantity.
 * Each test signs in before opening the screen.
 */
package field.service.schedule.management.software.jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ui.binding.JobServiceMaterialActivityBinding
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.JobServiceMaterialActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.math.BigDecimal

/** Add a line item (service or product) to a job or visit, on the line-item screen the job forms open. */
@RunWith(RobolectricTestRunner::class)
class JobLineItemTest {

    /** The device is on Wi-Fi, as the app's connection state reports it (saving to the list needs it). */
    private fun online() {
        val cm = AppDriver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // LiveData computes nothing without an active observer, so an empty one is kept for the
        // rest of the run before the wait on isConnected.
        MyBaseApp.instance.connectionLiveData.observeForever { }
        assertTrue(AppDriver.runUntil { MyBaseApp.instance.connectionLiveData.value?.isConnected == true })
    }

    /**
     * Both extras are read by the screen at start: category 1 and a USD currency.
     */
    private fun open(): JobServiceMaterialActivity =
        AppDriver.start(Intent(AppDriver.context, JobServiceMaterialActivity::class.java)
            .putExtra("category_id", 1).putExtra("currency_code", "USD")) as JobServiceMaterialActivity

    /**
     * The screen's view model derives its total and the next button's state from these three
     * inputs.
     */
    private fun fill(binding: JobServiceMaterialActivityBinding, name: String, quantity: String, price: String) {
        binding.nameInput.setText(name)
        binding.quantityInput.setText(quantity)
        binding.priceInput.setText(price)
    }

    @Test
    fun aLineItemGoesBackWithItsTotal() {
        JobsDriver.signIn()
        val activity = open()
        fill(activity.binding, "Filter change", "3", "20")
        // The total is a formatted string, so commas are stripped before parsing, e.g. "1,200.00"
        // gives 1200.0; here 3 x 20 gives 60.0.
        assertTrue(AppDriver.runUntil { activity.viewModel.totalData.value?.replace(",", "")?.toDouble() == 60.0 })
        AppDriver.touch(activity.binding.nextButton)
        assertTrue(AppDriver.runUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The finished screen's result carries the item under "data".
        val product = shadowOf(activity).resultIntent.getParcelableExtra<Product>("data")!!
        assertEquals("Filter change", product.name)
        // BigDecimal is compared with compareTo, because equals also compares scale and "60" would
        // not equal "60.00".
        assertEquals(0, BigDecimal("3").compareTo(product.quantity))
        assertEquals(0, BigDecimal("60").compareTo(product.totalPrice))
        assertEquals(activity.getString(R.string.lbl_service), product.itemType)
    }

    @Test
    fun aLineItemSavedToTheListIsCreatedOnTheServer() {
        online()
        val account = JobsDriver.signIn()
        val activity = open()
        AppDriver.touch(activity.binding.saveCheckBox)
        // Ticking the box switches loadingData on at once, before any field is filled.
        assertEquals(true, activity.viewModel.loadingData.value)
        fill(activity.binding, "Duct cleaning", "1", "45")
        AppDriver.touch(activity.binding.nextButton)
        assertTrue(AppDriver.runUntil {
            // Polls the server's services list until the saved name appears.
            JobsDriver.data(AppDriver.call("GET", "services/list_services", token = account.token))
                .getAsJsonArray("services").any { it.asJsonObject.get("name")?.asString == "Duct cleaning" }
        })
    }

    @Test
    fun aLineItemWithoutQuantityIsRefused() = refusesQuantity("")

    /** Save stays off with [quantity]: a finger's tap on it does nothing. */
    private fun refusesQuantity(quantity: String) {
        JobsDriver.signIn()
        val activity = open()
        fill(activity.binding, "Filter change", quantity, "20")
        // A disabled button ignores the touch, so the screen must not finish.
        AppDriver.touch(activity.binding.nextButton)
        assertFalse(activity.binding.nextButton.isEnabled)
        // Gives any finish that a tap might have started time to happen before the check.
        AppDriver.settle(500)
        assertFalse(activity.isFinishing)
    }

    /** A quantity begun with its decimal point (".5" as typed) is refused, not a crash. */
    @Test
    fun aQuantityOfALonePointIsRefused() = refusesQuantity(".")
}
