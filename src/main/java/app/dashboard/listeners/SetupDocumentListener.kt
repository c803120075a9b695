/*
 * Fills the account setup screen from Firestore document snapshots. On error, it closes the shared
 * progress dialog, reports the exception to Crashlytics and runs SetupAccountErrorHandler. On
 * success, it sets three question texts, falling back to string resources, and loads business size
 * options and hints into the view model and the first list.
 */
package app.dashboard.listeners

import androidx.lifecycle.lifecycleScope
import app.payment.click.BusinessSizeAdapter
import app.util2.LoadingDialogManager.progressDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetupDocumentListener(private val activity: SetupAccountActivity) :
    EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            // The shared dialog is dismissed and nulled only when it is showing; a dialog that is
            // not showing is left as it is.
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
                progressDialog = null
            }
            if ("release".equals("release", ignoreCase = true) &&
                "https://api.service.example/api/v1/".contains("api.service.example")
            ) {
                FirebaseCrashlytics.getInstance().log("==> FreeTrialAndSubsEnable")
                FirebaseCrashlytics.getInstance().recordException(error)
            }
            // The handler runs in the activity's lifecycleScope on the main thread, so it is
            // cancelled with that scope; the return skips the success path.
            activity.lifecycleScope.launch(Dispatchers.Main) { SetupAccountErrorHandler(activity,
                error
            ).handle() }
            return
        }
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
                progressDialog = null
            }
            val document = value?.data
            activity.binding.run {
                footerText.text = document?.get("industry_type_question") as String?
                    ?: activity.getString(R.string.lbl_industry_type_question)
                titleText.text = document?.get("business_size_question") as String?
                    ?: activity.getString(R.string.lbl_business_size_question)
                summaryText.text = document?.get("why_fc_question") as String?
                    ?: activity.getString(R.string.lbl_why_fieldcamp_question)
                activity.viewModel.run {
                    businessSizeHint.value = document?.get("business_size_desc") as String? ?: ""
                    sizeOptions = ArrayList()
                    val fetchedList =
                        (document?.let { it["business_size"] ?: ArrayList<String>() } ?: sizeOptions) as List<String>
                    sizeOptions.addAll(fetchedList)
                    (firstList.adapter as BusinessSizeAdapter).submitList(sizeOptions)
                    industryHint.value =
                        (document?.get("industry_type_desc") ?: industryHint.value) as String?
                }
            }
        } catch (e: Exception) {
            // A field of another type fails its cast and lands here. It is only printed, and
            // fields set before it keep their new values.
            e.printStackTrace()
        }
    }
}
