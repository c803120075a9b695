/*
 * Robolectric tests that the manifest's application starts correctly. The application must be a
 * MyBaseApp and be the object that MyBaseApp.instance returns. Its connection LiveData must
 * deliver a value to a new observer. Its repository must store and read a user, and clearAll must
 * empty the users while the currency list stays filled.
 */
package field.service.schedule.management.software

import android.os.Looper
import androidx.lifecycle.Observer
import app.network.connectivity.ConnectionModel
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun manifestApplicationStartsAndSetsUpItsState() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("application is ${app.javaClass}", app is MyBaseApp)
        assertSame(app, MyBaseApp.instance)
        // The connection state reaches an observer as soon as it is observed.
        var seen: ConnectionModel? = null
        val observer = Observer<ConnectionModel> { seen = it }
        MyBaseApp.instance.connectionLiveData.observeForever(observer)
        // Runs pending main-looper work, so the LiveData dispatch reaches the observer before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(seen)
        // Removed so the observeForever observer does not outlive the test.
        MyBaseApp.instance.connectionLiveData.removeObserver(observer)
    }

    @Test
    fun databaseOpensAndTheRepositoryStoresAndReadsRows() = runBlocking<Unit> {
        val repository = MyBaseApp.instance.lHelper
        val dao = repository.scheduleDao
        // A user row with id 7, read back below by its name.
        dao.insertUser(UserEntity(7, "company", "Ada Field", null, -1, "ada@example.com", null, 3, "BR3", false, 4.5f))
        val stored = dao.loadUserByName("Ada Field")
        assertEquals(7, stored.userId)
        assertEquals("ada@example.com", stored.email)
        // Sign-out empties the store; the app's own currency list is written again.
        repository.clearAll().join()
        assertEquals(0, dao.countUsers())
        assertTrue(dao.loadCurrencies().isNotEmpty())
    }
}
