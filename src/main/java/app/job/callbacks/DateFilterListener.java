/*
 * Handles a date chosen in the job list's date filter picker: the picked day is put into a
 * Calendar, formatted, and written into either the start or the end date LiveData of the
 * fragment's view model, as the startDate flag selects. The same bound is copied into the shared
 * SelectionState filter model. Start dates go to its label and end dates to its value. That model
 * is then saved as JSON under "job_date_filter". Last, the callback gets both current bounds, with
 * an unset bound given as an empty string.
 */
package app.job.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.job.model.SelectionState;
import app.job.viewmodel.JobListViewModel;
import app.ui.binding.BaseCategoryBinding;
import app.util.CommonUtils;
import app.util2.DateUtils;
import app.util2.PreferenceUtils;

import java.util.Calendar;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class DateFilterListener implements DatePickerDialog.OnDateSetListener {
    public final JobListFragment fragment;
    /**
     * Chosen when the listener is built: true writes the start bound, false writes the end bound.
     */
    public final boolean startDate;
    /**
     * Called once per picked date with (start, end) strings; neither argument is ever null.
     */
    public final Function2 callback;

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        JobListFragment jobListFragment = this.fragment;
        boolean isStartDate = this.startDate;
        Function2 dateCallback = this.callback;
        JobListFragment.Companion companion = JobListFragment.Companion;
        Intrinsics.checkNotNullParameter(jobListFragment, "this$0");
        Intrinsics.checkNotNullParameter(dateCallback, "$callback");
        // The binding must be set up before a date can be applied; if it is not, this throws
        // instead of going on.
        BaseCategoryBinding baseCategoryBinding = jobListFragment.binding;
        if (baseCategoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        baseCategoryBinding.setPosition(-1);
        Calendar calendar = Calendar.getInstance();
        // DatePicker reports the month zero-based, which is Calendar's own convention, so it is
        // passed straight through.
        calendar.set(year, month, dayOfMonth);
        calendar.set(year, month, dayOfMonth);
        CommonUtils.setCalendarDate(calendar, 11, 0, 12, 13);
        // Field 14 is Calendar.MILLISECOND, so the milliseconds left over from getInstance's
        // current time are cleared.
        calendar.clear(14);
        // The filter holds formatted text, not millis, so both bounds are stored and compared in
        // the DateUtils.DATE_FORMAT format.
        String formattedDate = DateUtils.INSTANCE.format(calendar.getTimeInMillis(), DateUtils.DATE_FORMAT);
        // Starts empty so that a null end bound reaches the callback as "".
        String endDateText = "";
        JobListViewModel viewModel = jobListFragment.getViewModel();
        if (isStartDate) {
            viewModel.getStartDateLiveData().setValue(formattedDate);
            // The filter model is read again after the LiveData write, so the label gets the value
            // just set; a null model skips the update.
            SelectionState selectionState = (SelectionState) jobListFragment.getViewModel().getFilterModelLiveData().getValue();
            if (selectionState != null) {
                String date = (String) jobListFragment.getViewModel().getStartDateLiveData().getValue();
                if (date == null) {
                    date = "";
                }
                selectionState.setLabel(date);
            }
        } else {
            viewModel.getEndDateLiveData().setValue(formattedDate);
            SelectionState selectionState = (SelectionState) jobListFragment.getViewModel().getFilterModelLiveData().getValue();
            if (selectionState != null) {
                String date = (String) jobListFragment.getViewModel().getEndDateLiveData().getValue();
                if (date == null) {
                    date = "";
                }
                selectionState.setValue(date);
            }
        }
        // Saved after the bound is updated, so the stored JSON already has the new date; Gson
        // writes "null" when no filter model is set.
        PreferenceUtils.save(jobListFragment.getViewModel().getPreferences(), "job_date_filter",
                new Gson().toJson(jobListFragment.getViewModel().getFilterModelLiveData().getValue()));
        String startDateValue = (String) jobListFragment.getViewModel().getStartDateLiveData().getValue();
        if (startDateValue == null) {
            startDateValue = "";
        }
        String endDateValue = (String) jobListFragment.getViewModel().getEndDateLiveData().getValue();
        if (endDateValue != null) {
            endDateText = endDateValue;
        }
        dateCallback.invoke(startDateValue, endDateText);
    }

    public DateFilterListener(JobListFragment jobListFragment, boolean isStartDate, Function2 dateCallback) {
        this.fragment = jobListFragment;
        this.startDate = isStartDate;
        this.callback = dateCallback;
    }
}
