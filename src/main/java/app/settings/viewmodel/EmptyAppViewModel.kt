package app.settings.viewmodel

import android.app.Application
import app.base.BaseViewModel

/**
 * Carries only the base view model state, for screens needing no extra data.
 */
class EmptyAppViewModel(application: Application) : BaseViewModel(application) {
}
