package app.job.viewmodel

import android.app.Application
import app.base.BaseViewModel

class VisitTimerViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Milliseconds; 0 before the timer starts.
     */
    @JvmField var startMillis = 0L
    @JvmField var elapsedMillis = 0L
    @JvmField var timerStatus = 0
}
