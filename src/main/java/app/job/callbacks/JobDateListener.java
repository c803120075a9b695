/*
 * Handles a picked date on the create-job screen. The date is set to local midnight, formatted
 * with DateUtils.DATE_FORMAT and written into the CreateJobViewModel. Mode 2 treats it as the end
 * date and updates the no-duration flag. Any other mode treats it as the start date, clears the
 * end date, applies the customer's default reason and may update discount editability. Each branch
 * picks one LiveData and one boolean, which are written together at the end, and the early returns
 * skip that write.
 */
package app.job.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util2.DateUtils;
import app.job.viewmodel.CreateJobViewModel;

import com.velrevo.model.CustomerSetting;
import com.velrevo.model.JobSetting;
import com.velrevo.model.Reason;

import field.service.schedule.management.software.job.ui.CreateJobActivity;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding.CreateJobActivityBinding;

import java.util.Calendar;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class JobDateListener implements DatePickerDialog.OnDateSetListener {
    /**
     * The value 2 selects the end-date branch in onDateSet, and every other value selects the
     * start-date branch.
     */
    public final int mode;
    public final CreateJobActivity activity;

    public JobDateListener(int i, CreateJobActivity createJobActivity) {
        this.mode = i;
        this.activity = createJobActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = this.mode;
        CreateJobActivity this$0 = this.activity;
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Calendar calendar = Calendar.getInstance();
        // The month from DatePicker is zero-based like Calendar's, so it passes through unchanged.
        calendar.set(i, i2, i3);
        boolean z = false;
        // Zeroing the hour and clearing minute, second and millisecond makes the stored millis
        // local midnight, so a date picked at 15:42 still yields 00:00 of that day.
        calendar.set(11, 0);
        calendar.clear(12);
        calendar.clear(13);
        calendar.clear(14);
        String logMessage = Intrinsics.stringPlus("==>", calendar.getTimeInMillis());
        Intrinsics.checkNotNullParameter("fieldCamp_log_tag", "tag");
        Intrinsics.checkNotNullParameter(logMessage, "string");
        String formattedDate = DateUtils.INSTANCE.format(calendar.getTimeInMillis(), DateUtils.DATE_FORMAT);
        MutableLiveData<Boolean> mutableLiveData;
        if (i4 == 2) {
            // End date picked
            this$0.getViewModel().setTimeMillis(calendar.getTimeInMillis());
            this$0.getViewModel().getEndDateLive().setValue(formattedDate);
            mutableLiveData = this$0.getViewModel().getNoDurationSelected();
            // The no-duration flag becomes true only when getSelectedDuration() is -1.
            if (this$0.getViewModel().getSelectedDuration() == -1) {
                z = true;
            }
        } else {
            // Start date picked: reset the end date and apply the default reason
            this$0.getViewModel().selectedDateMillis = calendar.getTimeInMillis();
            this$0.getViewModel().getPreferredDateLive().setValue(formattedDate);
            // A new start date drops any end date chosen earlier, both its text and its millis,
            // before the date views refresh.
            this$0.getViewModel().getEndDateLive().setValue("");
            this$0.getViewModel().setTimeMillis(0L);
            this$0.updateDateViews();
            CustomerSetting customerSetting = this$0.getViewModel().customerSetting;
            JobSetting jobSetting;
            Integer num = (customerSetting == null || (jobSetting = customerSetting.jobSetting) == null) ? null : jobSetting.defaultReasonId;
            // Without customer settings or a default reason id, the method returns here and leaves
            // the reason, the discount flag and the no-duration flag untouched.
            if (num == null) {
                return;
            }
            CustomerSetting customerSetting2 = this$0.getViewModel().customerSetting;
            JobSetting jobSetting2;
            Integer num2;
            if (customerSetting2 != null && (jobSetting2 = customerSetting2.jobSetting) != null && (num2 = jobSetting2.defaultReasonId) != null && num2.intValue() == -1) {
                return;
            }
            CreateJobViewModel viewModel = this$0.getViewModel();
            CustomerSetting customerSetting3 = this$0.getViewModel().customerSetting;
            int reasonId = 4;
            JobSetting jobSetting3;
            Integer num3;
            if (customerSetting3 != null && (jobSetting3 = customerSetting3.jobSetting) != null && (num3 = jobSetting3.defaultReasonId) != null) {
                reasonId = num3;
            }
            viewModel.setScheduleIndex(reasonId);
            MutableLiveData<Object> reasonName = this$0.getViewModel().getUnusedLive();
            // A linear search finds the first reason whose id equals the schedule index just set.
            // With no match, the reason-name LiveData gets null.
            Iterator<Reason> it = this$0.getViewModel().getUnusedList().iterator();
            Reason reason = null;
            while (it.hasNext()) {
                Reason next = it.next();
                Integer id = next.getId();
                int selectedReasonId = this$0.getViewModel().getScheduleIndex();
                if (id != null && id.intValue() == selectedReasonId) {
                    reason = next;
                    break;
                }
            }
            reasonName.setValue(reason == null ? null : reason.getName());
            CreateJobActivityBinding createJobBinding2 = this$0.binding;
            if (createJobBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Integer num5 = createJobBinding2.getCount();
            // When the binding's count is 1, discount editability is left as it was.
            if (num5 != null && num5.intValue() == 1) {
                return;
            }
            mutableLiveData = this$0.getViewModel().getDiscountEditableLive();
            // Discount becomes editable only for a positive schedule index: a default reason id of
            // 3 gives true, and 0 gives false.
            if (this$0.getViewModel().getScheduleIndex() > 0) {
                z = true;
            }
        }
        mutableLiveData.setValue(z);
    }
}
