/*
 * Supplies a fixed, ordered list of four languages built once when the view model is created, each
 * entry pairing a native-script name, an English name and a short code.
 */
package app.settings.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.settings.model.LanguageBeans

class LanguageViewModel(application: Application) : BaseViewModel(application) {

    val languages = ArrayList<LanguageBeans>()

    init {
            languages.add(LanguageBeans(1,"English (U.K.)","English (U.K.)","en"))
            languages.add(LanguageBeans(1,"中文","Chinese Simplified","cs"))
            languages.add(LanguageBeans(2,"Français","French","fr"))
            languages.add(LanguageBeans(1,"Español","Spanish","es"))
    }

    override fun onCleared() {
        super.onCleared()
    }
}
