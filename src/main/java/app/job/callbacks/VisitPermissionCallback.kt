package app.job.callbacks

import android.content.Context
import android.location.LocationManager
import android.view.ViewGroup
import app.ui2.ProgressDialog
import app.util2.LoadingDialogManager
import app.util2.PermissionHelper
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity

/**
 * Handler for permission callbacks on [JobVisitDetailsActivity].
 */
class VisitPermissionCallback(
    private val activity: JobVisitDetailsActivity
) : PermissionHelper.PermissionCallback() {

    /**
     * A denied permission still refreshes and submits the update, behind a blocking progress
     * dialog.
     */
    override fun onPermissionDenied() {
        activity.needsReload = true
        // Full-screen, non-cancelable progress dialog shared through LoadingDialogManager
        LoadingDialogManager.progressDialog = ProgressDialog(activity).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        if (!LoadingDialogManager.progressDialog!!.isShowing)
            LoadingDialogManager.progressDialog!!.show()
        // The layout is set after show() so the window exists and stretches to full screen.
        LoadingDialogManager.progressDialog!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        activity.submitJobUpdate()
    }

    /**
     * The progress dialog is shown only when the GPS provider is enabled; the address observer is
     * attached either way.
     */
    override fun onPermissionGranted() {
        val manager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LoadingDialogManager.progressDialog = ProgressDialog(activity).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
            if (!LoadingDialogManager.progressDialog!!.isShowing)
                LoadingDialogManager.progressDialog!!.show()
            LoadingDialogManager.progressDialog!!.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val job = activity.requestCurrentAddress()
        val jobObserver = VisitAddressObserver(activity)
        // Observation is bound to the activity lifecycle, so VisitAddressObserver stops when
        // the activity is destroyed.
        job.observe(activity, jobObserver)
    }
}
