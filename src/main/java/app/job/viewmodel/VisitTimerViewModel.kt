package app.job.viewmodel

import android.app.Application
import app.base.BaseViewModel

class VisitTimerViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The window (milliseconds) and branch of the unassigned visits shown; 0 until the screen sets them.
     */
    @JvmField var startTime = 0L
    @JvmField var endTime = 0L
    @JvmField var branchId = 0
}
