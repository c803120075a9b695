/*
 * Binds a filter screen with an apply button, a list, and two included layouts held as their own
 * bindings; isEnabled and activity are layout variables set through abstract setters. The
 * constructor only stores the four views under new names.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.jobform.viewmodel.JobFormViewModel;
import field.service.schedule.management.software.jobForm.ui.JobFormsFilterActivity;

public abstract class JobFormsFilterBinding extends ViewDataBinding{
    public abstract void setIsEnabled(Boolean isEnabled);
    public Boolean isEnabled;

    public abstract void setActivity(JobFormsFilterActivity activity);
    public JobFormsFilterActivity activity;
    public final MaterialButton applyButton;
    /**
     * Included layouts: filterToolbar comes from includeToolbarFilterForms and emptyState from
     * includeEmptySeats.
     */
    public final LayoutListNoDataBinding filterToolbar;
    public final RecyclerView formsList;
    public final ToolbarElevationBinding emptyState;

    public JobFormsFilterBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnApply, LayoutListNoDataBinding includeToolbarFilterForms, RecyclerView rvForms, ToolbarElevationBinding includeEmptySeats) {
        super(bindingComponent, root, localFieldCount);

        this.applyButton=btnApply;
        this.filterToolbar=includeToolbarFilterForms;
        // emptyState is set before formsList; the order of these assignments has no effect.
        this.emptyState=includeEmptySeats;
        this.formsList=rvForms;
    }

    public abstract void setPresenter(JobFormViewModel presenter);
}
