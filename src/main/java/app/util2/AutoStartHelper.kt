package app.util2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the settings screen where the user lets the app start on its own (so the job timer keeps
 * running): the app's own settings page. [onOpened] runs once the screen was started.
 */
class AutoStartHelper(private val onOpened: (() -> Unit)?) {

    fun openSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
        onOpened?.invoke()
    }
}
