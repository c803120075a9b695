package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.customer.models.AddServiceBean;
import field.service.schedule.management.software.widgets.NumericEditText;

/**
 * Binding for the add or edit service form: name, description, quantity and price fields, each
 * with its own layout.
 */
public abstract class AddServiceBinding extends ViewDataBinding {

    public final NumericEditText quantityField;

    public final AppCompatEditText nameField;

    public final AppCompatEditText descriptionField;

    public final NumericEditText priceField;

    public final FrameLayout imageContainer;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView deleteIcon;

    public final AppCompatImageView editIcon;

    public final LinearLayout quantityLayout;

    public final LinearLayout nameLayout;

    public final LinearLayout descriptionLayout;

    public final LinearLayout priceLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView totalText;

    public final AppCompatTextView saveText;

    /**
     * Stays null until setAddServiceBean stores a bean.
     */
    public AddServiceBean addServiceBean;

    /**
     * The unit spinner is accepted but not kept. imgTrash and imgEdit are stored as deleteIcon and
     * editIcon, imageLayout as imageContainer, and each layoutX as xLayout.
     */
    public AddServiceBinding(Object _bindingComponent, View _root,
                             int _localFieldCount, NumericEditText quantityField,
                             AppCompatEditText nameField,
                             AppCompatEditText descriptionField,
                             NumericEditText priceField, FrameLayout imageLayout,
                             AppCompatImageView closeIcon,
                             AppCompatImageView imgTrash,
                             AppCompatImageView imgEdit,
                             LinearLayout layoutQuantity,
                             LinearLayout layoutName,
                             LinearLayout layoutDescription,
                             LinearLayout layoutPrice, Spinner spinnerUnit,
                             AppCompatTextView titleText,
                             AppCompatTextView subtitleText,
                             AppCompatTextView totalText,
                             AppCompatTextView saveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quantityField = quantityField;
        this.nameField = nameField;
        this.descriptionField = descriptionField;
        this.priceField = priceField;
        this.imageContainer = imageLayout;
        this.closeIcon = closeIcon;
        this.deleteIcon = imgTrash;
        this.editIcon = imgEdit;
        this.quantityLayout = layoutQuantity;
        this.nameLayout = layoutName;
        this.descriptionLayout = layoutDescription;
        this.priceLayout = layoutPrice;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.totalText = totalText;
        this.saveText = saveText;
    }

    public abstract void setAddServiceBean(AddServiceBean addServiceBean);
}
