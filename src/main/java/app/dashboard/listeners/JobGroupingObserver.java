/*
 * Turns each emitted job list into one flat list grouped by day. Jobs are sorted, then bucketed in
 * a LinkedHashMap by their formatted preferred date, and each bucket is written out in turn
 * through CommonUtils. The result is handed, together with the original list, to a runnable on the
 * activity's UI thread.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import app.util2.DateUtils;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import kotlin.collections.CollectionsKt;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sorts the jobs, groups them by formatted day and hands the flattened list to the UI thread.
 */
public final class JobGroupingObserver implements Observer<List<JobWithCustomerModel>> {
    public final DashboardFragment fragment;

    public JobGroupingObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<JobWithCustomerModel> jobsResult) {
        DashboardFragment dashboardFragment = fragment;
        List jobs = (List) jobsResult;
        ArrayList updatedList = new ArrayList();
        updatedList.clear();
        List sortedJobs = CollectionsKt.sortedWith(jobs, new JobWithCustomerComparator<>());
        // A LinkedHashMap keeps the days in the order they first appear in the sorted list, so the
        // groups follow the sort order.
        LinkedHashMap map = new LinkedHashMap();
        Iterator it = sortedJobs.iterator();
        while (it.hasNext()) {
            Object job = it.next();
            JobWithCustomerModel finalJob = (JobWithCustomerModel) job;
            DateUtils dateUtils = DateUtils.INSTANCE;
            Long startDate = finalJob.jobEntity.prefferedDate;
            // A job without a preferred date is grouped under the date formatted from 0
            // milliseconds.
            long j = startDate == null ? 0L : startDate.longValue();
            String str_date = dateUtils.format(j, DateUtils.DATE_FORMAT);
            Object value = map.get(str_date);
            if (value == null) {
                value = CommonUtils.putNewListInMap(map, str_date);
            }
            ((List) value).add(job);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            List joblist = (List) entry.getValue();
            // Each day's key is passed along with every job of that day, so updatedList stays in
            // day order, with jobs in sorted order inside each day.
            Iterator iterator = CommonUtils.addJobPairAndIterate(null, null, key, updatedList, joblist);
            while (iterator.hasNext()) {
                CommonUtils.addJobPairToList(null, (JobWithCustomerModel) iterator.next(), key, updatedList);
            }
        }
        // requireActivity throws if the fragment is no longer attached to an activity.
        dashboardFragment.requireActivity().runOnUiThread(new SubmitJobListRunnable(dashboardFragment, updatedList, jobs));
    }
}
