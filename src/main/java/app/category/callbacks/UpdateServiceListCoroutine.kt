package app.category.callbacks

import app.network.result.ApiResult
import com.velrevo.model.CategoryResponse
import field.service.schedule.management.software.base.MyBaseApp
import h.u.e0

suspend fun updateServiceList(
    categoryResponse: ApiResult<CategoryResponse>,
    categoriesData: e0<ApiResult<CategoryResponse>>
) {
    // Old categories are deleted before the new ones are stored, so the local store holds only the
    // latest response; a null responseData still clears it.
    MyBaseApp.getInstance().lHelper.deleteCategory()
    MyBaseApp.getInstance().lHelper.addCategories(categoryResponse.data?.responseData)
    categoriesData.value = categoryResponse
}
