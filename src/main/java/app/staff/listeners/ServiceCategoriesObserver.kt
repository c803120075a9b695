/*
 * Handles the result of the service-category request in SelectServiceActivity. It first closes the
 * shared loading dialog, then, for a response code of 200, converts each returned category into a
 * CategoryBean, stores the list in the view model and shows it in the service list. A non-200 code
 * goes to AppUtils.handleApiError with the code and message, falling back to -1 and a default
 * string resource. A result without data goes to the activity's own handleApiError with the
 * result's error.
 */
package app.staff.listeners

import androidx.lifecycle.Observer
import app.adapter.holder.listeners.ServiceSelectionAdapter
import app.network.result.ApiResult
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.velrevo.model.CategoryResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.staff.ui.SelectServiceActivity

class ServiceCategoriesObserver(private val activity: SelectServiceActivity) : Observer<ApiResult<CategoryResponse?>> {

    override fun onChanged(response: ApiResult<CategoryResponse?>) {
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog!!.isShowing()) {
            LoadingDialogManager.progressDialog?.dismiss()
            // The shared dialog reference is cleared after dismissing so later checks find no
            // dialog showing.
            LoadingDialogManager.progressDialog = null
        }
        if (response.data != null) {
            if (response.data?.responseCode != null && (response.data?.responseCode == 200)) {
                // setShowEmpty receives null rather than false when responseData is null.
                activity.binding.setShowEmpty(response.data?.responseData?.isEmpty());
                val categories: MutableList<CategoryBean?> = java.util.ArrayList()
                if (response.data != null && response.data?.responseData != null) {
                    for (category in response.data?.responseData!!) {
                        val categoryBean = CategoryBean()
                        categoryBean.categoryId = category.id
                        categoryBean.name = category.name
                        categoryBean.isUserSelected = category.isUserSelected
                        categoryBean.imageUrl = category.imageUrl
                        categories.add(categoryBean)
                    }
                }
                // filteredLiveData holds the list that is displayed, while categories keeps the
                // full set; categories is cleared first so a repeated response replaces its
                // entries rather than appending duplicates.
                activity.viewModel.filteredLiveData.setValue(categories.filterNotNull());
                activity.viewModel.categories.clear()
                activity.viewModel.categories.addAll(categories.filterNotNull());
                (activity.binding.serviceList.adapter as ServiceSelectionAdapter).submitList(activity.viewModel.filteredLiveData.getValue());
                (activity.binding.serviceList.adapter as ServiceSelectionAdapter).notifyDataSetChanged();


            } else {
                AppUtils.handleApiError(activity, response.data?.responseCode ?: -1, response.data?.responseMessage ?: activity.getString(R.string.msg_error_api_call))
            }
        } else {
            activity.handleApiError(response.error)
        }
    }
}
