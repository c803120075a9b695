package app.request.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.lifecycle.MutableLiveData;

import app.request.viewmodel.RequestListViewModel;
import app.util2.DateUtils;

import java.util.Calendar;

import kotlin.Pair;

/**
 * Date picker callback for the start (isStart) or end filter date. It stores the picked date as
 * text and republishes the timestamp range built from both dates.
 */
public final class RequestListDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RequestListFragment fragment;
    public final boolean isStart;

    public RequestListDateSetListener(RequestListFragment requestListFragment, boolean z) {
        this.fragment = requestListFragment;
        this.isStart = z;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        RequestListFragment requestListFragment = this.fragment;
        boolean z = this.isStart;
        // -1 resets the shown result count while the new range loads.
        requestListFragment.binding.setResultCount(-1);
        Calendar calendar = Calendar.getInstance();
        // The picker month is zero-based, matching Calendar's month field.
        calendar.set(i, i2, i3);
        calendar.set(i, i2, i3);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Time fields are zeroed so the formatted date does not depend on when the picker was
        // opened.
        calendar.clear(14);
        DateUtils dateFormatter = DateUtils.INSTANCE;
        String str = "";
        String date = dateFormatter.format(calendar.getTimeInMillis(), DateUtils.DATE_FORMAT);
        RequestListViewModel viewModel = requestListFragment.getViewModel();
        ((MutableLiveData) (z ? viewModel.getStartDateLiveData() : viewModel.getEndDateLiveData())).setValue(date);
        RequestListViewModel viewModel2 = requestListFragment.getViewModel();
        String startDate = (String) requestListFragment.getViewModel().getStartDateLiveData().getValue();
        // An unset date is converted from an empty string, so the pair is rebuilt even when only
        // one end has been chosen.
        Object start = dateFormatter.startMillis(startDate == null ? "" : startDate, DateUtils.DATE_FORMAT);
        String str2 = (String) requestListFragment.getViewModel().getEndDateLiveData().getValue();
        if (str2 != null) {
            str = str2;
        }
        ((MutableLiveData) viewModel2.getDateRangeLiveData()).setValue(new Pair(start, dateFormatter.endMillis(str, DateUtils.DATE_FORMAT)));
    }
}
