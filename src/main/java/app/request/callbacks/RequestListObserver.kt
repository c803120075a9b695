/*
 * Submits each filtered request list to the result adapter and sets the binding's selectable flag,
 * which is true only for an empty list.
 */
package app.request.callbacks

import androidx.lifecycle.Observer
import app.request.adapters.RequestListAdapter
import field.service.schedule.management.software.request.models.RequestDetailModel

class RequestListObserver(private val fragment: RequestListFragment) : Observer<List<RequestDetailModel>> {
    override fun onChanged(value: List<RequestDetailModel>) {
        (fragment.binding.resultList.adapter as RequestListAdapter).submitList(value)
        fragment.binding.setSelectable(value.isEmpty())
    }
}
