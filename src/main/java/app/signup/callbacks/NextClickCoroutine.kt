/*
 * Runs the hand-off after service selection. It animates the progress bar upward, then stores the
 * chosen category IDs on the profile setup. Next it shows a blocking progress dialog and logs the
 * screen event. Finally it sends the profile update, whose result ServiceUserObserver handles.
 */
package app.signup.callbacks

import android.os.Build
import android.view.WindowManager
import app.ui2.ProgressDialog
import app.util2.EventNames
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun nextClickCoroutine(activity: ServiceSelectionActivity) {
    // Eight steps of 5, with 200 ms between them, add 40 over about 1.6 s; for example, progress
    // 20 ends at 60.
    repeat(8) {
        withContext(Dispatchers.Main) {
            val newProgress = activity.binding.progressBar.progress + 5
            // API 24 and above animate each step; older versions jump straight to the new value.
            if (Build.VERSION.SDK_INT >= 24) activity.binding.progressBar.setProgress(
                newProgress,
                true
            ) else {
                activity.binding.progressBar.progress = newProgress
            }
            delay(200)
        }
    }
    // Everything from here runs on the caller's dispatcher, so the coroutine must run on the main
    // thread for the dialog work. Each ID is joined by commas, so [3, 7] becomes "3,7". Nothing is
    // stored if profileSetup holds no value.
    activity.viewModel.profileSetup.value?.selectServiceIds = activity.selectedCategoryIds.joinToString(",")
    LoadingDialogManager.progressDialog = ProgressDialog(activity)
    LoadingDialogManager.progressDialog?.setCancelable(false)
    LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
    LoadingDialogManager.progressDialog?.setCancelable(false)
    if (LoadingDialogManager.progressDialog?.isShowing == false) {
        LoadingDialogManager.progressDialog?.show()
    }
    LoadingDialogManager.progressDialog?.window?.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT
    )
    activity.logScreenEvent(EventNames.userCategorySelection.value)
    // The string argument evaluates to "cash,check".
    activity.viewModel.updateProfile("${"Cash".lowercase(Locale.US)},${"Check".lowercase(Locale.US)}").observe(activity, ServiceUserObserver(activity))
}
