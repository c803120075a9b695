/*
 * Abstract data-binding holder for a profile screen. It keeps final references to a save button,
 * an avatar image and two nested bindings, and it exposes two bindable variables: an activity and
 * a profile view model. Subclasses implement the setters for those variables. The constructor only
 * captures views and forwards the root view and tracked-field count to the base class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.BranchHeadViewModel;
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity;

public abstract class BranchHeadProfileBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final NetworkConnectionBinding headerBinding;

    @NonNull
    public final ToolbarElevationBinding detailBinding;

    @Bindable
    public BranchHeadProfileActivity mActivity;

    @Bindable
    public BranchHeadViewModel mProfileModel;


    public abstract void setActivity(@NonNull BranchHeadProfileActivity activity);

    public abstract void setProfileModel(@NonNull BranchHeadViewModel profileModel);

    public BranchHeadProfileBinding(Object bindingComponent,
                                    View root0,
                                    int localFieldCount,
                                    AppCompatButton saveButton,
                                    AppCompatImageView avatar,
                                    NetworkConnectionBinding headerBinding,
                                    ToolbarElevationBinding detailBinding,
                                    AppCompatTextView title) {
        super(bindingComponent, root0, localFieldCount);
        this.saveButton = saveButton;
        this.avatar = avatar;
        this.headerBinding = headerBinding;
        this.detailBinding = detailBinding;
    }
}
