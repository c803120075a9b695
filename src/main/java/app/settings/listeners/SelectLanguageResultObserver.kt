/*
 * Handles the API result of a language change. It first closes any shared progress dialog; on a
 * 200 response it saves the user, shows a toast, applies the selected locale and finishes with
 * RESULT_OK. Other codes go to AppUtils.handleApiError, and a result without data goes to the
 * activity's own handler.
 */
package app.settings.listeners

import android.app.Activity
import androidx.lifecycle.Observer
import app.adapter.LanguageAdapter
import app.network.result.ApiResult
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.util2.LocaleHelper
import com.velrevo.model.UserResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.SelectLanguageActivity

class SelectLanguageResultObserver(private val activity: SelectLanguageActivity) : Observer<ApiResult<*>> {
    override fun onChanged(it: ApiResult<*>) {
        // Dismissing and nulling the shared dialog lets the next request create a fresh one.
        if (LoadingDialogManager.progressDialog?.let { dialog -> dialog.isShowing } == true) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }
        it.data?.let { dataValue ->
            val responseData = dataValue as UserResponse
            if (responseData.responseCode == 200) {
                activity.viewModel.saveUser(responseData.responseData?.user)
                AppUtils.showToast(
                    activity,
                    activity.getString(R.string.msg_lan_update)
                )
                // The locale code is taken from viewModel.languages at the adapter's
                // selectedPosition.
                LocaleHelper.setLocale(
                    activity,
                    activity.viewModel.languages[(activity.binding.languageList.adapter as LanguageAdapter).selectedPosition].code
                )

                activity.setResult(Activity.RESULT_OK)
                activity.finish()


            } else {
                // Falls back to code -1 and the generic API error string when code or message is
                // missing.
                AppUtils.handleApiError(
                    activity,
                    (it.data as UserResponse?)?.responseCode ?: -1,
                    (it.data as UserResponse?)?.responseMessage
                        ?: activity.getString(R.string.msg_error_api_call)
                )
            }

        } ?: run {
            // Reached only when data is null, passing the result's error along.
            activity.handleApiError(it.error)
        }
    }

}
