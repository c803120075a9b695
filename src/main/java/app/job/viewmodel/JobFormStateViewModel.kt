package app.job.viewmodel

import android.app.Application
import app.base.BaseViewModel

class JobFormStateViewModel(application: Application) : BaseViewModel(application) {
    @JvmField var formStep = 0
    @JvmField var formMode = 0
    /**
     * -1 means no position is selected yet.
     */
    @JvmField var selectedPosition = -1
}
