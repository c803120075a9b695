/*
 * Binds a staff list screen with a select-all checkbox, an add button and a list, plus an included
 * toolbar and empty state held as their own bindings. Three layout variables, select-all,
 * presenter and activity, each have an abstract setter and a public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.job.viewmodel.StaffListViewModel;
import field.service.schedule.management.software.job.ui.ManageFieldStaffsActivity;

public abstract class ManageFieldStaffsBinding extends ViewDataBinding{
    public abstract void setIsSelectAll(Boolean isSelectAll);

    /**
     * Boxed Boolean, so null is a third state besides true and false.
     */
    public Boolean isSelectAll;

    public abstract void setPresenter(StaffListViewModel presenter);

    public StaffListViewModel presenter;

    public abstract void setActivity(ManageFieldStaffsActivity activity);

    public ManageFieldStaffsActivity activity;
    public final AppCompatCheckBox selectAllCheckBox;
    public final FloatingActionButton addFab;
    public final LayoutListNoDataBinding toolbarInclude;
    public final RecyclerView staffList;
    public final ToolbarElevationBinding emptyState;

    /**
     * Views must be passed in this order; checkBox becomes selectAllCheckBox, fabAssignStaff
     * addFab and rvStaffs staffList.
     */
    public ManageFieldStaffsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox, FloatingActionButton fabAssignStaff, LayoutListNoDataBinding includeToolbarAssignStaff, FrameLayout llStaffListContainer, RecyclerView rvStaffs, ToolbarElevationBinding includeEmptySeats) {
        super(bindingComponent, root, localFieldCount);

        this.selectAllCheckBox=checkBox;
        this.addFab=fabAssignStaff;
        this.toolbarInclude=includeToolbarAssignStaff;
        this.staffList=rvStaffs;
        this.emptyState=includeEmptySeats;
    }
}
