/*
 * Checks that a review posted to the in-process server for a freshly signed-in account shows up on
 * the rating and review screen. The review is posted before any screen opens, so the screen has to
 * bring it from the server. SettingsDriver resets the process, sets the connection, signs in and
 * opens the settings rows. AppDriver makes the server call, does the touch and follows the started
 * activity.
 */
package field.service.schedule.management.software.settings

import app.ui.binding.UserProfileDetailsBindingImpl
import field.service.schedule.management.software.settings.ui.RatingAndReviewActivity
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings > profile > rating and review: the customers' reviews held on the server are listed. */
@RunWith(RobolectricTestRunner::class)
class RatingAndReviewTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    @Test
    fun listsTheCustomersReviews() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        AppDriver.call("POST", "ratings", mapOf("provider_rating" to "4", "staff_rating" to "5", "comment" to "Quick and tidy work"), account.token)
        val settings = SettingsDriver.settingsHome()
        val profile = SettingsDriver.openRow(settings, "Profile") as UserProfileDetailsActivity
        // the ratings row, touched on its words
        AppDriver.touch((profile.binding as UserProfileDetailsBindingImpl).mboundView23)
        val screen = AppDriver.followNext(profile) as RatingAndReviewActivity
        // runUntil keeps retrying the check, so the test passes as soon as the posted comment
        // appears, however late the screen loads its list.
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(screen).any { it.contains("Quick and tidy work") } })
    }
}
