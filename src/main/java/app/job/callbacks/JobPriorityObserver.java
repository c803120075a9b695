/*
 * Restyles the three priority badges of the staff job detail screen each time the observed job
 * changes. Every call first puts the low, medium and high badges back into a neutral style through
 * the activity's styleStatusBadge. It then picks one badge from the job's priority string and
 * styles it with that priority's colour pair and an extra-bold font. One badge is highlighted per
 * call: a matched priority returns early, and anything else reaches the low default at the end.
 * Each access to the activity's binding throws if it has not been assigned yet, so values must
 * only arrive after the layout is bound.
 */
package app.job.callbacks;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.StaffJobDetailBinding;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.StaffJobDetailActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class JobPriorityObserver implements Observer {
    public final StaffJobDetailActivity activity;

    public JobPriorityObserver(StaffJobDetailActivity staffJobDetailActivity) {
        this.activity = staffJobDetailActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        StaffJobDetailActivity this$0 = this.activity;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        StaffJobDetailBinding staffJobDetailBinding = this$0.binding;
        // binding is a lateinit property on the activity, so reading it before assignment throws
        // instead of returning null; that is why every access below repeats this check.
        if (staffJobDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The neutral reset covers all three badges, so a badge highlighted for an earlier value
        // does not stay highlighted when the priority changes, for example from High to Low.
        AppCompatTextView lowPriorityView = staffJobDetailBinding.tvLow;
        Intrinsics.checkNotNullExpressionValue(lowPriorityView, "binding.tvLow");
        this$0.styleStatusBadge(lowPriorityView, R.color.colorGrayA120, R.color.textColorHint, R.font.font_bold);
        StaffJobDetailBinding staffJobDetailBinding2 = this$0.binding;
        if (staffJobDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView mediumPriorityView = staffJobDetailBinding2.tvMedium;
        Intrinsics.checkNotNullExpressionValue(mediumPriorityView, "binding.tvMedium");
        this$0.styleStatusBadge(mediumPriorityView, R.color.colorGrayA120, R.color.textColorHint, R.font.font_bold);
        StaffJobDetailBinding staffJobDetailBinding3 = this$0.binding;
        if (staffJobDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView highPriorityView = staffJobDetailBinding3.tvHigh;
        Intrinsics.checkNotNullExpressionValue(highPriorityView, "binding.tvHigh");
        this$0.styleStatusBadge(highPriorityView, R.color.colorGrayA120, R.color.textColorHint, R.font.font_bold);
        // Priority comes from the job entity wrapped by the model; a null priority skips the
        // matching and goes straight to the low default.
        String str = ((JobWithCustomerModel) obj).jobEntity.priority;
        if (str != null) {
            // The string is first narrowed by its hashCode and each branch then confirms with
            // equals, so matching is exact and case-sensitive: "high" or "HIGH" matches nothing
            // and ends in the low default.
            int hashCode = str.hashCode();
            if (hashCode != -1994163307) {
                if (hashCode != 76596) {
                    if (hashCode == 2249154 && str.equals("High")) {
                        StaffJobDetailBinding staffJobDetailBinding4 = this$0.binding;
                        if (staffJobDetailBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatTextView highPriorityView2 = staffJobDetailBinding4.tvHigh;
                        Intrinsics.checkNotNullExpressionValue(highPriorityView2, "binding.tvHigh");
                        this$0.styleStatusBadge(highPriorityView2, R.color.colorHighPriorityLight, R.color.colorHighPriority, R.font.font_extra_bold);
                        // Returning here skips the low default at the end; without the return the
                        // low badge would be highlighted as well.
                        return;
                    }
                } else if (str.equals("Low")) {
                    StaffJobDetailBinding staffJobDetailBinding5 = this$0.binding;
                    if (staffJobDetailBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatTextView lowPriorityView2 = staffJobDetailBinding5.tvLow;
                    Intrinsics.checkNotNullExpressionValue(lowPriorityView2, "binding.tvLow");
                    this$0.styleStatusBadge(lowPriorityView2, R.color.colorLowPriorityLight, R.color.colorLowPriority, R.font.font_extra_bold);
                    return;
                }
            } else if (str.equals("Medium")) {
                StaffJobDetailBinding staffJobDetailBinding6 = this$0.binding;
                if (staffJobDetailBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView mediumPriorityView2 = staffJobDetailBinding6.tvMedium;
                Intrinsics.checkNotNullExpressionValue(mediumPriorityView2, "binding.tvMedium");
                // Medium gets its own light and strong colour pair, passed in the same order as
                // for the other priorities.
                this$0.styleStatusBadge(mediumPriorityView2, R.color.colorMediumPriorityLight, R.color.colorMediumPriority, R.font.font_extra_bold);
                return;
            }
        }
        // Unknown or missing priority falls back to low
        StaffJobDetailBinding staffJobDetailBinding7 = this$0.binding;
        if (staffJobDetailBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView lowPriorityView3 = staffJobDetailBinding7.tvLow;
        Intrinsics.checkNotNullExpressionValue(lowPriorityView3, "binding.tvLow");
        this$0.styleStatusBadge(lowPriorityView3, R.color.colorLowPriorityLight, R.color.colorLowPriority, R.font.font_extra_bold);
    }
}
