package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.model2.MaintenanceData
import field.service.schedule.management.software.dashboard.ui.HomeActivity

/**
 * Hands each maintenance note posted for the home screen to the dashboard, when the dashboard is
 * the fragment on show; it reads the note through its view model.
 */
class MaintenanceObserver(private val activity: HomeActivity) : Observer<MaintenanceData> {
    override fun onChanged(value: MaintenanceData) {
        (activity.currentFragment as? DashboardFragment)?.viewModel?.maintenanceNote()?.value = value.maintenanceNote
    }
}
