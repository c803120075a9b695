/*
 * Adds nothing to BaseViewModel and carries only the inherited state.
 */
package dashboard.viewmodel

import android.app.Application
import app.base.BaseViewModel

class SimpleViewModel(app: Application) : BaseViewModel(app) {
}
