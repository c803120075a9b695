/*
 * Spreads one loaded request detail across the detail screen's view model and views. The model is
 * republished first. The time range, status label, time slot label, customer avatar, attachment
 * names with their empty flag, and description are then derived from it in turn. A null model
 * still updates most outputs: the status becomes pending, the slot becomes any time, there are no
 * attachments, and the description is null. Only the time range is left as it was.
 */
package app.request.callbacks;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util2.AppUtils;
import app.util2.DateUtils;
import app.ui.binding.RequestDetailBinding;
import app.request.viewmodel.RequestDetailViewModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.request.models.RequestDetailModel;
import field.service.schedule.management.software.request.ui.RequestDetailActivity;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class RequestDetailObserver implements Observer {
    public final RequestDetailActivity activity;

    public RequestDetailObserver(RequestDetailActivity requestDetailActivity) {
        this.activity = requestDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        RequestDetailActivity requestDetailActivity = this.activity;
        RequestDetailModel requestDetailModel = (RequestDetailModel) obj;
        // Republishing the model first means anything observing the detail LiveData sees the same
        // object the derived values below come from.
        requestDetailActivity.getViewModel().getDetailLiveData().setValue(requestDetailModel);
        // The label holder's value is itself a MutableLiveData, so this unwraps the inner holder
        // that the status text is written to.
        MutableLiveData labelLiveData = (MutableLiveData) requestDetailActivity.getViewModel().labelLiveData.getValue();
        RequestDetailViewModel detailViewModel = requestDetailActivity.getViewModel();
        Objects.requireNonNull(detailViewModel);
        if (requestDetailModel != null) {
            JobEntity job = requestDetailModel.requestEntity;
            if (job != null) {
                // The preferred time is the range start; with no start, the range text is not
                // touched and keeps its previous value.
                Number startTime = job.prefferedTime;
                if (startTime != null) {
                    long start = startTime.longValue();
                    MutableLiveData timeRangeLiveData = (MutableLiveData) detailViewModel.timeRangeLiveData.getValue();
                    Object[] args = new Object[2];
                    DateUtils dateUtils = DateUtils.INSTANCE;
                    args[0] = dateUtils.format(start, DateUtils.TIME_FORMAT);
                    // a missing end time falls back to the start time
                    Long endTime = requestDetailModel.requestEntity.jobEndTime;
                    // For example, a job with start S and no end time is shown as "S - S", each
                    // side formatted with DateUtils.TIME_FORMAT.
                    args[1] = dateUtils.format(endTime != null ? endTime.longValue() : start, DateUtils.TIME_FORMAT);
                    timeRangeLiveData.setValue(String.format("%s - %s", args));
                }
            }
        }
        // A null model always shows the pending label; otherwise the label resource is chosen from
        // the model by Analytics.getStatusLabelRes.
        labelLiveData.setValue(requestDetailActivity.getString(requestDetailModel == null ? R.string.lbl_pending : app.extensions.Analytics.getStatusLabelRes(requestDetailModel)));
        MutableLiveData timeSlotLiveData = (MutableLiveData) requestDetailActivity.getViewModel().timeSlotLiveData.getValue();
        RequestDetailViewModel slotViewModel = requestDetailActivity.getViewModel();
        JobEntity slotJob;
        Long timeSlot;
        if (requestDetailModel != null && (slotJob = requestDetailModel.requestEntity) != null) {
            // The slot code comes from preferableTime, which is separate from the preferred start
            // time used above.
            timeSlot = slotJob.preferableTime;
        } else {
            timeSlot = null;
        }
        Objects.requireNonNull(slotViewModel);
        // 1 = morning, 2 = afternoon, 3 = evening, anything else = any time
        timeSlotLiveData.setValue(requestDetailActivity.getString(timeSlot == null || timeSlot.intValue() != 1
                ? timeSlot == null || timeSlot.intValue() != 2
                ? timeSlot == null || timeSlot.intValue() != 3 ? R.string.lbl_any_time : R.string.lbl_evening
                : R.string.lbl_afternoon : R.string.lbl_morning));
        AppUtils appUtils = AppUtils.INSTANCE;
        RequestDetailBinding binding = requestDetailActivity.binding;
        AppCompatTextView appCompatTextView2 = binding.textOne;
        RequestDetailBinding binding2 = requestDetailActivity.binding;
        AppCompatImageView profileImageView = binding2.iconFour;
        CustomerEntity customer;
        String str;
        if (requestDetailModel != null && (customer = requestDetailModel.customerEntity) != null) {
            str = customer.profileImage;
        } else {
            str = null;
        }
        CustomerEntity customer2;
        String str2;
        if (requestDetailModel != null && (customer2 = requestDetailModel.customerEntity) != null) {
            str2 = customer2.name;
        } else {
            str2 = null;
        }
        // The avatar receives the customer's image string and name, and both are null when there
        // is no model or no customer.
        appUtils.setProfileImage(requestDetailActivity, appCompatTextView2, profileImageView, str, str2);
        RequestDetailViewModel viewModel = requestDetailActivity.getViewModel();
        JobEntity attachmentJob;
        String str3;
        if (requestDetailModel != null && (attachmentJob = requestDetailModel.requestEntity) != null) {
            str3 = attachmentJob.jobsImages;
        } else {
            str3 = null;
        }
        // The names are cleared before parsing, so a request without attachments shows an empty
        // list rather than keeping the previous request's names.
        viewModel.getFilterNames().clear();
        // the attachments are stored as a JSON array of strings
        List list;
        if (str3 == null || StringsKt.isBlank(str3)) {
            list = null;
        } else {
            // Gson reads the string as a List<String>; for example "[\"a.jpg\",\"b.jpg\"]" yields
            // two names. A JSON null yields a null list, and malformed JSON makes Gson throw out
            // of onChanged.
            list = (List) new Gson().fromJson(str3, TypeToken.getParameterized(List.class, String.class).getType());
        }
        if (list != null) {
            for (String item : (List<String>) list) {
                viewModel.getFilterNames().add(item);
            }
        }
        // The empty flag is true for a null or blank string, a JSON null, or an empty array such
        // as "[]".
        viewModel.getEmptyLiveData().setValue(Boolean.valueOf(list == null || list.isEmpty()));
        RecyclerView.Adapter adapter = requestDetailActivity.binding.recyclerOne.getAdapter();
        if (adapter != null) {
            // The name list was changed in place, so an attached adapter is told to rebind all
            // rows; if none is attached yet, nothing is signalled.
            adapter.notifyDataSetChanged();
        }
        MutableLiveData<String> descriptionLiveData = requestDetailActivity.getViewModel().getDescriptionLiveData();
        String description = null;
        if (requestDetailModel != null) {
            JobEntity descriptionJob = requestDetailModel.requestEntity;
            if (descriptionJob != null) {
                description = descriptionJob.description;
            }
        }
        // The description is cleared to null when the model or its job is missing.
        descriptionLiveData.setValue(description);
    }
}
