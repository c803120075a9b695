/*
 * Turns a date picked in a dialog into a DateUtils.DATE_FORMAT string and stores it in
 * ContractBillingActivity's view model, either as notes (clearing the description) or as the
 * description.
 */
package app.contract.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import field.service.schedule.management.software.contract.ui.ContractBillingActivity;

import app.util2.DateUtils;

import app.util.CommonUtils;

import java.util.Calendar;

public final class ContractDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final boolean forNotes;
    public final ContractBillingActivity activity;


    public ContractDateSetListener(boolean forNotes, ContractBillingActivity contractBillingActivity) {
        super();
        this.forNotes = forNotes;
        this.activity = contractBillingActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        boolean forNotes = this.forNotes;
        ContractBillingActivity contractBillingActivity = this.activity;
        Calendar instance = Calendar.getInstance();
        // DatePicker months are zero-based, as are Calendar's, so the value passes straight
        // through: picking March gives month 2.
        instance.set(year, month, dayOfMonth);
        instance.set(year, month, dayOfMonth);
        CommonUtils.setCalendarDate(instance, 11, 0, 12, 13);
        // Field 14 is Calendar.MILLISECOND, so the stored time carries no sub-second part.
        instance.clear(14);
        String date = DateUtils.INSTANCE.format(instance.getTimeInMillis(), DateUtils.DATE_FORMAT);
        // forNotes is fixed per listener; with true the date goes to notes and the description is
        // set to null, otherwise only the description changes and notes keep their value.
        if (forNotes) {
            contractBillingActivity.getViewModel().getNotes().setValue(date);
            contractBillingActivity.getViewModel().getDescription().setValue((String) null);
            return;
        }
        contractBillingActivity.getViewModel().getDescription().setValue(date);
    }
}
