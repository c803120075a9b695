/*
 * Holds the eleven views of a staff row as public final fields, so adapters reach them without
 * lookups. A subclass maps the views and passes them up through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the staff row of the assign-staff list (item_assign_staff): the assign
 * button with its "selected" mark, the call icon, the avatar and the name, branch and job counts.
 */
public abstract class StaffItemBindingBase extends ViewDataBinding {
    /**
     * The fields are assigned only in the constructor, so each reference stays fixed for the life
     * of the binding and a rebound row reuses the same views.
     */
    @NonNull public final FrameLayout container;
    @NonNull public final AppCompatImageView selected;
    @NonNull public final AppCompatImageView action;
    @NonNull public final AppCompatImageView ivProfile;
    @NonNull public final AppCompatTextView label;
    @NonNull public final AppCompatTextView labelTodayJob;
    @NonNull public final AppCompatTextView labelBranch;
    @NonNull public final AppCompatTextView labelCompletedJob;
    @NonNull public final AppCompatTextView labelPending;
    @NonNull public final AppCompatTextView tvPlaceHolder;
    @NonNull public final AppCompatTextView labelName;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; it is the number of observed fields the
     * subclass will register.
     */
    protected StaffItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container, AppCompatImageView selected, AppCompatImageView action,
            AppCompatImageView ivProfile, AppCompatTextView label, AppCompatTextView labelTodayJob,
            AppCompatTextView labelBranch, AppCompatTextView labelCompletedJob,
            AppCompatTextView labelPending, AppCompatTextView tvPlaceHolder, AppCompatTextView labelName) {
        super(bindingComponent, root, localFieldCount);
        // Each argument is stored exactly as passed, with no check or lookup, so callers see
        // whatever the subclass hands over, null included.
        this.container = container;
        this.selected = selected;
        this.action = action;
        this.ivProfile = ivProfile;
        this.label = label;
        this.labelTodayJob = labelTodayJob;
        this.labelBranch = labelBranch;
        this.labelCompletedJob = labelCompletedJob;
        this.labelPending = labelPending;
        this.tvPlaceHolder = tvPlaceHolder;
        this.labelName = labelName;
    }
}
