/*
 * Abstract data-binding holder for a sub-service screen. It stores an action button, an icon, a
 * container, a recycler view, title and subtitle text views, and two nested bindings: a
 * network-connection header and a toolbar footer. Two bindable variables hold the screen's
 * activity and a boxed loading flag, and a third setter, setFooterModel, accepts a branches view
 * model. All three setters are abstract and declared @NonNull.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.subservice.viewmodel.BranchesViewModel;
import field.service.schedule.management.software.services.ui.SubServiceActivity;

public abstract class SubServiceBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout container;

    /**
     * headerBinding and footerBinding are nested bindings for included layouts, so their own views
     * are reached through them rather than through fields on this class.
     */
    @NonNull
    public final NetworkConnectionBinding headerBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarLayoutBinding footerBinding;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @Bindable
    public SubServiceActivity mSubService;

    @Bindable
    public Boolean mLoading;


    public abstract void setSubService(@NonNull SubServiceActivity subService);

    public abstract void setLoading(@NonNull Boolean loading);

    public abstract void setFooterModel(@NonNull BranchesViewModel model);

    public SubServiceBinding(Object bindingComponent,
                             View root0,
                             int localFieldCount,
                             MaterialButton actionButton,
                             AppCompatImageView iconView,
                             LinearLayout container,
                             NetworkConnectionBinding headerBinding,
                             RecyclerView recyclerView,
                             ToolbarLayoutBinding footerBinding,
                             AppCompatTextView titleText,
                             AppCompatTextView subtitleText) {
        super(bindingComponent, root0, localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.container = container;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.footerBinding = footerBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
