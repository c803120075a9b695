/*
 * Detects a first open or a change of distinct id by comparing a stored checksum of app id and
 * distinct id, and in those cases may run an IdentifyTask through Analytics.instance and enqueue
 * it. It afterwards saves the new checksum and the current version code, logs so_ae_updated when
 * the version code has grown, and logs so_ae_launched when this package runs a foreground process.
 * State lives in Analytics.instance.preferences; when that is null the checksum reads as empty.
 */
package analytics.core

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.extensions.logEvent
import app.segment.util.Logger

object DistinctIdTracker : (String) -> Unit {
    override fun invoke(distinctId: String) {

        val preferenceHelper = PrefsHelper.instance
        val instance = Analytics.instance
        val localChecksum =
            instance.preferences?.getString("product_checksum", "") ?: ""
        // The checksum has the form "<app id>_<distinct id>".
        val newChecksum =
            "${Analytics.appId}_${distinctId}"

        if (localChecksum != newChecksum) {
            if (localChecksum.isNotEmpty()) {
                val arr = localChecksum.split("_")
                // Only a checksum of exactly two parts is used; an id holding an underscore, as in
                // "a_b_u1", gives three parts and skips identify.
                if (arr.isNotEmpty() && arr.size == 2) {
                    val oldUserId = arr.last()
                    Logger.INSTANCE.logDebug("Old Distinct Id = $oldUserId")
                    val identifiedUserId =
                        instance.preferences?.let { preferenceHelper.getIdentifiedUserId(it) }
                    // Identify runs only when the stored identified user id equals the old
                    // distinct id; IdentifyTask gets the new id first and the old one second.
                    if (identifiedUserId == oldUserId) {
                        val identifyTask = IdentifyTask(distinctId, oldUserId)
                        @Suppress("UNCHECKED_CAST")
                        instance.withDistinctId(identifyTask as (String) -> Unit)
                        Analytics.enqueueTask(instance, null, null, null, null, null, null, null, null, null, 255)
                    }
                }
            } else {
                // First open.
                instance.logEvent("so_ae_first_open")
                val identifyTask = IdentifyTask(distinctId, "")
                @Suppress("UNCHECKED_CAST")
                        instance.withDistinctId(identifyTask as (String) -> Unit)
                Analytics.enqueueTask(instance, null, null, null, null, null, null, null, null, null, 255)
            }
        }

        // Saved after the comparison, so the next call compares against this distinct id.
        instance.preferences?.let {
            preferenceHelper.putValue(
                it,
                "product_checksum",
                newChecksum
            )
        }

        // App Updated.
        val isReInstall = localChecksum.isNotEmpty()
        with(Analytics.appContext) {
            val packageInfo = packageManager?.getPackageInfo(packageName, 0)
            packageInfo?.let {
                val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
                val previousVersionCode =
                    instance.preferences?.getLong("app_version_code", -1L)
                // previousVersionCode is -1 when unset; the event also needs a checksum stored
                // before, so a first open never logs it.
                if (previousVersionCode != null && versionCode > previousVersionCode && isReInstall) {
                    Logger.INSTANCE.logDebug("App Updated.")
                    instance.logEvent("so_ae_updated")
                }
                instance.preferences?.let {
                    preferenceHelper.putValue(
                        it,
                        "app_version_code",
                        versionCode
                    )
                }
            }

            // App Launched
            val activityManager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Because with is inline, this returns from invoke itself and skips the launch event.
            val appProcesses = activityManager.runningAppProcesses ?: return

            val isLaunched = appProcesses.any {
                it.processName == Analytics.appContext.packageName
                        && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
            if (isLaunched) {
                instance.logEvent("so_ae_launched")
            }
        }
    }

}
