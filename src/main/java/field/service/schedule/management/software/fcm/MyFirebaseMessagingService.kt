/*
 * Handles push messages from Firebase and sends the device token on to preferences and analytics.
 * For a data message received while the user is logged in, onMessageReceived logs an analytics
 * event and, unless the type is staff_removed, stores the push locally and posts a system
 * notification. The notification opens HomeActivity with the push's ids. Every such message then
 * triggers a background sync request using the stored per-area timestamps and auth token.
 * SyncResponseCallback receives the sync result.
 */
package field.service.schedule.management.software.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import android.util.Log

import analytics.core.Analytics
import analytics.core.DeviceTokenTask

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.network2.HttpClientHolder
import app.process.isAppInBackground
import app.util2.PreferenceUtils

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velrevo.api.SyncsApi
import com.velrevo.model.Notification
import com.velrevo.model.NotificationData


import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.dashboard.ui.HomeActivity

import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Used only as the log tag.
     */
    private var tag: String = MyFirebaseMessagingService::class.java.simpleName

    /**
     * Firebase calls this whenever the registration token changes. The token is saved under
     * "pref_fcm_token", and a DeviceTokenTask for it is passed to Analytics.withDistinctId.
     */
    override fun onNewToken(token: String) {
        val preferences = PreferenceUtils.getPreferences(this)
        PreferenceUtils.save(preferences, "pref_fcm_token", token)
        Analytics.instance.withDistinctId(DeviceTokenTask(token) as (String) -> Unit)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(tag, "==> FROM : " + remoteMessage.from)
        Log.d(tag, "==> FROM : $remoteMessage")

        // The "AppPref" file supplies the login flag, the sync timestamps and the auth token used
        // below.
        val preferences = getSharedPreferences("AppPref", Context.MODE_PRIVATE)

        // Messages with no data payload, and all messages while logged out, are dropped here, so
        // neither a notification nor a sync happens.
        if (remoteMessage.data.isEmpty() || !preferences.getBoolean("is_login", false))
            return

        Log.d(tag, "==> Message data : " + remoteMessage.data)
        // The title falls back to the app name, and body and type fall back to empty strings. The
        // three id strings stay null so that they can default to 0 below.
        val title = remoteMessage.data["title"] ?: getString(R.string.app_name)
        val body = remoteMessage.data["body"] ?: ""
        val pushType = remoteMessage.data["notification_type"] ?: ""
        val stringId = remoteMessage.data["id"]
        val stringNotificationId = remoteMessage.data["notifcation_id"]
        val stringBranchId = remoteMessage.data["branch_id"]
        val jsonObject = JSONObject()
        jsonObject.put("push_title", title)
        jsonObject.put("push_body", body)
        jsonObject.put("push_type", pushType)
        app.extensions.Analytics.logEvent(Analytics.instance, "push_received", jsonObject)
        // The type is compared case-insensitively, so "STAFF_REMOVED" also skips the notification
        // but still reaches the sync.
        if (!pushType.equals("staff_removed", true)) {
            // "42" parses to 42 and a missing key gives 0. A non-numeric value throws
            // NumberFormatException, which ends this method before the notification and the sync.
            val id = if (stringId == null) 0 else Integer.parseInt(stringId)
            val notificationId =
                if (stringNotificationId == null) 0 else Integer.parseInt(stringNotificationId)
            val branchId = if (stringBranchId == null) 0 else Integer.parseInt(stringBranchId)
            val notification = Notification()
            notification.title = title
            notification.body = body
            notification.notificationType = pushType
            notification.notifiableId = id
            notification.id = notificationId
            notification.branchId = branchId
            // The push is stored as a one-item list before anything is shown.
            MyBaseApp.instance.lHelper.addNotifications(NotificationData(createdNotificationList = listOf(notification)))

            val isAppBackground: Boolean
            // Decides which intent the notification opens: a back-stack intent while backgrounded,
            // otherwise the one built by createNotificationIntent.
            isAppBackground = isAppInBackground(this)

            val notificationIntent: PendingIntent
            // Both branches carry the same notification id, branch id, job id and type. The
            // background one rebuilds HomeActivity's parent stack and clears activities above it.
            if (isAppBackground) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("is_from", 1)
                intent.putExtra("notification_id", notificationId)
                intent.putExtra("branch_id", branchId)
                intent.putExtra("job_id", id)
                intent.putExtra("notification_type", pushType)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                val stackBuilder = TaskStackBuilder.create(this)
                stackBuilder.addNextIntentWithParentStack(intent)
                // The notification's id as the request code: each notification keeps its own
                // extras; FLAG_UPDATE_CURRENT gives a replaced notification (same id) the new ones.
                notificationIntent = stackBuilder.getPendingIntent(
                    notificationId,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    else
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                // From API 23 this intent is immutable; below that it is one-shot instead.
                // As above, one pending intent per notification id, updated with its notification.
                notificationIntent = PendingIntent.getActivity(
                    this, notificationId,
                    app.extensions.Analytics.createNotificationIntent(
                        this,
                        pushType,
                        notificationId,
                        branchId,
                        id,
                        1
                    ),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    else
                        PendingIntent.FLAG_ONE_SHOT
                )
            }

            // This id must match the channel created below, or on API 26+ the notification is
            // posted to a channel that does not exist.
            val notificationChannelId = "field.service.schedule.management.software.notification"
            val builder = NotificationCompat.Builder(this, notificationChannelId)
            builder.setSmallIcon(R.drawable.ic_stat_name)
            builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            builder.setContentTitle(title)
            builder.setContentText(body)
            builder.setAutoCancel(true)
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            builder.setContentIntent(notificationIntent)

            // Get Notification Manager
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists does not change its sound, lights or
            // vibration, so these settings apply only on first creation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val notificationChannel =
                    NotificationChannel(
                        notificationChannelId, getString(R.string.app_name),
                        importance
                    )

                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)
                notificationChannel.setShowBadge(true)
                notificationChannel.setSound(
                    Settings.System.DEFAULT_NOTIFICATION_URI,
                    audioAttributes
                )

                notificationChannel.lightColor = Color.GREEN
                // The pattern alternates off and on durations in milliseconds, starting with a 100
                // ms delay.
                notificationChannel.vibrationPattern =
                    longArrayOf(100, 200, 300, 400, 500, 400, 500, 200, 500)

                manager.createNotificationChannel(notificationChannel)
            }

            // When you issue multiple notifications about the same type of event,
            // it’s best practice for your app to try to update an existing notification
            // with this new information, rather than immediately creating a new notification.
            // If you want to update this notification at a later date, you need to assign it an ID.
            // You can then use this ID whenever you issue a subsequent notification.
            // If the previous notification is still visible, the system will update this existing notification,
            // rather than create a new one.
            manager.notify(notificationId, builder.build())
        }

        //sync data, it will be call from push
        val generalTimestamp = preferences.getLong("general_timestamp", 0)
        // Each timestamp defaults to 0 when it has never been stored.
        val customerTimestamp = preferences.getLong("customer_timestamp", 0)
        val staffTimestamp = preferences.getLong("staff_timestamp", 0)
        val contractTimestamp = preferences.getLong("contract_timestamp", 0)
        val jobTimestamp = preferences.getLong("job_timestamp", 0)
        val taxTimestamp = preferences.getLong("tax_timestamp", 0)
        val categoryTimestamp = preferences.getLong("category_timestamp", 0)
        val serviceTimestamp = preferences.getLong("service_timestamp", 0)

        // The sync runs on every message that passed the early return, including staff_removed.
        val client = HttpClientHolder.getClient(MyBaseApp.instance)
        val apiService = client.create(SyncsApi::class.java)
        // A missing token becomes an empty string in the request.
        val token = preferences.getString("user_authentication_token", "")


        // PUSH SYNC DATA
        apiService.syncsGet(
            token ?: "", generalTimestamp, taxTimestamp, categoryTimestamp,
            serviceTimestamp,
            customerTimestamp, staffTimestamp, contractTimestamp, jobTimestamp, null, "selected",
            "service_terms"
        ).enqueue(SyncResponseCallback())
    }
}
