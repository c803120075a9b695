package app.dashboard.listeners

import app.util.common.showRetryDialog
import e.i.c.w.n_2
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity

class SetupAccountErrorHandler(
    private val activity: SetupAccountActivity,
    private val exception: n_2
) {

    /**
     * The retry dialog shows the exception's localized message.
     */
    fun handle() {
        showRetryDialog(
            activity,
            exception.localizedMessage,
            RetryCallback(activity)
        )
    }

    class RetryCallback(
        private val activity: SetupAccountActivity
    ) : () -> Unit {

        override fun invoke() {
            // Retry checks the connection again and observes once more.
            activity.checkConnectionAndObserve()
        }
    }
}
