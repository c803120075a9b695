package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.settings.ui.ContactSupportActivity;

/**
 * Abstract binding for the contact support screen; subclasses store the activity passed to
 * setActivity.
 */
public abstract class ActivityContactSupportBinding extends ViewDataBinding {

    /**
     * toolbar and progress are included layouts, each carrying its own binding.
     */
    public ActivityContactSupportBinding(Object bindingComponent, View root, int localFieldCount, NetworkConnectionBinding toolbar, BackTitleToolbarBinding progress) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.progress = progress;
    }

    public abstract void setActivity(ContactSupportActivity activity);

    public final NetworkConnectionBinding toolbar;

    public final BackTitleToolbarBinding progress;

    public ContactSupportActivity activity;
}
