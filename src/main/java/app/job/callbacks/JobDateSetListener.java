/*
 * Applies a date picked in the invoice screen's date dialog to the invoice view model. The picked
 * day is set to midnight, then pickerType decides whether it becomes the due date or the invoice
 * date. A new invoice date also recomputes the due date, and the dueDateSelected and isRefreshing
 * flags pick the method: a one-day offset, the invoice date itself, or the view model's net-day
 * count.
 */
package app.job.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.job.viewmodel.JobInvoiceViewModel;
import app.util2.DateUtils;

import field.service.schedule.management.software.job.ui.JobInvoiceActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class JobDateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * A value of 1 marks the due-date picker; any other value is treated as the invoice-date
     * picker.
     */
    public final int pickerType;

    public final JobInvoiceActivity activity;

    public JobDateSetListener(int pickerType, JobInvoiceActivity activity) {
        this.pickerType = pickerType;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int d) {
        JobInvoiceActivity.Companion companion = JobInvoiceActivity.Companion;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Calendar mCal = Calendar.getInstance();
        // Calendar months are zero-based, which matches the month the picker passes in.
        mCal.set(year, month, d);
        // The time fields are reset so the stored millisecond value is the start of the picked day
        // in the default time zone.
        mCal.set(Calendar.HOUR_OF_DAY, 0);
        mCal.clear(Calendar.MINUTE);
        mCal.clear(Calendar.SECOND);
        mCal.clear(Calendar.MILLISECOND);
        String message = Intrinsics.stringPlus("==>", Long.valueOf(mCal.getTimeInMillis()));
        Intrinsics.checkNotNullParameter("sampleApp_log_tag", "tag");
        Intrinsics.checkNotNullParameter(message, "string");
        String selectedDate = DateUtils.INSTANCE.format(mCal.getTimeInMillis(), DateUtils.DATE_FORMAT);
        if (pickerType == 1) {
            // Marking the due date as chosen by hand makes later invoice-date picks take the
            // one-day branch below.
            this.activity.getViewModel().dueDateSelected = true;
            this.activity.getViewModel().isRefreshing = false;
            // In this branch the due date is set.
            this.activity.getViewModel().dueDate = mCal.getTimeInMillis();
            this.activity.getViewModel().getNetTerm().setValue(selectedDate);
        } else {
            this.activity.getViewModel().getInvoiceDate().setValue(mCal.getTimeInMillis());
            // For example, picking the 10th as the invoice date gives a due date of the 11th,
            // which is also written to the net-term value.
            if (this.activity.getViewModel().dueDateSelected) {
                Calendar dueCal = Calendar.getInstance();
                Long value = (Long) this.activity.getViewModel().getInvoiceDate().getValue();
                long ts = (value == null) ? 0L : value;
                dueCal.setTimeInMillis(ts);
                dueCal.add(Calendar.DAY_OF_MONTH, 1);
                this.activity.getViewModel().dueDate = dueCal.getTimeInMillis();
                this.activity.getViewModel().getNetTerm().setValue(DateUtils.INSTANCE.format(dueCal.getTimeInMillis(), DateUtils.DATE_FORMAT));
            } else if (this.activity.getViewModel().isRefreshing) {
                Calendar dueCal = Calendar.getInstance();
                JobInvoiceViewModel viewModel = this.activity.getViewModel();
                Long value2 = (Long) this.activity.getViewModel().getInvoiceDate().getValue();
                viewModel.dueDate = (value2 == null) ? dueCal.getTimeInMillis() : value2;
                this.activity.getViewModel().getNetTerm().setValue(
                        DateUtils.INSTANCE.format(this.activity.getViewModel().dueDate, DateUtils.DATE_FORMAT));
            } else {
                // Otherwise the due date is the invoice date plus netDays, for example 1 March
                // with netDays 30 gives 31 March. This branch updates dueDate but does not write
                // the net-term text.
                Calendar mCal2 = Calendar.getInstance();
                Long value3 = (Long) this.activity.getViewModel().getInvoiceDate().getValue();
                if ((value3 == null ? -1L : value3) != -1L) {
                    Long value4 = (Long) this.activity.getViewModel().getInvoiceDate().getValue();
                    mCal2.setTimeInMillis(value4 != null ? value4 : 0);
                }
                mCal2.add(Calendar.DAY_OF_MONTH, this.activity.getViewModel().netDays);
                this.activity.getViewModel().dueDate = mCal2.getTimeInMillis();
            }
        }
    }
}
