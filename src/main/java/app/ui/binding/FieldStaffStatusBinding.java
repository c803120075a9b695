/*
 * Holds the list views of the field-staff status screen for a concrete binding subclass. The
 * constructor stores three included layout bindings and a RecyclerView in final fields. The
 * abstract setters supply a view model, the activity and a loading flag; the activity and flag
 * have matching @Bindable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dashboard.viewmodel.FieldStaffStatusViewModel;
import field.service.schedule.management.software.dashboard.ui.FieldStaffStatusActivity;

public abstract class FieldStaffStatusBinding extends ViewDataBinding {

    @NonNull
    public final NetworkConnectionBinding toolbar;
    /**
     * Holds the no-data layout include, passed in as empty; the ToolbarLayoutBinding include,
     * passed as appBar, is held as footer.
     */
    @NonNull
    public final LayoutListNoDataBinding listHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarLayoutBinding footer;

    // variables
    @Bindable
    public FieldStaffStatusActivity activity;
    @Bindable
    public Boolean loading;

    // constructor.
    public FieldStaffStatusBinding( Object component, View rootView, int tabIndex,
            NetworkConnectionBinding toolbar, LayoutListNoDataBinding empty, RecyclerView recycler,
            ToolbarLayoutBinding appBar ) {
        // The int goes to ViewDataBinding as its count of observable local fields.
        super( component, rootView, tabIndex );

        this.toolbar = toolbar;
        this.listHeader = empty;
        this.recyclerView = recycler;
        this.footer = appBar;
    }

    /**
     * This class declares no field for the view model, so any storage for it belongs to the
     * implementing subclass.
     */
    public abstract void setViewModel( FieldStaffStatusViewModel item );

    public abstract void setActivity( FieldStaffStatusActivity item );

    public abstract void setLoading( Boolean item );
}
