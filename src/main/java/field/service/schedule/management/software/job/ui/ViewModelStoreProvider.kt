/*
 * Returns the activity's ViewModelStore each time it is invoked, reading it at call time, not
 * construction.
 */
package field.service.schedule.management.software.job.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Factory for ViewModelStore
 */
private class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
