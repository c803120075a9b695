package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.job.viewmodel.CreateJobViewModel;
import field.service.schedule.management.software.job.ui.CreateJobActivity;

/**
 * Abstract binding for part of the job creation screen.
 */
public abstract class FragmentRecurringJobBinding extends ViewDataBinding {

    /**
     * Barriers, guidelines, textView4, textView6, textView7 and bottomDivider are accepted but not
     * stored; callers must still pass them in this order.
     */
    public FragmentRecurringJobBinding(Object bindingComponent, View root, int localFieldCount, Barrier topBarrier, Barrier midBarrier, Barrier bottomBarrier, Guideline startGuideline, Guideline endGuideline, LinearLayout container1, LinearLayout container2, LinearLayout row1, LinearLayout row2, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView textView4, AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView label5, View divider, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.container1 = container1;
        this.container2 = container2;
        this.row1 = row1;
        this.row2 = row2;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.divider = divider;
    }

    public abstract void setActivity(CreateJobActivity activity);

    public abstract void setJob(CreateJobViewModel job);

    /**
     * count and position are boxed, so null is accepted.
     */
    public abstract void setCount(Integer count);

    public abstract void setPosition(Integer position);

    public final LinearLayout container1;

    public final LinearLayout container2;

    public final LinearLayout row1;

    public final LinearLayout row2;

    public final AppCompatTextView label1;

    public final AppCompatTextView label2;

    public final AppCompatTextView label3;

    public final AppCompatTextView label4;

    public final AppCompatTextView label5;

    public final View divider;

    /**
     * Last values passed to the setters; null until set.
     */
    public CreateJobActivity activity;
    public CreateJobViewModel job;
    public Integer count;
    public Integer position;
}
