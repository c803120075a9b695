/*
 * Copies one stored request, with its customer, property and team, into a CreateRequestViewModel
 * for editing. Most missing parts set the matching field to null, false, 0 or -1. The staff list
 * arrives later through a separate coroutine.
 */
package app.request.viewmodel

import app.util2.DateUtils
import field.service.schedule.management.software.base.MyBaseApp

class LoadRequestCoroutine(
    private val jobId: Int,
    private val viewModel: CreateRequestViewModel,
) {

    suspend fun load() {
        val job = MyBaseApp.instance.lHelper.scheduleDao.loadRequestDetail(jobId)
        viewModel.jobId = job?.requestEntity?.id ?: -1
        viewModel.customerName.value = job?.requestEntity?.requestName
        viewModel.flag.value = job?.requestEntity?.onSiteAssessment ?: false
        viewModel.startTime = job?.requestEntity?.requestStartDate ?: 0
        viewModel.endTime = job?.requestEntity?.requestEndDate ?: 0
        // The start must go before the end, since the end step compares against startTime. With no
        // stored request both times are 0, so the form shows today from 00:00 to 01:00:
        // setTimeRange falls back to midnight and adds an hour to the end.
        viewModel.setTimeRange(viewModel.startTime, viewModel.startTime, false)
        viewModel.setTimeRange(viewModel.endTime, viewModel.endTime, true)
        viewModel.allDay.value =
            job?.requestEntity?.scheduleLater
        viewModel.note.value = job?.requestEntity?.jobInstructions
        viewModel.customer.value =
            job?.customerEntity
        viewModel.property.value =
            job?.propertyEntity
        viewModel.remarks.value = job?.requestEntity?.serviceDetail
        // visitDate goes to dueDate, and its formatted date goes to durationText; when visitDate
        // is absent, both keep their previous values.
        job?.requestEntity?.visitDate?.let { dueDate ->
            viewModel.dueDate = dueDate
            viewModel.durationText.value = DateUtils.format(viewModel.dueDate, DateUtils.DATE_FORMAT)
        }
        job?.requestEntity?.alternateVisitDate?.let { duration ->
            viewModel.duration = duration
            viewModel.title.value = DateUtils.format(viewModel.duration, DateUtils.DATE_FORMAT)
        }
        viewModel.branchId.value = job?.requestEntity?.preferableTime?.toInt()

        // loadStaff launches its own coroutine, so staff may not be updated yet when load()
        // returns.
        job?.teamMembersId?.let {
            viewModel.loadStaff(it)
        }
    }

}
