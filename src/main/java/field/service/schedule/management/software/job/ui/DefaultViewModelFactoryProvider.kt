/*
 * Hands out the activity's default ViewModelProvider.Factory, reading
 * defaultViewModelProviderFactory anew on each invoke rather than holding it from construction.
 */
package field.service.schedule.management.software.job.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for ViewModelProvider factory
 */
private class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
