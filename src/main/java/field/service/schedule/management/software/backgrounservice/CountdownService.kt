/*
 * Runs a foreground service that counts job time once per second and shows it in an ongoing
 * notification. onCreate loads preferences, marks TimerState as running and enters the foreground.
 * The first onStartCommand schedules a fixed-rate task on the Timer. Each tick increments
 * TimerState.elapsedMillis, formats it, publishes the text through TimerState, saves the count to
 * preferences and reposts the notification. onDestroy cancels the Timer, clears TimerState.running
 * and removes the notification; the builder and counter are touched from the timer thread as well
 * as the main thread.
 */
package field.service.schedule.management.software.backgrounservice

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import field.service.schedule.management.software.BuildConfig
import field.service.schedule.management.software.R
import field.service.schedule.management.software.utils.saveLong
import app.state.TimerState
import java.util.Timer
import java.util.TimerTask

/**
 * CountdownService
 *
 * Creates a notification to inform user that the timer is running in the background and does so by
 *  providing regular updates to the notification's text.
 */
class CountdownService : Service() {

    /**
     * A cancelled Timer cannot schedule again, so once onDestroy runs, counting resumes only in a
     * new service instance.
     */
    private val timer = Timer()

    /**
     * Set by the first onStartCommand and never cleared, so the guard below holds for the life of
     * this instance.
     */
    private var ticking = false

    /**
     * Built in a field initializer on the "job_time" channel and mutated by every tick, so all
     * updates reuse one builder.
     */
    private val notificationBuilder = NotificationCompat.Builder(
        this, "job_time"
    )

    /**
     * Id 1 is shared by startForeground, each tick's notify and the cancel in onDestroy, so they
     * all act on one notification entry.
     */
    private val notificationId = 1

    companion object {
        const val NO_ID = 0
    }

    private var preferences: SharedPreferences? = null
    override fun onCreate() {

        if (preferences==null) preferences = getSharedPreferences("AppPref", Context.MODE_PRIVATE)
        // Marked true before the first tick, and cleared only in onDestroy.
        TimerState.running = true

        notificationBuilder.setSmallIcon(R.drawable.ic_stat_name)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))

        // Posted with no content text; the text appears on the first tick, which runs at once
        // because the initial delay is 0.
        startForeground(notificationId, notificationBuilder.build())
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        if (BuildConfig.DEBUG) Log.d("fieldCamp_log_tag", "==>onTaskRemoved ${System.currentTimeMillis()} ")
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        if (BuildConfig.DEBUG) Log.d("fieldCamp_log_tag", "==>onDestroy ${System.currentTimeMillis()} ")
        TimerState.running = false
        timer.cancel()
        NotificationManagerCompat.from(this).cancel(null, notificationId)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (preferences==null) preferences = getSharedPreferences("AppPref", Context.MODE_PRIVATE)
        // Only the first start command schedules the task, so repeated starts still tick once
        // per second.
        if (ticking) return Service.START_STICKY
        ticking = true
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Adds one per 1000 ms tick, so the value counts seconds. It is written back to
                // TimerState only after the text is built.
                val elapsedMillis = TimerState.elapsedMillis + 1

                // A stored counter below -1 gives a negative sum; nothing is published and the
                // service stops itself, which leads to onDestroy.
                if (elapsedMillis >= 0) {
                    val newTimerText = StringBuilder().apply {
                        // Example: 3725 gives hours 1, minutes (3725/60)%60 = 2 and seconds 5, so
                        // "1:02:05"; 59 gives hours 0, which is omitted, so "00:59".
                        val hours = elapsedMillis / 3600

                        if (hours > 0) {
                            append(hours).append(":")
                        }

                        append(String.format(
                            "%02d:%02d", (elapsedMillis / 60) % 60, elapsedMillis % 60
                        ))
                    }.toString()
                    TimerState.setTimerText(newTimerText)
                    TimerState.elapsedMillis = elapsedMillis

                    // Saves the count under "job_work_time" on every tick.
                    preferences?.saveLong("job_work_time", TimerState.elapsedMillis)

                    notificationBuilder.setContentText(
                        getString(R.string.msg_notification_job_time) + " " + TimerState.timerText)

                    NotificationManagerCompat.from(this@CountdownService)
                        .notify(notificationId, notificationBuilder.build())

                } else {
                    this@CountdownService.stopSelf()
                }
            }
        }, 0L, 1000L) // 1000 1 Second

        return Service.START_STICKY
    }
}
