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
 * Toolbar binding that exposes only the toolbar. The back icon, profile icon and title are
 * accepted but not kept as fields.
 */
public abstract class ToolbarBinding2 extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public Boolean mExpanded;


    /**
     * Unlike most setters here, this one accepts null, so mExpanded may hold null after a call.
     */
    public abstract void setExpanded(@Nullable Boolean expanded);

    public ToolbarBinding2(Object bindingComponent,
                           View root0,
                           int localFieldCount,
                           AppCompatImageView ivBack,
                           AppCompatImageView ivProfile,
                           AppCompatTextView tvTitle,
                           Toolbar toolbar) {
        super(bindingComponent, root0, localFieldCount);
        this.toolbar = toolbar;
    }
}
