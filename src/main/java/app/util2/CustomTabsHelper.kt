package app.util2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** Finds the browser package to open Custom Tabs in: the default browser when it supports them, else the first one that does. */
object CustomTabsHelper {
    private const val ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService"

    @JvmStatic
    fun getPackageNameToUse(context: Context): String? {
        val pm = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultHandler = pm.resolveActivity(activityIntent, 0)?.activityInfo?.packageName
        val supporting = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL).mapNotNull { info ->
            val serviceIntent = Intent(ACTION_CUSTOM_TABS_CONNECTION).setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, 0) != null) info.activityInfo.packageName else null
        }
        return if (defaultHandler != null && defaultHandler in supporting) defaultHandler else supporting.firstOrNull()
    }
}
