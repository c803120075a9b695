package app.settings.listeners

/** Receives taps on the rows of the about-us menu (fragment_about_us); index is the row, from 0. */
interface SettingsPresenter {
    fun onMenuItemClick(index: Int)
}
