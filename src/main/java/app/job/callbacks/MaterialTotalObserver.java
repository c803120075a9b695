/*
 * Updates the material total price and the save-button state whenever the observed string changes.
 * The total is the observed number times the view model's price, formatted by
 * AppUtils.formatPrice. It falls back to a formatted zero when either value is empty or only a
 * dot.
 */
package app.job.callbacks;

import field.service.schedule.management.software.job.ui.JobServiceMaterialActivity;

import androidx.lifecycle.Observer;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/*
 Callback for the total price label
 */

public final class MaterialTotalObserver implements Observer {
    public final JobServiceMaterialActivity activity;

    public MaterialTotalObserver(JobServiceMaterialActivity jobServiceMaterialActivity) {
        this.activity = jobServiceMaterialActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        double d2;
        JobServiceMaterialActivity jobServiceMaterialActivity = this.activity;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(jobServiceMaterialActivity, "this$0");
        boolean z = false;
        // A null or empty value takes the zero branch at the end.
        if (str != null && str.length() > 0) {
            z = true;
        }
        if (z) {
            String str2 = (String) jobServiceMaterialActivity.getViewModel().getPriceData().getValue();
            // A lone "." is checked for both the price and the view model's quantity value, since
            // parseDouble throws on it; e.g. a price of "." gives a total of formatPrice(0.0).
            if ((str2 == null || str2.length() <= 0 ? 0 : 1) == 0 || StringsKt.equals(str2, ".", false) || StringsKt.equals((String) jobServiceMaterialActivity.getViewModel().getQuantityData().getValue(), ".", false)) {
                jobServiceMaterialActivity.getViewModel().getTotalData().setValue(AppUtils.INSTANCE.formatPrice(0.0d));
            } else {
                String str3 = (String) jobServiceMaterialActivity.getViewModel().getPriceData().getValue();
                if (str3 != null) {
                    d2 = Double.parseDouble(str3);
                } else {
                    d2 = 0.0d;
                }
                // Example: observed "3" and price "2.5" give formatPrice(7.5); other unparsable
                // text still throws NumberFormatException.
                jobServiceMaterialActivity.getViewModel().getTotalData().setValue(AppUtils.INSTANCE.formatPrice(Double.parseDouble(str) * d2));
            }
        } else {
            jobServiceMaterialActivity.getViewModel().getTotalData().setValue(AppUtils.INSTANCE.formatPrice(0.0d));
        }
        // The enabled state is refreshed after every change and is true only when validateInput
        // returns -1.
        jobServiceMaterialActivity.getViewModel().getEnabledData().setValue(Boolean.valueOf(jobServiceMaterialActivity.getViewModel().validateInput() == -1));
    }
}
