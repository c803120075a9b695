/*
 * Tests BaseViewModel and TextBindings directly against the Robolectric application, with no
 * screen started. The rating test counts calls under a preference key and then sets is_rated. The
 * guest test stores a login response and polls the main looper until guestUser fills in. The
 * binding test passes a property entity, then null, to setEmailText.
 */
package field.service.schedule.management.software.sharedui

import android.os.Looper
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseViewModel
import app.util2.TextBindings
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rules the shared base screens rest on: the rating prompt, the guest's limits, the bound texts. */
@RunWith(RobolectricTestRunner::class)
class SharedUiRulesTest {

    /**
     * This is a getter, so each use reads the current application again. The cast requires the
     * test application to be a MyBaseApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyBaseApp

    @Test
    fun ratingPromptComesEveryFifthTimeUntilRated() {
        val viewModel = BaseViewModel(app)
        // Ten calls with an interval of 5: the fifth and tenth return true, as the expected list
        // spells out.
        val shown = (1..10).map { viewModel.shouldShowRatingPrompt(5, "test_prompt_count") }
        assertEquals(listOf(false, false, false, false, true, false, false, false, false, true), shown)
        // commit() writes synchronously, so the next calls already see is_rated.
        viewModel.preferences.edit().putBoolean("is_rated", true).commit()
        // Five more calls take the count from 10 to 15, a multiple of 5 again, yet none returns
        // true once rated.
        assertFalse((1..5).any { viewModel.shouldShowRatingPrompt(5, "test_prompt_count") })
    }

    @Test
    fun guestUserGetsWhatItHasMadeFromTheLocalStore() {
        val viewModel = BaseViewModel(app)
        // The stored response marks a company user with id 7 as a guest, and loadUser reads it
        // back.
        viewModel.preferences.edit()
            .putString("login_user_response", """{"id":7,"user_type":"company","is_guest_user":true}""").commit()
        assertNotNull(viewModel.loadUser())
        val deadline = System.currentTimeMillis() + 5000
        // guestUser fills in later, so the loop idles the main looper and sleeps 20 ms between
        // checks. It gives up after five seconds and leaves the failure to the assert below.
        while (viewModel.guestUser == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val guest = viewModel.guestUser
        assertNotNull("guest limits were not loaded", guest)
        // A fresh store holds nothing the guest made yet.
        assertEquals(false, guest!!.jobCreated)
        assertEquals(false, guest.customerCreated)
    }

    @Test
    fun propertyEmailLineShowsTheNoEmailText() {
        // A stored property has no email column, so the bound email line always reads "no email".
        val view = AppCompatTextView(app)
        // Only suiteNo is set; every other field of the entity keeps its default.
        TextBindings.setEmailText(view, CustomerPropertyEntity(suiteNo = "Unit 4"))
        assertEquals(app.getString(R.string.lbl_no_email), view.text.toString())
        // A null entity falls back to the same no-email text.
        TextBindings.setEmailText(view, null)
        assertEquals(app.getString(R.string.lbl_no_email), view.text.toString())
    }
}
