package field.service.schedule.management.software.base

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.ValueComparator
import app.db.repository.coroutines.AppRepository
import app.model.SubsBean
import app.network.callback.BranchRepository
import app.network.callback.ContentsRepository
import app.network.callback.ContractAttachmentRepository
import app.network.callback.CustomerRepository
import app.network.callback.JobFormsRepository
import app.network.callback.JobRepository
import app.network.callback.MasterDataApiProvider
import app.network.callback.NotificationRepository
import app.network.callback.ServiceRepository
import app.network.callback.StaffRepository
import app.network.callback.TaxRepository
import app.network.callback.TransactionRepository
import app.network.callback.UserRepository
import app.network.connectivity.ConnectivityLiveData
import com.google.firebase.firestore.FirebaseFirestore
import field.service.schedule.management.software.R

/**
 * The app's Application: the one instance that the screens, view models and callbacks reach for
 * the shared state (connection state, repositories, the local database).
 */
class MyBaseApp : Application(), androidx.work.Configuration.Provider {

    /** The device's connection state, observed by every screen's connection banner. */
    lateinit var connectionLiveData: ConnectivityLiveData

    /** Set while a screen waits for a server answer that refreshes the local data. */
    val booleanLiveData = MutableLiveData<Boolean>()

    /** The pages of the welcome and tutorial pagers. */
    val listLiveData = MutableLiveData<List<SubsBean>>()

    /** Whether the app is in the foreground (the process lifecycle's ON_START and ON_STOP). */
    var isInForeground = false

    /** The local store (Room database and its DAO) that the screens read and the callbacks fill. */
    lateinit var lHelper: AppRepository
        private set

    // The server's endpoints, one repository per area, each built on first use.
    val jobRepository by lazy { JobRepository() }
    val customerRepository by lazy { CustomerRepository() }
    val branchRepository by lazy { BranchRepository() }
    val contentsRepository by lazy { ContentsRepository() }
    val serviceRepository by lazy { ServiceRepository() }
    val staffRepository by lazy { StaffRepository() }
    val taxRepository by lazy { TaxRepository() }
    val userRepository by lazy { UserRepository() }
    val notificationRepository by lazy { NotificationRepository() }
    val transactionRepository by lazy { TransactionRepository() }
    val jobFormsRepository by lazy { JobFormsRepository() }
    val contractAttachmentRepository by lazy { ContractAttachmentRepository() }
    val masterDataApiProvider by lazy { MasterDataApiProvider() }

    /** Users counted against the plan (the subscription's current usage). */
    var retryCount: Int? = null

    /** The plan's limit that goes with retryCount. */
    var maxRetries: Int? = null

    /** The Stripe connect address the server hands out, loaded by the Stripe connect screen. */
    var emptyText: String = ""

    /** The activity last started, set by BaseActivity.onStart. */
    var currentActivity: Activity? = null

    /**
     * WorkManager's set-up, read when DataBaseSyncService.enqueueSync first asks for it (the
     * manifest declares no start-up initializer): the default one.
     */
    override fun getWorkManagerConfiguration(): androidx.work.Configuration =
        androidx.work.Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Analytics events go to the setting analytics.base.url under the app id analytics.app.id.
        analytics.core.Analytics.init(this, System.getProperty("analytics.app.id", packageName))
        // The support chat needs its website id before ChatActivity starts; its server address is the setting crisp.server.url.
        im.crisp.client.Crisp.configure(this, System.getProperty("crisp.website.id", "field-service-support"))
        connectionLiveData = ConnectivityLiveData(this)
        lHelper = AppRepository(this)
        // Lifecycling finds the observer's generated adapter, MyBaseApp_ApplicationObserver_LifecycleAdapter.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
        fetchFirebaseData()
    }

    /**
     * Asks Firestore to reach its server again (the splash's retry after a failed connection, so the
     * screens' snapshot listeners get fresh data) and reads the welcome and tutorial pages, the
     * "Tutorial" documents, into listLiveData by id; each page's picture is the app's own for its id.
     */
    fun fetchFirebaseData() {
        val firestore = FirebaseFirestore.getInstance()
        firestore.enableNetwork()
        firestore.collection("Tutorial").get().addOnSuccessListener { pages ->
            listLiveData.value = pages.documents.map {
                val id = it.getLong("id")?.toInt() ?: 0
                SubsBean(id, it.id, it.getString("title").orEmpty(), it.getString("url").orEmpty(),
                    pagePictures.getOrElse(id - 1) { R.drawable.icn_placeholder }, it.getString("desc").orEmpty())
            }.sortedWith(ValueComparator<SubsBean>())
        }
    }

    private val pagePictures = listOf(R.drawable.icn_tutorial_page1, R.drawable.icn_tutorial_page2, R.drawable.icn_tutorial_page3,
        R.drawable.icn_tutorial_page4, R.drawable.icn_tutorial_page5, R.drawable.icn_tutorial_page6)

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
