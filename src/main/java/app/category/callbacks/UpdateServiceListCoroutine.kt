/*
 * Replaces the locally stored categories with those in an API result, then publishes that result.
 */
package app.category.callbacks

import app.network.result.ApiResult
import com.velrevo.model.CategoryResponse
import field.service.schedule.management.software.base.MyBaseApp
import androidx.lifecycle.MutableLiveData

suspend fun updateServiceList(
    categoryResponse: ApiResult<CategoryResponse>,
    categoriesData: MutableLiveData<ApiResult<CategoryResponse>>
) {
    // Deleting first leaves only the new categories stored.
    MyBaseApp.instance.lHelper.scheduleDao.deleteAllCategories()
    MyBaseApp.instance.lHelper.addCategories(categoryResponse.data?.responseData)
    // Set through value, so callers must resume on the main thread.
    categoriesData.value = categoryResponse
}
