package field.service.schedule.management.software.base

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.network.connectivity.ConnectivityLiveData

/**
 * The app's Application: the one instance that the screens, view models and callbacks reach for
 * the shared state (connection state, repositories, the local database).
 */
class MyBaseApp : Application() {

    /** The device's connection state, observed by every screen's connection banner. */
    lateinit var connectionLiveData: ConnectivityLiveData

    /** Set while a screen waits for a server answer that refreshes the local data. */
    val booleanLiveData = MutableLiveData<Boolean>()

    /** Whether the app is in the foreground (the process lifecycle's ON_START and ON_STOP). */
    var isInForeground = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The support chat needs its website id before ChatActivity starts; its server address is the setting crisp.server.url.
        im.crisp.client.Crisp.configure(this, System.getProperty("crisp.website.id", "field-service-support"))
        connectionLiveData = ConnectivityLiveData(this)
        // Lifecycling finds the observer's generated adapter, MyBaseApp_ApplicationObserver_LifecycleAdapter.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
    }

    /** Receives the process's foreground and background moves through its generated adapter. */
    inner class ApplicationObserver : LifecycleObserver {
        fun onForeground() {
            isInForeground = true
        }

        fun onBackground() {
            isInForeground = false
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: MyBaseApp
            private set
    }
}
