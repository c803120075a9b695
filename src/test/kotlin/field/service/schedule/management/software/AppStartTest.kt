package field.service.schedule.management.software

import android.os.Looper
import androidx.lifecycle.Observer
import app.network.connectivity.ConnectionModel
import field.service.schedule.management.software.base.MyBaseApp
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
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(seen)
        MyBaseApp.instance.connectionLiveData.removeObserver(observer)
    }
}
