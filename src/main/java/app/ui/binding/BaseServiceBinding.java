/*
 * Declares an abstract binding base for a service screen that keeps a button, a back icon, a
 * container, a recycler view, two text views and two nested bindings, one for network state and
 * one for the toolbar. The constructor initialises ViewDataBinding first and then stores these
 * references. Its three layout variables reach the screen only through abstract setters
 * implemented by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseServiceBinding extends ViewDataBinding {

    public abstract void setEnabled(@Nullable
                                            Boolean enabled);

    /**
     * Receives a SubServiceFragment instance as the variable named serviceCategory.
     */
    public abstract void setServiceCategory(@Nullable
                                                    app.subservice.ui.SubServiceFragment serviceCategory);

    /**
     * Receives a BranchesViewModel instance; no field in this class backs it, so the
     * implementation decides where it is kept.
     */
    public abstract void setServiceSubCategory(@Nullable
                                                       app.subservice.viewmodel.BranchesViewModel serviceSubCategory);

    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    @NonNull
    public final LinearLayout container;
    /**
     * networkConnection and toolbar are nested bindings, not plain views, so each has its own
     * variables and rebind cycle.
     */
    @NonNull
    public final app.ui.binding.NetworkConnectionBinding networkConnection;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final ImageToolbarBinding toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * These public holders start as null and are not set by this class.
     */
    public app.subservice.ui.SubServiceFragment mServiceCategory;
    public Boolean mEnabled;

    /**
     * Arguments are positional; the two nested binding types and two text views must arrive in
     * exactly this order.
     */
    public BaseServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton button
            , androidx.appcompat.widget.AppCompatImageView backIcon
            , LinearLayout container, app.ui.binding.NetworkConnectionBinding networkConnection
            , androidx.recyclerview.widget.RecyclerView recyclerView, app.ui.binding.ImageToolbarBinding toolbar
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView subtitleText

    ) {
        // The superclass must be initialised with the field count before any field can be
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.backIcon = backIcon;
        this.container = container;
        this.networkConnection = networkConnection;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
