/*
 * Holds an untyped item list that is created on first access.
 */
package dashboard.viewmodel

import android.app.Application
import app.base.BaseViewModel

class PendingListViewModel(app: Application) : BaseViewModel(app) {
    val items: ArrayList<Any> by lazy {
        ArrayList<Any>()
    }
}
