package app.contract.ui

import androidx.lifecycle.Observer
import app.contract.adapter.SubCategorySelectionAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.contract.ui.CategorySelectionActivity
import field.service.schedule.management.software.database.entities.ServiceBean

/**
 * Shows this list in the sub-category adapter; an empty list brings up the no-sub-service label
 * and message.
 */
class SubCategoryListObserver(private val activity: CategorySelectionActivity) : Observer<List<ServiceBean>> {
    override fun onChanged(list: List<ServiceBean>) {
        (activity.binding.subCategoryList.adapter as SubCategorySelectionAdapter).submitList(list)
        activity.showEmptyState(list.size, activity.getString(R.string.lbl_no_sub_service), activity.getString(R.string.msg_no_sub_service))
    }
}
