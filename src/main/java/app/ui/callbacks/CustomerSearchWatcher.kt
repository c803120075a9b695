/*
 * On each text change, copies the first name held in the activity's customer LiveData into
 * lastNameAdapter's searchText and ignores the typed text; nothing happens when the adapter is
 * null.
 */
package app.ui.callbacks

import app.common.SimpleTextWatcher
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity

class CustomerSearchWatcher (private val activity:CreateOrEditCustomerActivity): SimpleTextWatcher() {

    @Override
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        activity.lastNameAdapter?.searchText = activity.getViewModel().customerLiveData.value?.firstName
    }
}
