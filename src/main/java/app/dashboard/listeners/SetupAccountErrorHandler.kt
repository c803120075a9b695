/*
 * Shows a retry dialog with the Firestore exception's localized message on the account setup
 * screen. Choosing retry calls the activity's checkConnectionAndObserve again. Nothing is shown
 * until handle is called.
 */
package app.dashboard.listeners

import app.util2.AppUtils
import com.google.firebase.firestore.FirebaseFirestoreException
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity

class SetupAccountErrorHandler(
    private val activity: SetupAccountActivity,
    private val exception: FirebaseFirestoreException
) {

    fun handle() {
        AppUtils.showRetryDialog(
            activity,
            exception.localizedMessage,
            RetryCallback(activity)
        )
    }

    class RetryCallback(
        private val activity: SetupAccountActivity
    ) : () -> Unit {

        override fun invoke() {
            activity.checkConnectionAndObserve()
        }
    }
}
