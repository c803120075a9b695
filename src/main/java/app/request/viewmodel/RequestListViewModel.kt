/*
 * Keeps the loaded requests, branches and filter state for the request list, and derives the shown
 * list from them. filterRequests takes the full requests list, narrows it by the selected branch
 * and sorts it newest first. It then keeps rows matching any saved filter code, applies the text
 * query and posts the result to filteredRequestsLiveData. The filter codes are read once, at
 * construction, from a JSON list in preferences. requests must be filled before filterRequests is
 * called for it to show anything.
 */
package app.request.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.base.BaseViewModel
import app.util2.DateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.User
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.request.models.RequestDetailModel
import java.util.Calendar
import java.util.Locale

class RequestListViewModel(application: Application) : BaseViewModel(application) {
    val filteredRequestsLiveData by lazy { MutableLiveData<List<RequestDetailModel>>() }
    @JvmField val requests = arrayListOf<RequestDetailModel>()
    @JvmField val branches = arrayListOf<CompanyBranchesBean>()
    var currentUser: User? = loadUser()
    val selectedBranchLiveData by lazy { MutableLiveData<CompanyBranchesBean>() }
    val startDateLiveData by lazy { MutableLiveData<String?>() }
    val endDateLiveData by lazy { MutableLiveData<String?>() }
    val dateRangeLiveData by lazy { MutableLiveData<Pair<Long, Long>>() }
    val activeFilters: ArrayList<Int> = ArrayList()

    init {
        val savedFilters = preferences.getString("request_filter", "")
        val filterList: List<Int>? = (if (!savedFilters.isNullOrBlank()) {
            // The boxed Integer type lets Gson build a List<Int> from a JSON array such as [0, 6].
            val type = TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type
            Gson().fromJson<List<Int>>(savedFilters, type)
        } else null)

        filterList?.let { activeFilters.addAll(it) }
    }

    /** A predefined date range (the filter tab [filterIndex]); sets the range the list loads. */
    fun applyPredefinedDateFilter(filterIndex: Int) {
        viewModelScope.launch { predefineDateChange() }
    }

    fun filterRequests(query: String?) {
        // Both comparators order createdAt newest first with null dates last, so the two branches
        // differ only in the branch filter.
        var data: List<RequestDetailModel> = if (selectedBranchLiveData.value?.id != null) {
            requests.filter { it.requestEntity.branchId == selectedBranchLiveData.value?.id  }.sortedWith(CreatedDateComparator())
        } else {
            requests.sortedWith(CreatedDateReversedComparator())
        }
        // With no saved codes every row passes.
        if (activeFilters.isNotEmpty()) {
            data = data.filter { isIncluded(it) }
        }
        filteredRequestsLiveData.value = if (query.isNullOrEmpty()) {
            data
        } else {
            combinedFilter(query, data)
        }
    }

    /**
     * Keeps a row when the query appears, ignoring case, in its name, notes, customer name or
     * property address; null fields never match.
     */
    private fun combinedFilter(query: String, data: List<RequestDetailModel>): List<RequestDetailModel> {
        var filteredList = data
        filteredList = filteredList.filter { model ->
            matchesText(model.requestEntity.requestName, query) ||
                    matchesText(model.requestEntity.notes, query) ||
                    matchesText(model.customerEntity?.name, query) ||
                    matchesText(model.propertyEntity?.propertyBean?.address, query)
        }
        return filteredList
    }

    // A request is kept when any of the active filter codes matches it.
    private fun isIncluded(requestDetailModel: RequestDetailModel): Boolean {
        // Null isConverted counts as 0, so only a positive value matches code 5.
        if (activeFilters.contains(5) && (requestDetailModel.isConverted ?: 0) > 0
        ) {
            return true
        }
        if (activeFilters.contains(1) && requestDetailModel.requestEntity.status == 6) {
            return true
        }
        if (activeFilters.contains(0) && requestDetailModel.requestEntity.status != 6) {
            return true
        }
        if (activeFilters.contains(3) && requestDetailModel.requestEntity.status == 7) {
            return true
        }
        val dueDate = requestDetailModel.requestEntity.dueDate?.toLong()
        // Due-date codes only match open rows, whose status is neither 7 nor 6 and which are not
        // converted; a null due date matches none of them.
        val isOpenState = requestDetailModel.requestEntity.status != 7 &&
                (requestDetailModel.isConverted ?: 0) <= 0 && requestDetailModel.requestEntity.status != 6
        // The else branch holds both remaining tests: code 4 for due today and code 2 for due
        // after today. For example, codes [2] with status 1 and a due date of tomorrow give true.
        return if (dueDate != null && activeFilters.contains(6) &&
            DateUtils.isOverdue(dueDate) && isOpenState) {
            true
        } else dueDate != null && activeFilters.contains(4) && DateUtils.isOnDate(dueDate, null) && isOpenState
        || dueDate != null && activeFilters.contains(2) && isAfterToday(dueDate) && isOpenState

    }

    /**
     * Both calendars are cut to local midnight, so a due time later today is not after today; any
     * exception gives false.
     */
    private fun isAfterToday(longValue: Long): Boolean {
        return try {
            val selectedCal = Calendar.getInstance().apply {
                timeInMillis = longValue
                set(Calendar.HOUR_OF_DAY, 0)
                clear(Calendar.MINUTE)
                clear(Calendar.SECOND)
                clear(Calendar.MILLISECOND)
            }
            val todayCal = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                clear(Calendar.MINUTE)
                clear(Calendar.SECOND)
                clear(Calendar.MILLISECOND)
            }
            selectedCal.after(todayCal)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun matchesText(text: String?, query: String): Boolean {
        return text?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) ?: false
    }
}
