// Stand-in for Google Analytics' CampaignTrackingReceiver (play-services-analytics is not served): takes the install-referrer broadcast and reports nothing.
package com.google.android.gms.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class CampaignTrackingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
