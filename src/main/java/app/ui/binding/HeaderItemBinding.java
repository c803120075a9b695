/*
 * Abstract data-binding holder that pairs a root linear layout and a nested footer binding with
 * two bindable models: a form view model for the header and a profile view model for the item.
 * Subclasses implement the setters that accept these models, and both setters are declared
 * @NonNull.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.form.FormViewModel;
import app.settings.viewmodel.ProfileViewModel;

public abstract class HeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Nested binding for an included footer layout, kept so its views can be reached through this
     * object.
     */
    @NonNull
    public final FooterBinding footerBinding;

    @Bindable
    public FormViewModel mHeaderModel;

    @Bindable
    public ProfileViewModel mItemModel;


    public abstract void setHeaderModel(@NonNull FormViewModel headerModel);

    public abstract void setItemModel(@NonNull ProfileViewModel itemModel);

    public HeaderItemBinding(Object bindingComponent,
                             View root0,
                             int localFieldCount,
                             LinearLayout rootLayout,
                             FooterBinding footerBinding) {
        super(bindingComponent, root0, localFieldCount);
        this.rootLayout = rootLayout;
        this.footerBinding = footerBinding;
    }
}
