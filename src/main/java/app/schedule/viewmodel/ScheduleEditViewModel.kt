package app.schedule.viewmodel

import android.app.Application

import app.base.BaseViewModel

class ScheduleEditViewModel(
    app: Application
) : BaseViewModel(app) {
    /**
     * Starts at zero for each new view model instance.
     */
    var pendingCount = 0
}
