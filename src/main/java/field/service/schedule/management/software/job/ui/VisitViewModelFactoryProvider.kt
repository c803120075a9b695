/*
 * Returns the activity's default ViewModelProvider.Factory when invoked, reading the property at
 * each call; same behaviour as DefaultViewModelFactoryProvider.
 */
package field.service.schedule.management.software.job.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Factory to provide ViewModelProvider factory
 */
private class VisitViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
