/*
 * A ViewModel with nothing beyond what BaseViewModel gives it.
 */
package app.settings.viewmodel

import android.app.Application
import app.base.BaseViewModel

class PlainViewModel(app: Application) : BaseViewModel(app)
