package app.job.callbacks

import app.common.SimpleTextWatcher
import field.service.schedule.management.software.job.ui.CustomerSelectionActivity
import java.util.Locale

class CustomerSearchWatcher(private val activity: CustomerSelectionActivity) : SimpleTextWatcher(){


    /**
     * Every keystroke rebuilds the visible list from the full customer list, so nothing from an
     * earlier query carries over.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrEmpty()) {
            activity.binding.ivCancel.show()
            activity.binding.indexBar.setIndexBarVisibility(false)
        } else
            activity.binding.ivCancel.hide()
        activity.customers.clear()
        val r_ = activity.viewModel
        val v = s.toString()
        if (v.isNotEmpty()) {
            r_.isSearching = true
            // Branch filtering applies only when the user has several branches and a non-empty
            // branch is selected; otherwise all customers are searched.
            if (r_.user?.userProfile?.hasMoreBranches == true && !r_.selectedBranch().value?.branchId.isNullOrEmpty()) {
                // A customer matches when name, email or phone contains the query, ignoring case
                // in the device locale; a missing field never matches.
                r_.customersLiveData().value = r_.customers.filter { item ->
                    ((item.customerBean?.branchId == r_.selectedBranch().value?.branchId) &&
                            ((item.customerBean?.name?.lowercase(Locale.getDefault())
                                ?.contains(v.lowercase(Locale.getDefault())) == true) ||
                                    (item.customerBean?.email?.lowercase(Locale.getDefault())
                                        ?.contains(v.lowercase(Locale.getDefault())) == true) ||
                                    (item.customerBean?.phone?.lowercase(Locale.getDefault())
                                        ?.contains(v.lowercase(Locale.getDefault())) == true)))
                }
            } else {
                r_.customersLiveData().value = r_.customers.filter { item ->
                    ((item.customerBean?.name?.lowercase(Locale.getDefault())?.contains(v.lowercase(Locale.getDefault())) == true) ||
                            (item.customerBean?.email?.lowercase(Locale.getDefault())
                                ?.contains(v.lowercase(Locale.getDefault())) == true) ||
                            (item.customerBean?.phone?.lowercase(Locale.getDefault())
                                ?.contains(v.lowercase(Locale.getDefault())) == true))
                }
            }
        } else {
            // An empty query ends searching and restores the full list, still limited to the
            // selected branch under the same condition.
            r_.isSearching = false
            if (r_.user?.userProfile?.hasMoreBranches == true && !r_.selectedBranch().value?.branchId.isNullOrEmpty()) {
                r_.customersLiveData().value =
                    r_.customers.filter { it.customerBean?.branchId == r_.selectedBranch().value?.branchId }
            } else
                r_.customersLiveData().value = r_.customers
        }
    }
}
