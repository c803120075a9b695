/*
 * Handles a version-check API result. Every emission first clears "is_first_call" in the
 * activity's tutorial preferences. Only a 200 response that reports an available update goes on to
 * log "app_update_popup_shown" and show a dialog. A critical update shows the install dialog,
 * whose action finishes the activity and calls AppUtils.openPlayStore. Otherwise the update dialog
 * calls it only for button id 1.
 */
package app.base

import analytics.core.Analytics
import app.network.result.ApiResult
import app.util2.AppUtils
import app.util2.PreferenceUtils
import com.velrevo.model.VersionCheck
import com.velrevo.model.VersionCheckResponse
import androidx.lifecycle.Observer
import org.json.JSONObject

class VersionCheckObserver<T> internal constructor(
    private val activity: BaseActivity,
    private val appVersionCode: Long,
    private val versionName: String
) : Observer<T> {
    override fun onChanged(t: T) {

        // Emitted values must be ApiResult, or the cast throws.
        val it = t as ApiResult<*>

        PreferenceUtils.save(activity.tutorialPref, "is_first_call", false)
        if (it.data != null) {
            if ((it.data as VersionCheckResponse).responseCode == 200) {
                val versionResponse: VersionCheck? =
                    (it.data as VersionCheckResponse?)?.responseData
                if (versionResponse?.isUpdateAvailable == true) {
                    val jsonObject = JSONObject()
                    jsonObject.put("current_version", "$appVersionCode($versionName)")
                    // Builds a value such as "42(1.2.0)". A missing code or name becomes empty,
                    // leaving "()" when both are absent.
                    jsonObject.put("new_version", (versionResponse.versionCode ?:"").toString() + "(" + (versionResponse.versionName?: "") + ")")
                    jsonObject.put("critical_update", true)
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "app_update_popup_shown", jsonObject)
                    if (versionResponse.isCritical == true) {
                        AppUtils.showAppInstallDialog(activity) {
                            activity.finish()
                            AppUtils.openPlayStore(
                                activity
                            )
                        }

                    } else AppUtils.showAppUpdateDialog(activity
                    ) { buttonId: Int ->
                        if (buttonId == 1) {
                            AppUtils.openPlayStore(
                                activity
                            )
                        }
                    }
                }
            }
        }

    }

}
