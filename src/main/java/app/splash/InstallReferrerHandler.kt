/*
 * Reads the install referrer when the referrer service connects, parses it into key-value pairs
 * and logs them as an analytics event, then hands the referrer string to the campaign tracking
 * receiver. All work happens in onInstallReferrerSetupFinished, and only the OK response does
 * anything. The client connection is ended at the end of that path.
 */
package app.splash

import android.content.Intent
import android.os.RemoteException
import android.util.Log
import analytics.core.Analytics
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.analytics.CampaignTrackingReceiver
import field.service.schedule.management.software.activities.SplashActivity
import java.net.URLDecoder
import org.json.JSONObject

/**
 * Listener that reads the install referrer once the referrer service is connected,
 * reports its parameters to analytics and forwards it to [CampaignTrackingReceiver]
 * @see [InstallReferrerStateListener]
 *      [SplashActivity]
 */
class InstallReferrerHandler
(private val client: InstallReferrerClient, private val activity: SplashActivity
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when(responseCode) {
        InstallReferrerClient.InstallReferrerResponse.OK -> {
            var referrer: ReferrerDetails?
            try {
                // If the referrer service throws a RemoteException, the handler returns without
                // reporting anything.
                referrer = client.installReferrer
            } catch (e: RemoteException) {
                e.printStackTrace()
                return
            }
            try {
                Log.d("response - ", referrer.toString())
                // If the client returned null, the !! throws here and the outer catch swallows it,
                // so nothing is logged.
                var referrerUrl: String = referrer!!.installReferrer
                Log.d("referrerUrl - ", referrerUrl)
                Log.d("referrerClickTime - ", referrer.referrerClickTimestampSeconds.toString())
                Log.d("dee appInstallTime - ", referrer.installBeginTimestampSeconds.toString())
                Log.d("instantExperienceLaunch", referrer.googlePlayInstantParam.toString())
                // An unattributed referrer, in either encoded or plain form, is replaced with an
                // organic Play Store source so it is reported the same way.
                if (referrerUrl == "utm_source=(not%20set)&utm_medium=(not%20set)" || referrerUrl == "utm_source=(not set)&utm_medium=(not set)") referrerUrl = "utm_source=google-play&utm_medium=organic"
                try {
                    // If decoding fails, the raw string is kept.
                    referrerUrl = URLDecoder.decode(referrerUrl, "UTF-8")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // For example, utm_source=google-play&utm_medium=organic splits into two entries,
                // giving the map keys utm_source and utm_medium beside referrer_url, which holds
                // the whole string.
                val referrers = referrerUrl.split("&").toTypedArray()
                val appInstalledMap = HashMap<String, String?>()
                appInstalledMap.put("referrer_url", referrerUrl)
                if (!referrers.isNullOrEmpty()) {
                    for (referral in referrers) {
                        if (referral.length > 0) {
                            val referrerArr = referral.split("=").toTypedArray()
                            if (!referrerArr.isNullOrEmpty()) {
                                // Empty segments are skipped, and only pairs with exactly one '='
                                // are kept, so a bare key or a value containing '=' is dropped.
                                when (referrerArr.size) {
                                    2 -> appInstalledMap.put(referrerArr[0], referrerArr[1])
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                }
                // The map is sent as a JSON object under the splash activity's app-installed
                // label.
                app.extensions.Analytics.logEvent(Analytics.instance, SplashActivity.appInstalledLabel.value, JSONObject(appInstalledMap as Map<*, *>))
                val receiver = CampaignTrackingReceiver()
                // The string is packaged as an INSTALL_REFERRER intent and passed straight to the
                // receiver's onReceive rather than broadcast.
                val intent = Intent("com.android.vending.INSTALL_REFERRER")
                intent.putExtra("referrer", referrerUrl)
                receiver.onReceive(activity.applicationContext, intent)
                client.endConnection()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
            // Feature not supported
        }
        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
            // Service unavailable
        }
        else -> return
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
