package app.dashboard.listeners

import app.state.TimerState

internal class UpdateTimerWorkTimeCoroutine(private val fragment: DashboardFragment) {
    // Shows the running timer's elapsed time, otherwise the stored work time.
    suspend fun update() {
        // With no stored value the fallback is 0, so the display starts at zero.
        fragment.viewModel.getCountLiveData.value =
            if (TimerState.running) TimerState.elapsedMillis else fragment.viewModel.preferences
                .getLong("job_work_time", 0L)
    }
}
