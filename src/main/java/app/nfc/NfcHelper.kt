/*
 * Prepares what an activity needs to receive NFC intents for IsoDep tags: the default adapter, a
 * PendingIntent aimed at the same activity class, and a tech-discovered filter with its tech list.
 */
package app.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.os.Build

class NfcHelper(
    var activity: Activity?
) {
    /**
     * This is null when the device has no NFC hardware, so callers must check it before use.
     */
    var nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity)
    var pendingIntent: PendingIntent? = null
    val techFilters = arrayOf(IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED))
    val techLists = arrayOf(arrayOf<String>(IsoDep::class.java.name))

    init {
        // FLAG_ACTIVITY_SINGLE_TOP lets an instance already at the top receive the tag intent
        // instead of a new copy starting.
        pendingIntent = PendingIntent.getActivity(
            activity, 0,
            Intent(
                activity,
                activity?.javaClass
            ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The system adds tag extras, so the intent must be mutable; FLAG_MUTABLE exists only from API 31, older levels take 0.
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }
        )
    }
}
