package app.job.callbacks

import androidx.lifecycle.Observer
import app.job.list.bean.JobListBean
import app.ui.adapter.PaymentStatusJobListAdapter
import app.util.CommonUtils
import app.util2.DateUtils
import app.extensions.debug
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.widgets.WrapContentLinearLayoutManager
import app.ui.binding.FragmentJobListBindingImpl

/**
 * [Observer] for the job list of [JobListFragment].
 *
 * Responsibilities:
 *  - Updates `statusFilterSet` and the loading / empty states on the binding.
 *  - Sorts [JobWithCustomerModel] records depending on the view model's `hasFilter` flag (primary vs. descending).
 *  - Groups records by their start date and builds a flat [JobListBean] list.
 *  - Submits the result to the [PaymentStatusJobListAdapter] recycler adapter.
 *  - Scrolls to top when the ViewModel requests it.
 */
class AllJobsObserver(
    private val fragment: JobListFragment
) : Observer<@JvmSuppressWildcards List<JobWithCustomerModel>> {

    override fun onChanged(list: @JvmSuppressWildcards List<JobWithCustomerModel>) {
        ("scheduled called : " + list.size).debug
        // statusFilterSet holds the received count and drives the loading flag below.
        fragment.statusFilterSet = list.size

        // Empty is shown only on tab 1 with no date-filtered records.
        fragment.binding.setEmpty(
            (fragment.binding as FragmentJobListBindingImpl).mTabIndex == 1 && fragment.dateFilterSet == 0)

        fragment.binding.setLoading(
            (fragment.binding as FragmentJobListBindingImpl).mTabIndex == 0 && fragment.statusFilterSet == 0)

        val jobListBeans = ArrayList<JobListBean>()
        // The hasFilter order is used only when the flag is exactly false; null or true gives the
        // descending order.
        val sortedList: List<JobWithCustomerModel> =
            if (fragment.viewModel.sortDescLiveData.value == false)
                list.sortedWith(JobPrimaryComparator())
            else
                list.sortedWith(JobDescendingComparator<JobWithCustomerModel>())

        // A null start time is formatted as epoch 0, so such jobs share one group.
        val map = sortedList.groupBy { jobWithDetails ->
            DateUtils.format(
                jobWithDetails.jobEntity.prefferedTime ?: 0L,
                DateUtils.DATE_KEY_PATTERN
            )
        }

        // groupBy keeps the first-seen key order, so sections follow the sorted order.
        map.forEach { (key, value) ->
            val iterator = CommonUtils.addJobPairAndIterate(
                null,
                null,
                key,
                jobListBeans,
                value
            )
            while (iterator.hasNext()) {
                CommonUtils.addJobPairToList(iterator.next() as JobWithCustomerModel, null, key, jobListBeans)
            }
        }

        (fragment.binding.listCategory.adapter as PaymentStatusJobListAdapter).submitList(jobListBeans)

        // The flag is reset before scrolling so the jump happens once per request.
        if (fragment.viewModel.scrollToTop) {
            fragment.viewModel.scrollToTop = false
            (fragment.binding.listCategory.layoutManager as WrapContentLinearLayoutManager)
                .scrollToPositionWithOffset(0, 0)
        }
    }
}
