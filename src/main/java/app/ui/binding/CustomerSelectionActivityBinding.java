/*
 * Declares the abstract view holder for a customer selection screen. It holds a done button, a
 * search input with a clear icon, an empty-state layout, a fast-scroll recycler list, and three
 * nested bindings for the network area, a selectable item and the toolbar. All views are fixed at
 * construction. The activity, the BranchSelectViewModel and the select-all flag are supplied later
 * through abstract setters, and the matching public fields are left for subclasses to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.job.viewmodel.BranchSelectViewModel;
import field.service.schedule.management.software.job.ui.CustomerSelectionActivity;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public abstract class CustomerSelectionActivityBinding extends ViewDataBinding {


        public final MaterialButton doneButton;
        public final AppCompatEditText searchInput;
        public final AppCompatImageView clearIcon;
        public final LinearLayout emptyLayout;
        public final NetworkConnectionBinding networkConnection;
        public final SelectableItemBinding listEmptyState;
        public final IndexFastScrollRecyclerView recyclerView;
        public final ToolbarElevationBinding toolbarLayout;
        public CustomerSelectionActivity activity;
        public BranchSelectViewModel viewModel;
        /**
         * A boxed Boolean that starts as null, so readers must allow for null as well as true and
         * false.
         */
        public Boolean selectAll;

        public CustomerSelectionActivityBinding(Object component,View root, int fieldId, MaterialButton doneButton, AppCompatEditText searchInput, AppCompatImageView clearIcon, LinearLayout emptyLayout, NetworkConnectionBinding networkConnection, SelectableItemBinding listEmptyState, IndexFastScrollRecyclerView recyclerView, ToolbarElevationBinding toolbarLayout) {
            super( component, root, fieldId );
            this.doneButton = doneButton;
            this.searchInput = searchInput;
            this.clearIcon = clearIcon;
            this.emptyLayout = emptyLayout;
            this.networkConnection = networkConnection;
            this.listEmptyState = listEmptyState;
            this.recyclerView = recyclerView;
            this.toolbarLayout = toolbarLayout;
        }

        public abstract void setActivity(CustomerSelectionActivity activity);

        public abstract void setViewModel(BranchSelectViewModel viewModel);

        public abstract void setSelectAll(Boolean selectAll);
}
