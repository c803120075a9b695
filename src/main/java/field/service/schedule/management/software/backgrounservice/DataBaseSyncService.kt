/*
 * Syncs app data from the server, either in a foreground service while the app is visible or
 * through a WorkManager job when it is in the background. enqueueSync picks the path. When the
 * service starts, onCreate creates the low-importance channel and enters the foreground with
 * notification id 2. Each start command then reads the auth token and stored timestamps from
 * preferences, starts a customer-setting fetch and a sync request, and hands the results to
 * observers bound to this service's lifecycle. isRunning is true from onCreate until onDestroy,
 * which clears the notification and foreground state.
 */
package field.service.schedule.management.software.backgrounservice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.velrevo.api.SyncsApi
import com.velrevo.model.SyncingResponse
import com.velrevo.model.User
import field.service.schedule.management.software.BuildConfig
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.network2.HttpClientHolder
import app.network.callback.SettingsRepository
import app.network.callback.SyncCallback
import app.network.result.ApiResult
import app.process.isAppInBackground
import app.state.CustomerSettingObserver
import app.state.ServiceStopObserver
import app.state.SyncResponseObserver

internal class DataBaseSyncService : LifecycleService() {

    companion object {

        /**
         * Static field visible to Java callers, true only between onCreate and onDestroy of a
         * service instance.
         */
        @JvmField var isRunning: Boolean = false

        fun enqueueSync(context: Context) {
            // A background app goes through WorkManager, which holds the job until a network
            // connection exists. A visible app starts the service directly.
            if (isAppInBackground(context)) {
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                // Create a work request with the constraint
                val syncWork = OneTimeWorkRequest.Builder(DataBaseSyncWorker::class.java)
                    .setConstraints(constraints)
                    .build()

                // Each call enqueues a separate one-time request with no unique name, so repeated
                // calls queue repeated syncs.
                WorkManager.getInstance(context).enqueue(syncWork)
            } else {
                val intent = Intent(context, DataBaseSyncService::class.java)

                // Uses startService rather than startForegroundService; onCreate then calls
                // startForeground itself.
                context.startService(intent)
            }
        }
    }

    /**
     * Uses the same channel id that onCreate registers.
     */
    private val notificationBuilder = NotificationCompat.Builder(
        this,
        "field.service.schedule.management.software.data_syncing"
    )

    /**
     * Assigned at the start of onStartCommand. observeAuthToken reads it, so calling that method
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    /**
     * Removes the untagged notification with id 2, the one posted in onCreate.
     */
    fun cancelNotification() = NotificationManagerCompat.from(this).cancel(null, 2)


    override fun onCreate() {
        super.onCreate()

        isRunning = true

        // Notification channels exist only from Android O. On older versions the builder's channel
        // id is ignored and no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel =
                NotificationChannel(
                    "field.service.schedule.management.software.data_syncing",
                    getString(R.string.lbl_data_sync_notification), NotificationManager.IMPORTANCE_LOW
                )

            notificationManager.createNotificationChannel(notificationChannel)

        }
        // Ongoing, so the user cannot swipe the notification away while the service runs.
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_name)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setOngoing(true)
        notificationBuilder.setContentText(getString(R.string.lbl_data_sync_notification))

        NotificationManagerCompat.from(this).notify(
            2, notificationBuilder.build()
        )
        // Shares id 2 with the notification posted just above, so cancelNotification clears the
        // same entry (CountdownService's job timer uses id 1).
        startForeground(2, notificationBuilder.build());
    }


    override fun onDestroy() {
        super.onDestroy()

        isRunning = false

        // Clears the notification posted with id 2 in onCreate, then drops the foreground state.
        cancelNotification()

        stopForeground(true)
        stopSelf()
        if (BuildConfig.DEBUG) Log.d("fieldCamp_log_tag", "==> service onDestroy()")
    }

    /**
     * Fetches branches with the stored token, or an empty string when none is stored. The result
     * is observed with ServiceStopObserver under this service's lifecycle, so LiveData removes the
     * observer when the service is destroyed.
     */
    fun observeAuthToken() {
        MyBaseApp.instance.branchRepository.getBranches(
            preferences.getString(
                "user_authentication_token",
                ""
            ) ?: ""
        ).observe(
            this,
            ServiceStopObserver(this)
        )
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // The super call advances the LifecycleService lifecycle to started, which the LiveData
        // observers registered below need in order to become active.
        super.onStartCommand(intent, flags, startId)

        // Reloaded on every start command, so each sync reads the latest stored token and
        // timestamps.
        preferences = getSharedPreferences(
            "AppPref",
            Context.MODE_PRIVATE
        )

        val gson = Gson()
        val json = preferences.getString(
            "login_user_response",
            ""
        )
        val obj: User? = gson.fromJson(json, User::class.java)

        // Runs alongside the sync request; CustomerSettingObserver receives the result under this
        // service's lifecycle.
        SettingsRepository().fetchCustomerSetting(
            preferences.getString("user_authentication_token", "") ?: ""
        ).observe(this, CustomerSettingObserver(this))

        // apiResult fills two of SyncCallback's parameters, while errorLiveData is the one
        // observed at the end.
        val apiResult = ApiResult<SyncingResponse?>()
        val errorLiveData = MutableLiveData<ApiResult<SyncingResponse?>>()

        // A stored timestamp whose lower 32 bits are zero is sent as null
        HttpClientHolder.getClient(MyBaseApp.instance)
            .create(SyncsApi::class.java).syncsGet(
                preferences.getString("user_authentication_token", "") ?: "",
                if (preferences.getLong(
                        "general_timestamp",
                        0
                    ).toInt() == 0
                ) null else preferences.getLong(
                    "general_timestamp",
                    0
                ),
                if (preferences.getLong(
                        "tax_timestamp",
                        0
                    ).toInt() == 0
                ) null else preferences.getLong(
                    "tax_timestamp",
                    0
                ),
                if (preferences.getLong(
                        "category_timestamp",
                        0
                    ).toInt() == 0
                ) null else preferences.getLong(
                    "category_timestamp",
                    0
                ),
                if (preferences.getLong(
                        "service_timestamp",
                        0
                    ).toInt() == 0
                ) null else preferences.getLong(
                    "service_timestamp",
                    0
                ),
                if (preferences.getLong(
                        "customer_timestamp",
                        0
                    ).toInt() == 0
                ) null else preferences.getLong("customer_timestamp", 0),

                if (preferences.getLong(
                        "staff_timestamp",
                        0
                    ).toInt() == 0
                ) null else preferences.getLong("staff_timestamp", 0),
                if (preferences.getLong(
                        "contract_timestamp",
                        0
                    ).toInt() == 0
                ) null else preferences.getLong("contract_timestamp", 0),
                if (preferences.getLong(
                        "job_timestamp",
                        0
                    ).toInt() == 0
                ) null else preferences.getLong("job_timestamp", 0),
                if (preferences.getLong(
                        "property_timestamp",
                        0
                    ).toInt() == 0
                ) null else preferences.getLong("property_timestamp", 0),
                "selected",
                "service_terms"
            ).enqueue(SyncCallback(apiResult, errorLiveData, apiResult,true))



        // LiveData hands its latest value to an observer added later, so registering after enqueue
        // still receives the result.
        errorLiveData.observe(this, SyncResponseObserver(this))

        // If the system recreates the service it may pass a null intent; this method never reads
        // the intent, so it handles that case.
        return Service.START_STICKY
    }


}
