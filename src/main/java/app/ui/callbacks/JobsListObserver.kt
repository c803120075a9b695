/*
 * Rebuilds the job list rows whenever the observed jobs change. Jobs are sorted, grouped by
 * preferred date formatted with DATE_FORMAT, and turned into JobListBean rows through the two
 * CommonUtils helpers. The rows are then submitted to the PaymentStatusJobListAdapter. The live
 * data that sorts descending picks which comparator runs.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import app.job.list.bean.JobListBean
import app.ui.adapter.PaymentStatusJobListAdapter
import app.util.CommonUtils
import app.util2.DateUtils
import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobsListObserver (private val fragment:JobListFragment): Observer<Any?> {

    @Override
    override fun onChanged(p0: Any?) {
        // The cast is unchecked: a null value or a value that is not a list throws here.
        val jobs = p0 as List<JobWithCustomerModel>

        val map3 = ArrayList<JobListBean>()
        // Only an explicit false selects JobCustomerComparator; a true or null value selects
        // JobWithCustomerComparator.
        val isSortByDate =
            fragment.viewModel.getSortDescLiveData().value == false
        if (isSortByDate) {
            // groupBy keeps keys in first-seen order and keeps jobs sorted within each group, so
            // the sort decides the group order; jobs without a preferred date are formatted from
            // 0L and share one group.
            val map2 =
                jobs.sortedWith(JobCustomerComparator())
                    .groupBy {
                        DateUtils.format(
                            it.jobEntity.prefferedDate ?: 0L, DateUtils.DATE_FORMAT
                        )
                    }

            map2.entries.forEach { entry: Map.Entry<String, List<JobWithCustomerModel>> ->
                val key = entry.key

                // The helper receives each date key with its jobs, and every element it returns is
                // added again under the same key.
                CommonUtils.addJobPairAndIterate(
                    null, null, key,
                    map3,
                    (entry.value)
                ).forEach {
                    CommonUtils.addJobPairToList(it as JobWithCustomerModel?, null, key, map3)
                }
            }
        } else {
            val map2 =
                jobs.sortedWith(JobWithCustomerComparator())
                    .groupBy {
                        DateUtils.format(
                            it.jobEntity.prefferedDate ?: 0L, DateUtils.DATE_FORMAT
                        )
                    }

            map2.entries.forEach { entry: Map.Entry<String, List<JobWithCustomerModel>> ->
                val key = entry.key

                CommonUtils.addJobPairAndIterate(
                    null, null, key,
                    map3,
                    entry.value
                ).forEach {
                    CommonUtils.addJobPairToList(it as JobWithCustomerModel?, null, key, map3)
                }
            }
        }

        val adapterJobs = fragment.binding.listView.adapter as PaymentStatusJobListAdapter
        adapterJobs.submitList(map3)

        // The empty flag comes from the raw jobs, not from the built rows.
        fragment.binding.setIsEmpty(jobs.isEmpty())
    }
}
