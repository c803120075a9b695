/*
 * Runs the same date-pick handling as DateSetListener but is bound to EarningGraphsFragment;
 * despite the class name, isStart decides whether the picked day becomes the start or the end
 * date, and earnings are then reloaded for the stored range.
 */
package app.earning.graphs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ui.earning.viewmodel.EarningViewModel;

import app.util2.DateUtils;

import app.util.CommonUtils;

import java.util.Calendar;

public final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * True writes the start date and false writes the end date, so one class serves both pickers.
     */
    public final boolean isStart;

    public final EarningGraphsFragment owner;

    public StartDateSetListener(EarningGraphsFragment owner, boolean isStart) {
        this.owner=owner;
        this.isStart=isStart;
    }

    @Override
    public final void onDateSet(DatePicker v, int y, int m, int d) {
        // Picking a custom date clears any preset filter, shown by the -1 selection on both pages
        // (each observes the shared selected index).
        owner.getViewModel().getSelectedIndexLive().setValue(-1);
        Calendar instance = Calendar.getInstance();
        // The month m is zero-based as DatePicker gives it, which is the numbering Calendar.set
        // expects.
        instance.set(y, m, d);
        instance.set(y, m, d);
        // midnight of the picked day
        CommonUtils.setCalendarDate(instance, 11, 0, 12, 13);
        // Field 14 is Calendar.MILLISECOND; clearing it drops leftover milliseconds from
        // getInstance.
        instance.clear(14);
        DateUtils dateUtils = DateUtils.INSTANCE;
        String date = dateUtils.format(instance.getTimeInMillis(), DateUtils.DATE_FORMAT);
        EarningViewModel viewModel = owner.getViewModel();
        (isStart ? viewModel.getStartDate() : viewModel.getEndDate()).setValue(date);
        // The range is rebuilt from both stored dates, so picking only the end still uses the
        // earlier start; an unset date becomes an empty string.
        String startDate = (String) owner.getViewModel().getStartDate().getValue();
        long startTime = dateUtils.startMillis(startDate == null ? "" : startDate, DateUtils.DATE_FORMAT);
        String endDate = (String) owner.getViewModel().getEndDate().getValue();
        long endTime = dateUtils.endMillis(endDate != null ? endDate : "", DateUtils.DATE_FORMAT);
        owner.getViewModel().loadEarnings(startTime, endTime);
    }
}
