/*
 * Loads the full property list without a branch code and passes it to the activity's
 * selectDefaultProperty. It must be called from a coroutine.
 */
package app.request.callbacks

import field.service.schedule.management.software.request.ui.CreateRequestActivity
import field.service.schedule.management.software.request.ui.CreateRequestActivity.Companion.selectDefaultProperty

suspend fun loadCreateRequest(activity: CreateRequestActivity) {
    val data = activity.viewModel.getPropertyList()
    activity.selectDefaultProperty(data)
}
