/*
 * Applies a date picked for the job list's date filter. The picked day is reset to midnight and
 * formatted, then stored as the start or end date, chosen by isStartDate, in both the view model's
 * live data and its cached filter state. The cache is then saved as JSON to preferences under a
 * fixed key, and the callback receives the current start and end strings.
 */
package app.ui.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import app.job.model.SelectionState;
import app.util.CommonUtils;
import app.util2.DateUtils;
import app.util2.PreferenceUtils;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DateFilterListener implements DatePickerDialog.OnDateSetListener {
    public final boolean isStartDate;
    public final JobListFragment fragment;
    public final Function2 callback;

    public DateFilterListener(boolean isStartDate, JobListFragment fragment, Function2 callback) {
        this.isStartDate = isStartDate;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        boolean isStartDate = this.isStartDate;
        JobListFragment fragment = this.fragment;
        Function2 callback = this.callback;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");

        Calendar calendar = Calendar.getInstance();
        // The picker delivers a zero-based month, which is what Calendar.set expects, so no
        // adjustment is needed.
        calendar.set(year, month, dayOfMonth);
        calendar.set(year, month, dayOfMonth);

        // Reset the time of day to midnight
        CommonUtils.setCalendarDate(calendar, 11, 0, 12, 13);
        // Calendar field 14 is the millisecond, and clearing it makes two picks of the same day
        // give the same time in millis.
        calendar.clear(14);

        // Formatting happens after the time reset, so the string reflects the picked day at
        // midnight.
        String formatted = DateUtils.INSTANCE.format(calendar.getTimeInMillis(), DateUtils.DATE_FORMAT);
        String empty = "";

        if (isStartDate) {
            fragment.getViewModel().getDateStartLiveData().setValue(formatted);
            SelectionState filterCache = fragment.getViewModel().jobFilterCache;
            String startValue = (String) fragment.getViewModel().getDateStartLiveData().getValue();
            // The start date goes into the cache's label, while the end date below goes into its
            // value, so both bounds are kept in one object.
            filterCache.setLabel(startValue == null ? "" : startValue);
        } else {
            fragment.getViewModel().getDateEndLiveData().setValue(formatted);
            SelectionState filterCache = fragment.getViewModel().jobFilterCache;
            String endValue = (String) fragment.getViewModel().getDateEndLiveData().getValue();
            filterCache.setValue(endValue == null ? "" : endValue);
        }

        // The whole cache is saved after either edit, so the stored JSON holds the new bound
        // together with the unchanged other one.
        PreferenceUtils.save(fragment.getViewModel().getPreferences(), "client_job_date_filter",
                new Gson().toJson(fragment.getViewModel().jobFilterCache));
        // setValue updates live data synchronously, so both bounds read back here include the new
        // date. A bound never set is passed as an empty string.
        String startValue = (String) fragment.getViewModel().getDateStartLiveData().getValue();
        String startDate = startValue == null ? "" : startValue;
        String endValue = (String) fragment.getViewModel().getDateEndLiveData().getValue();
        callback.invoke(startDate, endValue != null ? endValue : empty);
    }
}
