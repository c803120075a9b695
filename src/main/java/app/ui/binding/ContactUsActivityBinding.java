/*
 * Declares the abstract view holder for a contact screen layout. It keeps a name text input and
 * two nested bindings, one for a network connection area and one for a toolbar. Setting the
 * screen's activity and SearchViewModel is left to concrete subclasses, and the public activity
 * and viewModel fields are there for them to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.SearchViewModel;
import field.service.schedule.management.software.settings.ui.ContactUsActivity;

public abstract class ContactUsActivityBinding extends ViewDataBinding {

    public final AppCompatEditText nameInput;
    public final NetworkConnectionBinding networkConnectionBinding;
    public final ToolbarElevationBinding toolbarElevationBinding;
    public ContactUsActivity activity;
    public SearchViewModel viewModel;

    /**
     * Only nameInput, networkConnectionBinding and toolbarElevationBinding are kept. The layout and textView arguments are
     * not stored.
     */
    public ContactUsActivityBinding(Object component, View root, int fieldId, AppCompatEditText nameInput, NetworkConnectionBinding phoneInput, LinearLayout layout, ToolbarElevationBinding toolbarLayout, TextView textView) {
        super( component, root, fieldId );
        this.nameInput = nameInput;
        // The nested binding passed in as phoneInput is the one stored here as
        // networkConnectionBinding.
        this.networkConnectionBinding = phoneInput;
        this.toolbarElevationBinding = toolbarLayout;
    }

    public abstract void setActivity(ContactUsActivity contactUsActivity);

    public abstract void setViewModel(SearchViewModel searchViewModel);
}
