package app.request.callbacks;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.CommonUtils;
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

/**
 * Observes the request detail model and pushes every field the detail screen shows into the view
 * model's LiveData. A null model is accepted: each derived value then becomes null, the default
 * label, "any time" or an empty attachment list.
 */
public final class RequestDetailObserver implements Observer {
    public final RequestDetailActivity activity;

    public RequestDetailObserver(RequestDetailActivity requestDetailActivity) {
        this.activity = requestDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        RequestDetailActivity requestDetailActivity = this.activity;
        RequestDetailModel requestDetailModel = (RequestDetailModel) obj;
        int i = RequestDetailActivity.DEFAULT_INT;
        ((MutableLiveData) requestDetailActivity.getViewModel().requestInfoLiveData.getValue()).setValue(requestDetailModel == null ? null : requestDetailModel.requestInfo);
        requestDetailActivity.getViewModel().getDetailLiveData().setValue(requestDetailModel);
        MutableLiveData labelLiveData = (MutableLiveData) requestDetailActivity.getViewModel().labelLiveData.getValue();
        RequestDetailViewModel detailViewModel = requestDetailActivity.getViewModel();
        Objects.requireNonNull(detailViewModel);
        if (requestDetailModel != null) {
            JobEntity job = requestDetailModel.job;
            if (job != null) {
                Number startTime = job.startDateTime;
                // With no start time the time range LiveData is left untouched and keeps whatever
                // it showed before.
                if (startTime != null) {
                    long start = startTime.longValue();
                    MutableLiveData timeRangeLiveData = (MutableLiveData) detailViewModel.timeRangeLiveData.getValue();
                    Object[] args = new Object[2];
                    DateUtils dateUtils = DateUtils.INSTANCE;
                    args[0] = dateUtils.format(start, DateUtils.TIME_FORMAT);
                    // a missing end time falls back to the start time
                    Long endTime = requestDetailModel.job.endDateTime;
                    args[1] = dateUtils.format(endTime != null ? endTime.longValue() : start, DateUtils.TIME_FORMAT);
                    // Produces text such as "09:00 - 11:30". When the end time is null both halves
                    // show the start time, e.g. "09:00 - 09:00".
                    timeRangeLiveData.setValue(String.format("%s - %s", args));
                }
            }
        }
        // The label resource is chosen from the whole model, including a null one, and must be set
        // on every change.
        labelLiveData.setValue(requestDetailActivity.getString(CommonUtils.getLabelRes(requestDetailModel)));
        MutableLiveData timeSlotLiveData = (MutableLiveData) requestDetailActivity.getViewModel().timeSlotLiveData.getValue();
        RequestDetailViewModel slotViewModel = requestDetailActivity.getViewModel();
        JobEntity slotJob;
        Integer timeSlot;
        if (requestDetailModel != null && (slotJob = requestDetailModel.job) != null) {
            timeSlot = slotJob.timeSlot;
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
        AppCompatTextView appCompatTextView2 = binding.tvPlaceHolder;
        RequestDetailBinding binding2 = requestDetailActivity.binding;
        AppCompatImageView profileImageView = binding2.ivProfile;
        CustomerEntity customer;
        String str;
        if (requestDetailModel != null && (customer = requestDetailModel.customer) != null) {
            str = customer.profilePic;
        } else {
            str = null;
        }
        CustomerEntity customer2;
        String str2;
        if (requestDetailModel != null && (customer2 = requestDetailModel.customer) != null) {
            str2 = customer2.displayName;
        } else {
            str2 = null;
        }
        // Profile picture and display name are both passed, possibly null, so the helper can show
        // the name-based placeholder view when no picture is available.
        appUtils.loadProfileImage(requestDetailActivity, appCompatTextView2, profileImageView, str, str2);
        RequestDetailViewModel viewModel = requestDetailActivity.getViewModel();
        JobEntity attachmentJob;
        String str3;
        if (requestDetailModel != null && (attachmentJob = requestDetailModel.job) != null) {
            str3 = attachmentJob.attachments;
        } else {
            str3 = null;
        }
        JobEntity typeJob;
        Integer num;
        int i2;
        // An absent attachment type is treated as 0 for every item built below.
        if (requestDetailModel != null && (typeJob = requestDetailModel.job) != null && (num = typeJob.attachmentType) != null) {
            i2 = num;
        } else {
            i2 = 0;
        }
        // Cleared before parsing so that a blank or missing attachment string leaves an empty list
        // rather than the previous job's items.
        viewModel.attachmentItems.clear();
        // the attachments are stored as a JSON array of strings
        List list;
        // Blank or null input skips Gson entirely; a non-blank string that is not a JSON array
        // makes fromJson throw.
        if (str3 == null || StringsKt.isBlank(str3)) {
            list = null;
        } else {
            list = (List) new Gson().fromJson(str3, TypeToken.getParameterized(List.class, String.class).getType());
        }
        if (list != null) {
            for (String item : (List<String>) list) {
                viewModel.attachmentItems.add(CommonUtils.createAttachmentItem(item, Integer.valueOf(i2)));
            }
        }
        // The empty flag is true for null, blank or "[]" attachments, so the empty view and the
        // list never disagree.
        viewModel.getEmptyLiveData().setValue(Boolean.valueOf(list == null || list.isEmpty()));
        // The adapter shares the attachmentItems list, so it has to be told after the list is
        // rebuilt; with no adapter attached yet nothing is notified.
        RecyclerView.Adapter adapter = requestDetailActivity.binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        MutableLiveData<String> descriptionLiveData = requestDetailActivity.getViewModel().getDescriptionLiveData();
        String description = null;
        if (requestDetailModel != null) {
            JobEntity descriptionJob = requestDetailModel.job;
            if (descriptionJob != null) {
                description = descriptionJob.description;
            }
        }
        descriptionLiveData.setValue(description);
    }
}
