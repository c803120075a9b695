/*
 * Abstract data-binding holder for a branch detail screen. It keeps two included layout bindings
 * as final fields and declares setters for a BranchDetailViewModel and a BranchDetailActivity,
 * which concrete subclasses implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.BranchDetailViewModel;
import field.service.schedule.management.software.settings.ui.BranchDetailActivity;

public abstract class BranchDetailBinding extends ViewDataBinding {

    /**
     * bindingComponent, root and localFieldCount go to ViewDataBinding first, as Java requires,
     * before the two included bindings are assigned.
     */
    public BranchDetailBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, NetworkConnectionBinding toolbar, BackTitleToolbarBinding progress, AppCompatTextView textView3) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.progress = progress;
    }

    public abstract void setBranch(BranchDetailViewModel branch);

    public final NetworkConnectionBinding toolbar;

    public final BackTitleToolbarBinding progress;

    public abstract void setActivity(BranchDetailActivity activity);

    /**
     * These public variable fields start null; nothing in this class assigns them.
     */
    public BranchDetailViewModel branch;
    public BranchDetailActivity activity;
}
