/*
 * Checks that the repositories' network calls post the server's answer to their LiveData and write
 * it into the Room DAO. Each test signs up its own account through AppDriver.call, seeds records
 * on the server with that token, waits on the repository's LiveData with await, then calls settle
 * before reading scheduleDao. That order matters: the answer reaches the LiveData before the
 * background write is sure to have landed, so reading the DAO straight after await can see the old
 * rows.
 */
package field.service.schedule.management.software.data

import android.os.Looper
import androidx.lifecycle.LiveData
import app.network.result.ApiResult
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.start.AppDriver
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The data layer's jobs against the backend stand-in: a network callback hands the server's answer
 * to its live data and the offline store keeps what it returned.
 */
@RunWith(RobolectricTestRunner::class)
class LocalStoreSyncTest {

    /**
     * Each test passes a different email, so each one gets its own account and token.
     */
    private fun signUp(email: String): String {
        val answer = JSONObject(AppDriver.call("POST", "users", mapOf("email" to email, "password" to "secret1")))
        // The token sits two objects deep in the answer, at
        // responseData.user.authentication_token; the call throws a JSONException if either level
        // is missing.
        return answer.getJSONObject("responseData").getJSONObject("user").getString("authentication_token")
    }

    /** Observes the call's live data until the callback posts the answer. */
    private fun <T> await(live: LiveData<ApiResult<T>>): ApiResult<T> {
        // Holds the first value posted; it stays null until the observer fires.
        var result: ApiResult<T>? = null
        live.observeForever { result = it }
        // The return value of runUntil is ignored, so the assertNotNull below reports a timeout
        // with a readable message.
        AppDriver.runUntil { result != null }
        assertNotNull("no answer from the server", result)
        return result!!
    }

    /** Lets the repository's background writes finish. */
    private fun settle() {
        // The sleep comes first so the background writes have posted their main-thread work before
        // idle() runs it; idling first would leave those posts unrun.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The runBlocking<Unit> type argument keeps the test method's return type Unit, as JUnit
     * requires, whatever the last expression returns.
     */
    @Test
    fun theStaffListTheServerReturnsIsStoredLocally() = runBlocking<Unit> {
        val token = signUp("data-staff@example.com")
        // One record with role_type staff and one with staff_admin; the two roles land in
        // different places in the answer and in the store.
        AppDriver.call("POST", "staffs", mapOf("name" to "Sam Field", "email" to "sam.field@example.com", "role_type" to "staff"), token)
        AppDriver.call("POST", "staffs", mapOf("name" to "Ada Admin", "email" to "ada.admin@example.com", "role_type" to "staff_admin"), token)

        val result = await(MyBaseApp.instance.staffRepository.getStaffs(token, null))
        assertNull(result.error)
        assertEquals(200, result.data?.responseCode)
        // single() throws unless fieldStaffs holds exactly one entry, so this also checks that the
        // staff_admin record is not listed as field staff.
        assertEquals("Sam Field", result.data?.responseData?.fieldStaffs?.single()?.name)
        settle()

        val dao = MyBaseApp.instance.lHelper.scheduleDao
        assertEquals("sam.field@example.com", dao.loadUserByName("Sam Field").email)
        assertEquals("staff", dao.loadUserByName("Sam Field").userRole)
        // The admin is read from loadAdminStaff rather than loadUserByName, which shows that the
        // admin is stored apart from the field staff.
        assertTrue(dao.loadAdminStaff().any { it.name == "Ada Admin" && it.roleType == "staff_admin" })
    }

    @Test
    fun notificationsTheServerReturnsAreStoredAndMarkedRead() = runBlocking<Unit> {
        val token = signUp("data-notify@example.com")
        AppDriver.call("POST", "client_notifications", mapOf("title" to "Visit moved", "message" to "Tomorrow 9:00"), token)

        val result = await(MyBaseApp.instance.notificationRepository.getNotifications(token, 0L))
        assertNull(result.error)
        // singleOrNull yields null both when no notification has this title and when several do,
        // and the assertNotNull below fails in either case.
        val sent = result.data?.responseData?.createdNotificationList?.singleOrNull { it.title == "Visit moved" }
        assertNotNull(sent)
        settle()

        val dao = MyBaseApp.instance.lHelper.scheduleDao
        var stored: List<app.data.customer.model.NotificationEntity>? = null
        // The observer stays registered, so stored keeps following the table through the
        // markAsRead step further down.
        dao.observeNotifications().observeForever { stored = it }
        AppDriver.runUntil { stored?.any { it.id == sent!!.id } == true }
        // A notification that comes from the server starts unread in the store.
        assertEquals(false, stored!!.single { it.id == sent!!.id }.isRead)

        // Marking it read on the server marks the stored row read too.
        await(MyBaseApp.instance.notificationRepository.markAsRead(token, sent!!.id!!))
        // markAsRead's LiveData answers before its local update is sure to be written, so the test
        // settles and then polls until the row turns read.
        settle()
        AppDriver.runUntil { stored?.single { it.id == sent.id }?.isRead == true }
        assertEquals(true, stored!!.single { it.id == sent.id }.isRead)
    }

    @Test
    fun aRejectedTokenReachesTheLiveDataAndStoresNothing() = runBlocking<Unit> {
        // The property is read only for its effect; its value is discarded.
        AppDriver.server
        val result = await(MyBaseApp.instance.staffRepository.getStaffs("not-a-token", null))
        // Either the HTTP status or the body's responseCode carries the rejection.
        assertTrue(result.error != null || result.data?.responseCode != 200)
        // Settling first gives any background write the chance to land, so the empty check below
        // is meaningful.
        settle()
        assertTrue(MyBaseApp.instance.lHelper.scheduleDao.loadAdminStaff().isEmpty())
    }
}
