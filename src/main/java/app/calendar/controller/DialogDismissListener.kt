/*
 * On click, finishes the host's loading dialog if present and clears its dialogOpen flag.
 */
package app.calendar.controller

import android.view.View

class DialogDismissListener(
    private val host: TimelineCalendarFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        host.loadingDialog?.finish()
        host.dialogOpen = false
    }
}
