/*
 * Holds one selected position for its screen; -1 means none.
 */
package app.settings.viewmodel

import android.app.Application
import app.base.BaseViewModel

class SelectionViewModel(application: Application) : BaseViewModel(application) {
    var selectedIndex = -1
}
