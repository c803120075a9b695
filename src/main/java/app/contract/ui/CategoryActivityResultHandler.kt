/*
 * Handles the result of the category picker. On an OK result it updates the activity's floating
 * button and the user's all-categories flag. If the result carries a "service_id" extra, it also
 * replaces the activity's category query with one for the returned ids. CategoryListObserver then
 * feeds that query's emissions into the list. The query is stored in activity.categoriesLiveData,
 * so each OK result can detach the earlier observer before attaching a new one.
 */
package app.contract.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.contract.ui.CategorySelectionActivity
import field.service.schedule.management.software.database.entities.CategoryBean

class CategoryActivityResultHandler(private val activity: CategorySelectionActivity) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        var serviceIds: List<Int?>?
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val isSelectAll = data?.getBooleanExtra("data", false) ?: false
            var liveData: LiveData<List<CategoryBean>>? = null
            // The fab is shown only to a business user who did not select all categories; every
            // other case hides it.
            if (activity.getViewModel().isBusinessUser()) {
                if (!isSelectAll) {
                    activity.binding.fab.show()
                } else {
                    activity.binding.fab.hide()
                }
            } else {
                activity.binding.fab.hide()
            }
            val currentUser = activity.getViewModel().loadUser()
            currentUser?.allCategorySelected = isSelectAll
            activity.getViewModel().saveUser(currentUser)
            // The extra holds the selected ids as a JSON list of integers
            val category_id = data?.getStringExtra("service_id")
            // A missing extra skips the query swap, so the current observer keeps running.
            if (category_id != null) {
                serviceIds = if (!category_id.isBlank()) {
                    // Asking for a List of boxed Integer makes Gson build Int elements, so "[3,7]"
                    // parses to [3, 7].
                    val type = TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type
                    Gson().fromJson<List<Int?>>(
                        category_id,
                        type
                    )
                } else {
                    null
                }
                // A blank extra, or a null scheduleDao, leaves liveData null. The old observers
                // are still removed and categoriesLiveData becomes null, so the list stops
                // updating.
                liveData =  if (serviceIds != null) {
                    MyBaseApp.instance.lHelper.scheduleDao?.observeCategoriesByIds(serviceIds.filterNotNull())
                } else null

                // A new handler is made for every launch, so the previous query is kept on the
                // activity; each OK result replaces its observer.
                activity.categoriesLiveData?.removeObservers(activity)
                liveData?.observe(activity, CategoryListObserver(activity))
                activity.categoriesLiveData = liveData
            }
        }
    }
}
