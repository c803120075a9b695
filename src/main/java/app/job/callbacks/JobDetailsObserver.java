/*
 * Turns each job-with-customer update into the values the job details screen observes. It forwards
 * the raw model, then builds one display row per product, with text quantity, formatted prices and
 * a product-type flag. It posts those rows as a list and, unless the job is marked to be scheduled
 * later, posts start and end times with 0 standing in for missing ones. A null model still yields
 * an empty row list, and in that case the times are not posted.
 */
package app.job.callbacks;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.job.model.UtilityModel;
import app.util2.AppUtils;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.database.entities.ProductEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobDetailsActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class JobDetailsObserver implements Observer<JobWithCustomerModel> {
    /**
     * Owner of the view model that receives every value posted here.
     */
    public final JobDetailsActivity activity;

    public JobDetailsObserver(JobDetailsActivity jobDetailsActivity) {
        this.activity = jobDetailsActivity;
    }

    @Override
    public final void onChanged(JobWithCustomerModel obj) {
        JobDetailsActivity activity = this.activity;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The model is forwarded first, null included, before any derived rows or times are
        // posted.
        activity.getViewModel().getJobLiveData().setValue(jobWithCustomerModel);
        // A null model or a null product list leaves this list empty, and the empty list is still
        // posted below, replacing earlier rows.
        ArrayList<UtilityModel> arrayList = new ArrayList<>();
        if (jobWithCustomerModel != null) {
            Iterable products = jobWithCustomerModel.jobProductList;
            if (products != null) {
                // The list reads the quantity back as a number, so it has no grouping and a dot.
                NumberFormat quantityFormat = NumberFormat.getInstance(Locale.US);
                quantityFormat.setGroupingUsed(false);
                Iterator it = products.iterator();
                while (it.hasNext()) {
                    // Null entries are not skipped: each yields a row of nulls with type flag 0,
                    // and its prices come from formatPrice given null.
                    ProductEntity productEntity = (ProductEntity) it.next();
                    // The last argument is 1 only when productType equals "Product" ignoring case,
                    // so "PRODUCT" gives 1 while "Service" or null give 0. Quantities keep
                    // NumberFormat's default of at most three fraction digits, rounded half-even,
                    // so 1234.5678 becomes 1234.568.
                    arrayList.add(new UtilityModel(productEntity == null ? null : productEntity.name, productEntity == null ? null : productEntity.description, productEntity == null || productEntity.quantity == null ? null : quantityFormat.format(productEntity.quantity), AppUtils.INSTANCE.formatPrice(productEntity == null ? null : productEntity.unitPrice), AppUtils.INSTANCE.formatPrice(productEntity == null ? null : productEntity.totalPrice), productEntity == null ? null : productEntity.taxable, null, productEntity == null ? null : productEntity.currency, null, null, Integer.valueOf(productEntity != null && productEntity.productType != null && StringsKt.equals(productEntity.productType, "Product", true) ? 1 : 0)));
                }
            }
        }
        // The product rows are posted to the getAssignableStaff live data on every update.
        activity.getViewModel().getAssignableStaff().setValue(arrayList);
        JobEntity job;
        // Times are only pushed unless the job is to be scheduled later. Otherwise
        // the earlier start and end values stay unchanged.
        if (jobWithCustomerModel != null && (job = jobWithCustomerModel.jobEntity) != null && !Boolean.TRUE.equals(job.scheduleLater)) {
            MutableLiveData<Long> startTimeData = activity.getViewModel().getStartDateLiveData();
            Long startTime = jobWithCustomerModel.jobEntity.prefferedTime;
            // A missing preferred time is posted as 0 rather than null, and the end time below
            // gets the same default.
            if (startTime == null) {
                startTime = 0L;
            }
            startTimeData.setValue(startTime);
            MutableLiveData<Long> endTimeData = activity.getViewModel().getEndDateLiveData();
            Long endTime = jobWithCustomerModel.jobEntity.jobEndTime;
            endTimeData.setValue(endTime != null ? endTime : 0L);
        }
    }
}
