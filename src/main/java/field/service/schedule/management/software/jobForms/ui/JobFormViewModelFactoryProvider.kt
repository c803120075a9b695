/*
 * Supplies the activity's default ViewModel factory as a function, reading it each time it is
 * invoked rather than once.
 */
package field.service.schedule.management.software.jobForms.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class JobFormViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
