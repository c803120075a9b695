package app.ui2

import android.app.Dialog
import android.content.Context
import android.os.Bundle

/**
 * Full-screen loader shown while a tapped card is being read over NFC.
 */
class NfcProgressDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(field.service.schedule.management.software.R.layout.view_custom_progress_dialog)
    }
}
