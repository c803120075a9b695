/*
 * Keeps the Crisp chat profile in step with the signed-in user by watching activity lifecycle
 * events and reacting only when Crisp's ChatActivity resumes. Each time that happens it reads the
 * user from the WelcomeUserActivity's view model and sets the Crisp token ID, email, nickname,
 * phone and a "user_role" session string. Because it re-reads on every resume, edits to the user
 * made before the chat is reopened are sent. All other lifecycle callbacks are empty.
 */
package app.dashboard.listeners

import android.app.Activity
import android.app.Application
import android.os.Bundle
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp

/**
 * The constructor's activity shadows the callback parameters of the same name, so the code uses
 * this.activity to reach the held WelcomeUserActivity.
 */
class CrispUserInfoCallbacks(private val activity: WelcomeUserActivity) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Resumes of any other activity type are ignored.
        if (activity is ChatActivity) {
            val viewModel = this.activity.viewModel
            // A missing user or id is sent as the token "0".
            Crisp.setTokenID(viewModel.user?.id?.toString() ?: "0")
            Crisp.setUserEmail(
                viewModel.user?.email
                    ?.takeIf { it.isNotBlank() } ?: viewModel.getApplication<Application>().getString(
                    R.string.lbl_no_email
                )
            )
            // Name, phone and role all fall back to the same lbl_no_email text as email when
            // missing or blank.
            Crisp.setUserNickname(
                viewModel.user?.name
                    ?.takeIf { it.isNotBlank() } ?: viewModel.getApplication<Application>().getString(
                    R.string.lbl_no_email
                )
            )
            // the part before "-" decides whether a phone is present, the whole number is sent
            Crisp.setUserPhone(
                viewModel.user?.profile?.phone
                    ?.takeIf { it.substringBefore("-").isNotBlank() } ?: viewModel.getApplication<Application>().getString(
                    R.string.lbl_no_email
                )
            )
            (viewModel.user?.role
                ?.takeIf { it.isNotBlank() } ?: viewModel.getApplication<Application>().getString(
                R.string.lbl_no_email
            )).let {

                // For phone "-5551234" the part before "-" is empty, so the fallback text is sent
                // instead of the number.
                Crisp.setSessionString("user_role", it)

            }
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

}
