/*
 * Refreshes the job visit details screen from each job-with-customer value. It first logs a
 * job-create and/or job-assigned analytics event when the view model's editing or refreshing flag
 * is set, clearing each flag as it logs. Next it builds or refills the status pager adapter, which
 * is held in the activity's helper field. It then parses the job's stored taxes into the view
 * model's businessTax and sets the binding's showNotes flag from it. Finally it derives
 * progressStep and mode from the job status, may move the detail pager to a saved page, and ends
 * by calling updateActionButton.
 */
package app.job.callbacks;

import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import com.velrevo.model.BusinessTaxResponse;

import analytics.core.Analytics;
import app.job.viewmodel.JobDetailViewModel;
import app.ui.adapter.JobStatusPagerAdapter;
import app.ui.binding.JobVisitDetailsBinding;
import app.util2.EventNames;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class JobVisitDetailsObserver implements Observer {
    public final JobVisitDetailsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        JobVisitDetailsActivity this$0 = this.activity;
        JobWithCustomerModel job = (JobWithCustomerModel) obj;
        JobVisitDetailsActivity.Companion instance = JobVisitDetailsActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clearing editing after logging means the next value does not log a second create event.
        // Both events can fire in one call, create first.
        if (this$0.getViewModel().isEditing()) {
            Analytics analytics = Analytics.instance;
            String str = EventNames.INSTANCE.getJobCreate().getValue();
            JSONObject jobProperties;
            // With no job, the event is still logged, with an empty JSONObject as its properties.
            if (job == null) {
                jobProperties = null;
            } else {
                jobProperties = app.extensions.Analytics.buildJobParams(job, this$0.getViewModel().user);
            }
            if (jobProperties == null) {
                jobProperties = new JSONObject();
            }
            app.extensions.Analytics.logEvent(analytics, str, jobProperties);
            this$0.getViewModel().setEditing(false);
        }
        if (this$0.getViewModel().isRefreshing()) {
            Analytics analytics2 = Analytics.instance;
            String str2 = EventNames.INSTANCE.getJobAssigned().getValue();
            JSONObject jobProperties2;
            if (job == null) {
                jobProperties2 = null;
            } else {
                jobProperties2 = app.extensions.Analytics.buildJobParams(job, this$0.getViewModel().user);
            }
            if (jobProperties2 == null) {
                jobProperties2 = new JSONObject();
            }
            app.extensions.Analytics.logEvent(analytics2, str2, jobProperties2);
            this$0.getViewModel().setRefreshing(false);
        }
        JobVisitDetailsBinding jobVisitDetailsBinding = null;
        JobStatusPagerAdapter adapter = this$0.helper;
        // The adapter is created on the first value and stored before it is attached; the
        // offscreen limit equal to the page count keeps every page built.
        if (adapter == null) {
            JobStatusPagerAdapter newAdapter = this$0.helper = new JobStatusPagerAdapter(this$0, this$0.buildStatusIcons());
            JobVisitDetailsBinding jobVisitDetailsBinding2 = this$0.binding;
            if (jobVisitDetailsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            jobVisitDetailsBinding2.photoPager.setAdapter(newAdapter);
            JobVisitDetailsBinding jobVisitDetailsBinding3 = this$0.binding;
            if (jobVisitDetailsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewPager viewPager2 = jobVisitDetailsBinding3.photoPager;
            JobStatusPagerAdapter adapter3 = this$0.helper;
            if (adapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobStatusPagerAdapter");
                throw null;
            }
            viewPager2.setOffscreenPageLimit(adapter3.getCount());
            JobVisitDetailsBinding jobVisitDetailsBinding4 = this$0.binding;
            if (jobVisitDetailsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // With child clipping off, page content can draw past the pager's bounds.
            jobVisitDetailsBinding4.photoPager.setClipChildren(false);
        } else {
            ArrayList<Integer> buildStatusIcons = this$0.buildStatusIcons();
            Intrinsics.checkNotNullParameter(buildStatusIcons, "list");
            // Later values refill the adapter's list in place and notify it, so the pager keeps
            // the same adapter instance.
            adapter.statusList.clear();
            adapter.statusList.addAll(buildStatusIcons);
            JobStatusPagerAdapter adapter5 = this$0.helper;
            if (adapter5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobStatusPagerAdapter");
                throw null;
            }
            adapter5.notifyDataSetChanged();
        }
        String str3 = null;
        JobEntity jobEntity;
        List taxList;
        if (job == null) {
            jobEntity = null;
        } else {
            jobEntity = job.jobEntity;
        }
        // taxes holds a JSON array of BusinessTaxResponse. A null or blank string gives no tax,
        // while malformed JSON makes Gson throw out of onChanged.
        if (!(jobEntity == null || (str3 = jobEntity.taxes) == null)) {
            if (!StringsKt.isBlank(str3)) {
                taxList = (List) new Gson().fromJson(str3, TypeToken.getParameterized(List.class, BusinessTaxResponse.class).getType());
            } else {
                taxList = null;
            }
        } else {
            taxList = null;
        }
        BusinessTaxResponse businessTaxResponse;
        if (taxList == null) {
            businessTaxResponse = null;
        } else {
            // Only the first tax is used; an empty array gives null.
            businessTaxResponse = (BusinessTaxResponse) CollectionsKt.firstOrNull(taxList);
        }
        // businessTax is set even when null, which replaces any earlier value.
        this$0.getViewModel().getBusinessTax().setValue(businessTaxResponse);
        JobVisitDetailsBinding jobVisitDetailsBinding5 = this$0.binding;
        if (jobVisitDetailsBinding5 != null) {
            jobVisitDetailsBinding = jobVisitDetailsBinding5;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean hasTax = false;
        // The flag is true only for an amount above zero. A null, zero or negative amount, such as
        // 0.00, leaves it false.
        if ((businessTaxResponse != null ? businessTaxResponse.getAmount() : null) != null) {
            BigDecimal bigDecimal = businessTaxResponse.getAmount();
            if ((bigDecimal != null ? bigDecimal.doubleValue() : 0.0d) > 0.0d) {
                hasTax = true;
            }
        }
        jobVisitDetailsBinding.setShowNotes(hasTax);
        MutableLiveData<Integer> progressStep = this$0.getViewModel().getProgressStep();
        JobEntity jobEntity3;
        Integer num;
        Integer num2;
        if (job != null) {
            jobEntity3 = job.jobEntity;
        } else {
            jobEntity3 = null;
        }
        // A null job or a null status counts as status 1.
        if (!(jobEntity3 == null || (num = jobEntity3.status) == null)) {
            num2 = num;
        } else {
            num2 = 1;
        }
        progressStep.setValue(num2);
        JobDetailViewModel viewModel = this$0.getViewModel();
        JobEntity jobEntity2;
        Integer num3;
        Integer num4;
        if (job != null) {
            jobEntity2 = job.jobEntity;
        } else {
            jobEntity2 = null;
        }
        if (!(jobEntity2 == null || (num3 = jobEntity2.status) == null)) {
            num4 = num3;
        } else {
            num4 = 1;
        }
        // mode is one more than the status. For example, status 3 gives mode 4, and a missing
        // status gives 2.
        viewModel.mode = num4.intValue() + 1;
        // jobEntity keeps the value set above when job is null, so the null guard below still
        // applies.
        if (job != null) {
            jobEntity = job.jobEntity;
        }
        Integer num5;
        Integer num6;
        if (!(jobEntity == null || (num5 = jobEntity.status) == null)) {
            num6 = num5;
        } else {
            num6 = 1;
        }
        // The saved page is checked only from status 4 up. The key is jobId followed by the
        // suffix, so a jobId of 42 reads "42job_notes_signature_steps". A missing key reads as -1.
        if (num6.intValue() >= 4) {
            // A saved notes/signature step of 0 opens the fourth page.
            SharedPreferences preferences = this$0.getViewModel().getPreferences();
            StringBuilder sb = new StringBuilder();
            sb.append(this$0.getViewModel().jobId);
            sb.append("job_notes_signature_steps");
            if (preferences.getInt(sb.toString(), -1) != -1) {
                SharedPreferences preferences2 = this$0.getViewModel().getPreferences();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this$0.getViewModel().jobId);
                sb2.append("job_notes_signature_steps");
                if (preferences2.getInt(sb2.toString(), -1) == 0) {
                    JobVisitDetailsBinding jobVisitDetailsBinding6 = this$0.binding;
                    if (jobVisitDetailsBinding6 != null) {
                        jobVisitDetailsBinding6.detailPager.setCurrentItem(3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // The action button is updated last, after businessTax, progressStep and mode have been
        // set for this value.
        this$0.updateActionButton();
    }

    public JobVisitDetailsObserver(JobVisitDetailsActivity jobVisitDetailsActivity) {
        this.activity = jobVisitDetailsActivity;
    }
}
