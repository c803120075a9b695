/*
 * Holds the category list for a search screen. On creation it subscribes, with no lifecycle owner,
 * to the schedule DAO's categories-with-service-count stream through a ListChangeObserver, and it
 * unsubscribes when cleared. filterCategories publishes to categoriesLiveData either the full
 * allCategories list or the entries whose names match case-insensitively. fetchCategories returns
 * the repository's LiveData for a user-category request.
 */
package app.subservice.viewmodel

import field.service.schedule.management.software.base.MyBaseApp
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.BaseViewModel
import app.network.result.ApiResult
import com.velrevo.model.CategoryResponse
import field.service.schedule.management.software.services.models.CategoryWithServiceCount
import java.util.Locale

class CategorySearchViewModel(app: Application) : BaseViewModel(app) {
    private var categoriesSource: LiveData<List<CategoryWithServiceCount>>? = null
    private lateinit var categoriesMediator: Observer<in List<CategoryWithServiceCount>>
    val selectedCategoryIds = ArrayList<Int>()
    val categoriesLiveData: MutableLiveData<List<CategoryWithServiceCount>> by lazy { MutableLiveData() }
    val allCategories: MutableList<CategoryWithServiceCount> = mutableListOf()

    init {
        categoriesSource =
            MyBaseApp.instance.lHelper.scheduleDao.observeCategoriesWithServiceCount()
        categoriesMediator = ListChangeObserver(this)
        // observeForever keeps the observer active regardless of any lifecycle, so the matching
        // removeObserver in onCleared is needed to stop updates once the view model ends.
        categoriesSource?.observeForever(categoriesMediator)
    }

    override fun onCleared() {
        categoriesSource?.removeObserver(categoriesMediator)
        super.onCleared()
    }

    fun filterCategories(searchString: String) {
        if (searchString.isNotEmpty()) {
            categoriesLiveData.value = allCategories.filter {
                // Both sides are lowercased with Locale.ROOT, so "Plum" matches the search "PL"; a
                // category with a null name never matches.
                it.name?.lowercase(Locale.ROOT)?.contains(searchString.lowercase(Locale.ROOT))
                    ?: false
            }
        } else {
            categoriesLiveData.value = allCategories
        }
    }

    fun isBusinessUser(): Boolean {
        // True only for user types "company" or "individual"; false when no user is stored.
        return loadUser()?.userType == "company" || loadUser()?.userType == "individual"
    }

    fun fetchCategories(requestType: String): LiveData<ApiResult<CategoryResponse?>> {
        val lastSyncTimestamp = preferences.getLong(
            "category_timestamp",
            preferences.getLong("general_timestamp", 0)
        )

        return MyBaseApp.instance.serviceRepository.loadUserCategories(preferences.getString("user_authentication_token", "") ?: "",
            requestType,
            null)
    }
}
