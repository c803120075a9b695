/*
 * Keeps a service-category list for a picker screen: init starts an unscoped observation of the
 * database's category LiveData through a ListRefreshObserver, and onCleared removes that observer.
 * filterCategories publishes matches from categories to filteredLiveData, getCategoryCount puts a
 * database count into listHolder, and fetchCategories returns the repository's network LiveData
 * using the saved auth token.
 */
package app.staff.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network.result.ApiResult
import com.velrevo.model.CategoryResponse
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CategoryBean
import kotlinx.coroutines.launch

class SelectServiceViewModel(app:Application) : BaseViewModel(app) {
    var categoryLiveData:LiveData<List<CategoryBean>> ? = null
    @JvmField val categories : ArrayList<CategoryBean> = ArrayList()
    val filteredLiveData by lazy {
        MutableLiveData<List<CategoryBean>>()
    }

    var categoryObserver:Observer<List<CategoryBean>> ? = null

    init {

        categoryLiveData = MyBaseApp.instance.lHelper.scheduleDao.observeAllCategories()
        categoryObserver = ListRefreshObserver(this)
        // observeForever ignores lifecycles, so this observer stays attached until onCleared
        // removes it.
        categoryLiveData?.observeForever(categoryObserver!!)
    }

    override fun onCleared() {
        categoryObserver?.let { categoryLiveData?.removeObserver(it) }
        super.onCleared()
    }

    val listHolder by lazy {
        MutableLiveData<Any?>()
    }
    val categoryIds : ArrayList<Int> = ArrayList()
    fun getCategoryCount(){
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which setting value requires.
            listHolder.value = MyBaseApp.instance.lHelper.scheduleDao.countCategories()
        }
    }



    fun filterCategories(searchString: String) {
        if (searchString.isNotEmpty()) {
            val filteredServices = ArrayList<CategoryBean>()
            categories.forEach {
                // Match ignores case: "plumb" keeps "Plumbing Repair". A null name becomes empty
                // text, so it never matches a non-empty search.
                if ((it.name?.lowercase() ?: "").contains(searchString.lowercase())) {
                    filteredServices.add(it)
                }
            }
            filteredLiveData.value = filteredServices
        } else {
            // An empty search publishes the categories list object itself, not a copy.
            filteredLiveData.value = categories
        }
    }

    fun fetchCategories(requestType: String): LiveData<ApiResult<CategoryResponse?>> {
        preferences.getLong("category_timestamp", preferences.getLong("general_timestamp", 0L))
        return MyBaseApp.instance.serviceRepository.loadUserCategories(
            preferences.getString("user_authentication_token", "") ?: "",
            requestType,
            null)
    }
}
