/*
 * Applies a date chosen in a DatePickerDialog to the customer transaction screen, as the start or
 * the end of the range depending on the startDate flag. It sets the binding count to -1, which
 * keeps CustomerTransactionObserver from resetting the range. It writes the picked day, formatted
 * with DateUtils.DATE_FORMAT, into the matching live data. It then clears the contract cache and
 * reloads contracts between the stored start and end. The reload always reads both live data
 * values, so the other end of the range is whatever was stored earlier.
 */
package app.ui.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity;
import app.util2.DateUtils;
import app.customer.viewmodel.CustomerTransactionViewModel;
import app.ui.binding.CustomerTransactionBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final CustomerTranctionActivity activity;
    /**
     * true sends the picked date to the start live data; false sends it to the end live data.
     */
    public final boolean startDate;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        CustomerTranctionActivity customerTranctionActivity = this.activity;
        boolean isStartDate = this.startDate;
        int initialIndex = CustomerTranctionActivity.initialIndex;
        Intrinsics.checkNotNullParameter(customerTranctionActivity, "this$0");
        CustomerTransactionBinding customerTransactionBinding = customerTranctionActivity.binding;
        if (customerTransactionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        customerTransactionBinding.setCount(-1);
        Calendar instance = Calendar.getInstance();
        // DatePicker reports month zero-based, as Calendar expects, so it is passed without
        // adjustment.
        instance.set(year, month, dayOfMonth);
        instance.set(year, month, dayOfMonth);
        // Reset the time part so the picked day starts at midnight.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.clear(Calendar.MILLISECOND);
        DateUtils dateUtils = DateUtils.INSTANCE;
        // Only the formatted string is stored, so the millisecond bounds below are parsed back
        // from text.
        String formatted = dateUtils.format(instance.getTimeInMillis(), DateUtils.DATE_FORMAT);
        CustomerTransactionViewModel viewModel = customerTranctionActivity.getViewModel();
        (isStartDate ? viewModel.getStartDateLiveData() : viewModel.getEndDateLiveData()).setValue(formatted);
        // The cache is emptied before the reload so contracts from the previous range are not
        // mixed into the new results.
        customerTranctionActivity.getViewModel().contractCache.clear();
        CustomerTransactionViewModel viewModel2 = customerTranctionActivity.getViewModel();
        String start = (String) customerTranctionActivity.getViewModel().getStartDateLiveData().getValue();
        // A start or end that was never set is passed as an empty string rather than null.
        long startMillis = dateUtils.startMillis(start == null ? "" : start, DateUtils.DATE_FORMAT);
        String end = (String) customerTranctionActivity.getViewModel().getEndDateLiveData().getValue();
        viewModel2.loadContractsBetween(startMillis, dateUtils.endMillis(end != null ? end : "", DateUtils.DATE_FORMAT));
    }

    public DatePickerListener(CustomerTranctionActivity customerTranctionActivity, boolean startDate) {
        this.activity = customerTranctionActivity;
        this.startDate = startDate;
    }
}
