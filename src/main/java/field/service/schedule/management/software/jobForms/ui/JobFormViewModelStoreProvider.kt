/*
 * Supplies the activity's ViewModelStore as a function, so ViewModels kept there share the
 * activity's lifetime.
 */
package field.service.schedule.management.software.jobForms.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class JobFormViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
