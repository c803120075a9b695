package app.settings.listeners

import android.view.View

/** The settings toolbar's back arrow: goes back as the system back key does. */
class BackClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
