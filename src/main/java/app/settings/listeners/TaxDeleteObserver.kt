package app.settings.listeners

import android.app.Activity
import androidx.lifecycle.Observer
import app.network.result.ApiResult
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity

/**
 * The result of deleting a tax rate: closes the loading dialog, then on success shows the
 * server's message and closes the form; otherwise shows the error.
 */
class TaxDeleteObserver(private val activity: AddTaxRatesActivity) : Observer<ApiResult<SuccessModel>> {
    override fun onChanged(value: ApiResult<SuccessModel>) {
        LoadingDialogManager.dismissProgress()
        val data = value.data
        if (data == null) {
            activity.handleApiError(value.error)
            return
        }
        if (data.responseCode == 200) {
            AppUtils.showToast(activity, data.responseMessage ?: "")
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            AppUtils.handleApiError(activity, data.responseCode ?: -1,
                data.responseMessage ?: activity.getString(R.string.msg_error_api_call))
        }
    }
}
