/*
 * Declares the abstract view holder for a staff or admin selection screen. It holds a recycler
 * list, a nested selectable item binding and a nested back-title toolbar binding, all fixed at
 * construction. The select-all flag and the activity are set through abstract setters, and
 * selectAll is boxed and starts as null.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.settings.ui.SelectStaffAdminActivity;

public abstract class SelectStaffAdminActivityBinding extends ViewDataBinding {

    public final SelectableItemBinding selectableItem;
    public final RecyclerView recyclerView;
    public final BackTitleToolbarBinding toolbarLayout;
    public Boolean selectAll;

    public SelectStaffAdminActivityBinding(Object component, View root, int fieldId
            , SelectableItemBinding selectableItem,
                                              RecyclerView recyclerView
            , BackTitleToolbarBinding toolbarLayout) {
        super( component, root, fieldId );
        this.selectableItem = selectableItem;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setSelectAll(Boolean selectAll);
    public abstract void setActivity(SelectStaffAdminActivity adminActivity);
}
