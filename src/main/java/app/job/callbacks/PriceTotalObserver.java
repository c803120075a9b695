/*
 * Recomputes the line total whenever the price text changes on the service/material screen,
 * multiplying it by the view model's current quantity text and writing the formatted product into
 * the total LiveData.
 */
package app.job.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util2.AppUtils;

import field.service.schedule.management.software.job.ui.JobServiceMaterialActivity;
import kotlin.text.StringsKt;

public final class PriceTotalObserver implements Observer {
    public final JobServiceMaterialActivity activity;

    public PriceTotalObserver(JobServiceMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        JobServiceMaterialActivity activity = this.activity;
        String price = (String) obj;
        MutableLiveData<String> total;
        String totalText;
        if (price != null) {
            // An empty price or a lone decimal point cannot be parsed as a number, so both give
            // "0.0", as a null price does.
            if (price.length() > 0 && !StringsKt.equals(price, ".", false)) {
                String quantity = (String) activity.getViewModel().getQuantityData().getValue();
                if (quantity != null && quantity.length() > 0
                        && !StringsKt.equals((String) activity.getViewModel().getQuantityData().getValue(), ".", false)) {
                    String currentQuantity = (String) activity.getViewModel().getQuantityData().getValue();
                    double quantityValue = currentQuantity == null ? 0.0 : Double.parseDouble(currentQuantity);
                    total = activity.getViewModel().getTotalData();
                    // For price "12.5" and quantity "2", 12.5 * 2 = 25.0 is handed to formatPrice;
                    // an empty or "." quantity gives "0.0" instead.
                    totalText = AppUtils.INSTANCE.formatPrice(Double.parseDouble(price) * quantityValue);
                } else {
                    total = activity.getViewModel().getTotalData();
                    totalText = "0.0";
                }
            } else {
                total = activity.getViewModel().getTotalData();
                totalText = "0.0";
            }
        } else {
            total = activity.getViewModel().getTotalData();
            totalText = "0.0";
        }
        // Every branch picks a value, so the total is also reset when the price is cleared.
        total.setValue(totalText);
    }
}
