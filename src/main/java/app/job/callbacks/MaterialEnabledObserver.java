/*
 * Recomputes whether the material form's save button is enabled whenever the observed text
 * changes. The string itself is not used; the view model's validateInput decides, and the flag is
 * set true only when it returns -1.
 */
package app.job.callbacks;

import field.service.schedule.management.software.job.ui.JobServiceMaterialActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/*
 Callback for the update enabling the save button of material booking
 */

public final class MaterialEnabledObserver implements Observer {
    public final JobServiceMaterialActivity activity;

    public MaterialEnabledObserver(JobServiceMaterialActivity jobServiceMaterialActivity) {
        this.activity = jobServiceMaterialActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        JobServiceMaterialActivity jobServiceMaterialActivity = this.activity;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(jobServiceMaterialActivity, "this$0");
        // Any other return value, e.g. 0, sets the flag to false.
        jobServiceMaterialActivity.getViewModel().getEnabledData().setValue(Boolean.valueOf(jobServiceMaterialActivity.getViewModel().validateInput() == -1));
    }
}
