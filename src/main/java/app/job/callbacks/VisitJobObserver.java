package app.job.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.job.model.UtilityModel;
import app.util2.AppUtils;

import field.service.schedule.management.software.database.entities.ProductEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Sends a loaded job either to the job detail view with its product rows or to the visit view with
 * its parent job and customer.
 */
public final class VisitJobObserver implements Observer {

    public final JobVisitDetailsActivity activity;

    public VisitJobObserver(JobVisitDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        JobWithCustomerModel model = (JobWithCustomerModel) o;
        JobVisitDetailsActivity.Companion companion = JobVisitDetailsActivity.Companion;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Integer status = (model == null || model.jobEntity == null) ? null : model.jobEntity.status;
        String type = (model == null || model.jobEntity == null) ? null : model.jobEntity.reqType;
        // Jobs without a status (or with status 0) that are not visits show the job details with their products
        if ((status == null || status == 0) && !StringsKt.equals(type, "visit", false)) {
            this.activity.getViewModel().getJobLiveData().setValue(model);
            ArrayList<UtilityModel> items = new ArrayList<>();
            Iterable products = model == null ? null : model.jobProductList;
            // The line list reads the quantity back as a number, so it has no grouping and a dot.
            NumberFormat quantityFormat = NumberFormat.getInstance(Locale.US);
            quantityFormat.setGroupingUsed(false);
            if (products != null) {
                for (ProductEntity product : (Iterable<ProductEntity>) products) {
                    // Each field is read with a null check, so a null product or quantity gives
                    // a row of nulls.
                    items.add(new UtilityModel(
                            product == null ? null : product.name,
                            product == null ? null : product.description,
                            product == null || product.quantity == null ? null : quantityFormat.format(product.quantity),
                            AppUtils.INSTANCE.formatPrice(product == null ? null : product.unitPrice),
                            AppUtils.INSTANCE.formatPrice(product == null ? null : product.totalPrice),
                            product == null ? null : product.taxable,
                            null,
                            product == null ? null : product.currency,
                            null,
                            null,
                            (product != null && product.productType != null && StringsKt.equals(product.productType, "Product", true))
                                    ? 1 : 0));
                }
            }
            this.activity.getViewModel().getAssignableStaff().setValue(items);
            return;
        }
        this.activity.getViewModel().getJobLiveData().setValue(model);
        MutableLiveData<Long> mutableLiveData = this.activity.getViewModel().getParentJobId();
        // 0 is used when there is no parent job; the load then runs with that value.
        Long parentJobId = 0L;
        if (model != null && model.jobEntity != null && model.jobEntity.parentJobId != null) {
            parentJobId = model.jobEntity.parentJobId.longValue();
        }
        mutableLiveData.setValue(parentJobId);
        this.activity.getViewModel().loadParentJob();
    }
}
