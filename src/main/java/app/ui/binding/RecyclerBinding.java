/*
 * Base binding that exposes a RecyclerView and an included ToolbarBinding, and declares a bound
 * support fragment variable for a concrete subclass to set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.listeners.SupportFragment;

public abstract class RecyclerBinding extends ViewDataBinding {

    // views for binding
    @NonNull
    public final RecyclerView recyclerView;
    // includes
    @NonNull
    public final ToolbarBinding emptyState;
    // variables
    @Bindable
    public SupportFragment jobListModel;

    // constructor
    public RecyclerBinding( Object component, View rootView, int screenIndex, RecyclerView optionView,
            ToolbarBinding emptyLayout ) {
        // The int goes to ViewDataBinding as its count of observable local fields.
        super( component, rootView, screenIndex );

        // optionView becomes recyclerView and emptyLayout becomes the included binding emptyState.
        this.recyclerView = optionView;
        this.emptyState = emptyLayout;
    }

    /**
     * Implemented by a concrete subclass; the matching public field is jobListModel.
     */
    public abstract void setJobListModel( SupportFragment item );
}
