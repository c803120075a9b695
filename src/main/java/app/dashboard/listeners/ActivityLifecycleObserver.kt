package app.dashboard.listeners

import android.app.Activity
import android.app.Application
import android.os.Bundle
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import im.crisp.client.ChatActivity

/**
 * Registered by the home screen: each time the support chat screen resumes, the chat is given the
 * signed-in user's details from the home view model.
 */
class ActivityLifecycleObserver(private val activity: HomeActivity) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        if (activity is ChatActivity) {
            this.activity.homeViewModel.setupCrisp()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
