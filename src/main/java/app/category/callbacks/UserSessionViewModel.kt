package app.category.callbacks

import android.app.Application
import app.base.BaseViewModel

class UserSessionViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Captured once at construction, not refreshed afterwards.
     */
    val user = getCurrentUser()
}
