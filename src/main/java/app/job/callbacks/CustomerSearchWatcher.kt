/*
 * Filters the customer list live as the search text changes. Each change clears the activity's
 * customer list and replaces the view model's filteredCustomers with a fresh result taken from the
 * full customers list. Users with more than one branch and a selected branch code only ever see
 * that branch's customers.
 */
package app.job.callbacks

import app.common.SimpleTextWatcher
import field.service.schedule.management.software.job.ui.CustomerSelectionActivity
import java.util.Locale
import app.extensions.show
import app.extensions.hide

class CustomerSearchWatcher(private val activity: CustomerSelectionActivity) : SimpleTextWatcher(){


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The index bar is hidden as soon as text is typed; this method never shows it again when
        // the text is cleared.
        if (!s.isNullOrEmpty()) {
            activity.binding.clearIcon.show()
            activity.binding.recyclerView.setIndexBarVisibility(false)
        } else
            activity.binding.clearIcon.hide()
        activity.customers.clear()
        val r_ = activity.viewModel
        val v = s.toString()
        // A non-empty query is a case-insensitive substring match on name, email or phone number,
        // using the default locale. For example, "ann" matches the name "Joanne", and "555"
        // matches any phone number containing 555. A customer with a null bean or null fields
        // fails those checks.
        if (v.isNotEmpty()) {
            r_.isLoading = true
            // The branch restriction applies only when both conditions hold; otherwise every
            // branch is searched.
            if (r_.user?.userProfile?.hasMoreBranches == true && !r_.selectedBranch.value?.branchCode.isNullOrEmpty()) {
                r_.filteredCustomers.value = r_.customers.filter { item ->
                    ((item.customerBean?.branchCode == r_.selectedBranch.value?.branchCode) &&
                            ((item.customerBean?.name?.lowercase(Locale.getDefault())
                                ?.contains(v.lowercase(Locale.getDefault())) == true) ||
                                    (item.customerBean?.email?.lowercase(Locale.getDefault())
                                        ?.contains(v.lowercase(Locale.getDefault())) == true) ||
                                    (item.customerBean?.phoneNumber?.lowercase(Locale.getDefault())
                                        ?.contains(v.lowercase(Locale.getDefault())) == true)))
                }
            } else {
                r_.filteredCustomers.value = r_.customers.filter { item ->
                    ((item.customerBean?.name?.lowercase(Locale.getDefault())?.contains(v.lowercase(Locale.getDefault())) == true) ||
                            (item.customerBean?.email?.lowercase(Locale.getDefault())
                                ?.contains(v.lowercase(Locale.getDefault())) == true) ||
                            (item.customerBean?.phoneNumber?.lowercase(Locale.getDefault())
                                ?.contains(v.lowercase(Locale.getDefault())) == true))
                }
            }
        } else {
            // An empty query clears the loading flag and restores the branch-limited list or the
            // full list.
            r_.isLoading = false
            if (r_.user?.userProfile?.hasMoreBranches == true && !r_.selectedBranch.value?.branchCode.isNullOrEmpty()) {
                r_.filteredCustomers.value =
                    r_.customers.filter { it.customerBean?.branchCode == r_.selectedBranch.value?.branchCode }
            } else
                r_.filteredCustomers.value = r_.customers
        }
    }
}
