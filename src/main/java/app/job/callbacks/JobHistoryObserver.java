/*
 * Rebuilds the job feed's status timelines from a job's JSON history each time the observed job
 * changes. The history string is parsed with Gson, and the list is then walked twice. The first
 * walk starts at the last schedule or change entry and appends every later entry to
 * filteredHistories, and to histories for individual users when the entry has a creator. The
 * second walk starts at the last decline or removal entry and keeps only the newest entry for each
 * milestone, then sorts them and appends them to histories. Both lists are cleared first and the
 * list adapter is refreshed at the end, so the activity's binding must be set.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrevo.model.JobHistory;
import com.velrevo.model.StatusJobHistories;
import com.velrevo.model.User;

import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobFeedActivity;

import app.ui.binding.JobFeedBinding;
import app.job.viewmodel.JobHistoryViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JobHistoryObserver implements Observer {
    public final JobFeedActivity activity;

    @Override
    public final void onChanged(Object obj) {
        JobFeedActivity activity = this.activity;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        JobHistoryViewModel viewModel = activity.getViewModel();
        JobEntity job;
        // historyLoaded takes the job's isTwoSteps flag and stays false when the model, job or
        // flag is null.
        boolean historyLoaded = false;
        if (jobWithCustomerModel != null && (job = jobWithCustomerModel.jobEntity) != null) {
            Boolean loaded = job.isTwoSteps;
            if (loaded != null) {
                historyLoaded = loaded;
            }
        }
        viewModel.historyLoaded = historyLoaded;
        List list = null;
        String historyJson = (jobWithCustomerModel == null || (job = jobWithCustomerModel.jobEntity) == null) ? null : job.jobHistories;
        // A null or blank history string leaves list null, so both lists are cleared and the
        // method returns without parsing.
        if (!(historyJson == null || StringsKt.isBlank(historyJson))) {
            Gson gson = new Gson();
            list = (List) gson.fromJson(historyJson, TypeToken.getParameterized(List.class, JobHistory.class).getType());
        }
        // Clearing runs before the empty check, so a missing or empty history empties both lists;
        // the early return then skips the adapter refresh.
        activity.getViewModel().histories.clear();
        activity.getViewModel().filteredHistories.clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Scans backwards for the latest entry whose type is scheduled_at, ignoring case; null
        // types never match.
        Object lastScheduled = null;
        ListIterator<Object> listIterator = list.listIterator(list.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                break;
            }
            Object previous = listIterator.previous();
            JobHistory jobHistory = (JobHistory) previous;
            String type2 = jobHistory.getType();
            if ((type2 == null ? false : StringsKt.equals(type2, "scheduled_at", true))) {
                lastScheduled = previous;
                break;
            }
        }
        // indexOf compares with equals and returns -1 when no scheduled entry was found.
        int indexOf = CollectionsKt.indexOf(list, lastScheduled);
        ListIterator<Object> listIterator2 = list.listIterator(list.size());
        Object lastChanged = null;
        while (true) {
            if (!listIterator2.hasPrevious()) {
                break;
            }
            Object previous2 = listIterator2.previous();
            JobHistory jobHistory2 = (JobHistory) previous2;
            String type3 = jobHistory2.getType();
            if ((type3 == null ? false : StringsKt.equals(type3, "changed_at", true))) {
                lastChanged = previous2;
                break;
            }
        }
        // Starts from the later of the two anchors. With neither present, max is -1 and becomes 0,
        // so the whole list is used. Example: scheduled_at at index 2 and changed_at at 5 in a
        // 7-entry list keeps entries 5 and 6.
        int max = Math.max(indexOf, CollectionsKt.indexOf(list, lastChanged));
        if (max == -1) {
            max = 0;
        }
        int size = list.size();
        while (max < size) {
            JobHistory jobHistory3 = (JobHistory) list.get(max);
            StatusJobHistories statusJobHistories = new StatusJobHistories();
            // Entries without a type are labelled created_at in this list only; the second pass
            // keeps null types as null.
            statusJobHistories.setStatus(jobHistory3.getType() == null ? "created_at" : jobHistory3.getType());
            statusJobHistories.setTimestamp(jobHistory3.timeStamp);
            activity.getViewModel().filteredHistories.add(statusJobHistories);
            // Entries with a creator also go into histories, but only when the stored user's role
            // is exactly individual, compared case-sensitively.
            if (jobHistory3.createdBy != null) {
                User user = activity.getViewModel().loadUser();
                String callCategory;
                if (user != null && (callCategory = user.role) != null && callCategory.equals("individual")) {
                    activity.getViewModel().histories.add(statusJobHistories);
                }
            }
            max++;
        }
        // The second pass anchors on the latest decline_at or removed_at entry, so milestones
        // recorded before a decline or removal are left out of the map.
        ListIterator<Object> listIterator3 = list.listIterator(list.size());
        Object lastDeclined = null;
        while (true) {
            if (!listIterator3.hasPrevious()) {
                break;
            }
            Object previous3 = listIterator3.previous();
            JobHistory jobHistory4 = (JobHistory) previous3;
            String type4 = jobHistory4.getType();
            if ((type4 == null ? false : StringsKt.equals(type4, "decline_at", true))) {
                lastDeclined = previous3;
                break;
            }
        }
        int indexOf2 = CollectionsKt.indexOf(list, lastDeclined);
        ListIterator<Object> listIterator4 = list.listIterator(list.size());
        Object lastRemoved = null;
        while (true) {
            if (!listIterator4.hasPrevious()) {
                break;
            }
            Object previous4 = listIterator4.previous();
            if (StringsKt.equals(((JobHistory) previous4).getType(), "removed_at", true)) {
                lastRemoved = previous4;
                break;
            }
        }
        int max2 = Math.max(indexOf2, CollectionsKt.indexOf(list, lastRemoved));
        int index = 0;
        if (max2 != -1) {
            index = max2;
        }
        // Keyed by milestone name, so a later entry of the same kind replaces an earlier one;
        // changed_at is stored under scheduled_at, so a reschedule replaces the original schedule
        // entry.
        HashMap hashMap = new HashMap();
        int size2 = list.size();
        while (index < size2) {
            JobHistory jobHistory5 = (JobHistory) list.get(index);
            StatusJobHistories statusJobHistories2 = new StatusJobHistories();
            String type5 = jobHistory5.getType();
            statusJobHistories2.setStatus(type5);
            statusJobHistories2.setTimestamp(jobHistory5.timeStamp);
            if (type5 != null) {
                // Each hashCode case is followed by an equals check, which is how a Java string
                // switch runs. Types not listed here, and null types, never reach the map.
                switch (type5.hashCode()) {
                    case -2131451490:
                        if (!type5.equals("changed_at")) {
                            break;
                        } else {
                            hashMap.put("scheduled_at", statusJobHistories2);
                            break;
                        }
                    case -887338753:
                        if (!type5.equals("staff_reached_at")) {
                            break;
                        } else {
                            hashMap.put("staff_reached_at", statusJobHistories2);
                            break;
                        }
                    case -876244869:
                        if (!type5.equals("service_started_at")) {
                            break;
                        } else {
                            hashMap.put("service_started_at", statusJobHistories2);
                            break;
                        }
                    case 1162630405:
                        if (!type5.equals("scheduled_at")) {
                            break;
                        } else {
                            hashMap.put("scheduled_at", statusJobHistories2);
                            break;
                        }
                    case 1425952113:
                        if (!type5.equals("on_the_way_at")) {
                            break;
                        } else {
                            hashMap.put("on_the_way_at", statusJobHistories2);
                            break;
                        }
                    case 1739150674:
                        if (!type5.equals("task_ended_at")) {
                            break;
                        } else {
                            hashMap.put("task_ended_at", statusJobHistories2);
                            break;
                        }
                    default:
                        break;
                }
            }
            index++;
        }
        ArrayList histories2 = activity.getViewModel().histories;
        Collection values = hashMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "map.values");
        // HashMap order is unspecified, so the values are sorted with the comparator before being
        // appended after any entries added in the first pass.
        histories2.addAll(CollectionsKt.sortedWith(values, new StatusHistoryComparator()));
        JobFeedBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // If the list view has no adapter, nothing is refreshed; otherwise the whole list is
        // redrawn.
        RecyclerView.Adapter adapter = binding.listView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public JobHistoryObserver(JobFeedActivity jobFeedActivity) {
        this.activity = jobFeedActivity;
    }
}
