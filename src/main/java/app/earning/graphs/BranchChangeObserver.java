/*
 * Reloads earnings whenever the observed value changes: the value itself is ignored, and the view
 * model's current start and end date strings become millisecond bounds for loadEarnings.
 */
package app.earning.graphs;

import androidx.lifecycle.Observer;

import app.util2.DateUtils;

public final class BranchChangeObserver implements Observer {
    public final EarningListener owner;
    public BranchChangeObserver(EarningListener owner) {
        this.owner=owner;
    }
    @Override
    public final void onChanged(Object realType) {
        DateUtils dateUtils = DateUtils.INSTANCE;
        String startDate = (String) owner.getViewModel().getStartDate().getValue();
        // A missing date is passed on as an empty string rather than null.
        long startTime = dateUtils.startMillis(startDate == null ? "" : startDate, DateUtils.DATE_FORMAT);
        String endDate = (String) owner.getViewModel().getEndDate().getValue();
        long endTime = dateUtils.endMillis(endDate != null ? endDate : "", DateUtils.DATE_FORMAT);
        owner.getViewModel().loadEarnings(startTime, endTime);
    }
}
