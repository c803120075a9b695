/*
 * Turns a date picked in the dialog into text for the contract billing form. It builds a Calendar
 * from the picked day, adjusts its time fields, formats the millis with DateUtils and pushes the
 * text into a view model LiveData. Each instance is bound to one target field and one activity,
 * both fixed at construction.
 */
package app.contract.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import field.service.schedule.management.software.contract.ui.EditContractBillingActivity;

import app.util.CommonUtils;
import app.util2.DateUtils;

import java.util.Calendar;

/**
 * Writes the picked date, formatted with DateUtils.DATE_FORMAT, into either the note or the name
 * field of the billing view model.
 */
public final class BillingDateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * True sends the formatted date to the note LiveData and false to the name LiveData.
     */
    public final boolean forNote;

    public final EditContractBillingActivity activity;

    public BillingDateSetListener(boolean forNote, EditContractBillingActivity editContractBillingActivity) {
        this.forNote = forNote;
        this.activity = editContractBillingActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        boolean forNote = this.forNote;
        EditContractBillingActivity editContractBillingActivity = this.activity;
        Calendar calendar = Calendar.getInstance();
        // DatePicker reports months zero-based, as Calendar expects, so the picked values pass in
        // unchanged; for example, March arrives as 2.
        calendar.set(year, month, dayOfMonth);
        calendar.set(year, month, dayOfMonth);
        CommonUtils.setCalendarDate(calendar, 11, 0, 12, 13);
        // Clearing Calendar.MILLISECOND (field 14) drops the milliseconds that getInstance took
        // from the current time, so the millis passed to format carry none.
        calendar.clear(14);
        String format = DateUtils.INSTANCE.format(calendar.getTimeInMillis(), DateUtils.DATE_FORMAT);
        if (forNote) {
            editContractBillingActivity.getEditContractBillingViewModel().getNoteLiveData().setValue(format);
        } else {
            editContractBillingActivity.getEditContractBillingViewModel().getNameLiveData().setValue(format);
        }
    }
}
