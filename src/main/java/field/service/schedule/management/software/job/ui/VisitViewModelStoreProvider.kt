/*
 * Returns the activity's ViewModelStore on every invoke, reading it at call time; behaves the same
 * as ViewModelStoreProvider.
 */
package field.service.schedule.management.software.job.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Factory to provide ViewModelStore
 */
private class VisitViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
