package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar binding (app_toolbar_elevation): the back icon, profile icon, title and toolbar, kept by
 * BackTitleToolbarBinding, plus the expanded state.
 */
public abstract class ExpandableToolbarBinding extends BackTitleToolbarBinding {

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public Boolean mExpanded;


    /**
     * Unlike most setters here, this one accepts null, so mExpanded may hold null after a call.
     */
    public abstract void setExpanded(@Nullable Boolean expanded);

    public ExpandableToolbarBinding(Object bindingComponent,
                           View root0,
                           int localFieldCount,
                           AppCompatImageView ivBack,
                           AppCompatImageView ivProfile,
                           AppCompatTextView tvTitle,
                           Toolbar toolbar) {
        super(bindingComponent, root0, localFieldCount, ivBack, ivProfile, tvTitle, toolbar);
        this.toolbar = toolbar;
    }
}
