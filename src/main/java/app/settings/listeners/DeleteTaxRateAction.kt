/*
 * Deletes the tax rate whose id is held in the AddTaxRatesActivity view model. It first stores a
 * non-cancelable, full-screen progress dialog in the shared LoadingDialogManager slot, then
 * enqueues the delete call and passes the outcome to TaxDeleteObserver through a LiveData.
 */
package app.settings.listeners

import com.velrevo.model.SuccessModel
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import app.network.callback.ApiSuccessCallback
import app.network.result.ApiResult
import app.ui2.ProgressDialog
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity

class DeleteTaxRateAction(
    private val activity: AddTaxRatesActivity
) : Function0<Unit> {
    override fun invoke() {

        LoadingDialogManager.progressDialog =
            ProgressDialog(activity!!)
        LoadingDialogManager.progressDialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
        if (LoadingDialogManager.progressDialog?.isShowing == false) {
            LoadingDialogManager.progressDialog?.show()
        }
        LoadingDialogManager.progressDialog?.window?.setLayout(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        val viewModel = activity.viewModel
        val repository = MyBaseApp.instance.taxRepository
        // A missing token is sent as an empty string; the request is still made.
        val token = viewModel.preferences.getString("user_authentication_token", "") ?: ""
        val taxId = viewModel.taxId
        // A new LiveData is created on each call, so the observer only sees this request's result.
        val result = MutableLiveData<ApiResult<SuccessModel>>()
        val apiResult = ApiResult<SuccessModel>()
        repository.taxesApi.taxesIdDelete(token, taxId)
            .enqueue(ApiSuccessCallback(apiResult, result, apiResult, taxId))
        // The observer is bound to the activity's lifecycle and is removed when the activity is
        // destroyed.
        result.observe(activity, TaxDeleteObserver(activity))
    }
}
