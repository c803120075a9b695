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
 * Binding for one service row of a contract: category, sub-category, amount, units, description
 * and terms fields.
 */
public abstract class AddServiceBinding extends ViewDataBinding {

    public final NumericEditText etAmount;

    public final AppCompatEditText etNoUnits;

    public final AppCompatEditText etServiceDescription;

    public final NumericEditText etTermsCondition;

    public final FrameLayout flCategory;

    public final AppCompatImageView ivCategory;

    public final AppCompatImageView ivCurrencyFlag;

    public final AppCompatImageView ivRemove;

    public final LinearLayout llCategory;

    public final LinearLayout llAmount;

    public final LinearLayout llDetails;

    public final LinearLayout llRemove;

    public final AppCompatTextView tvCategory;

    public final AppCompatTextView tvCurrencyCode;

    public final AppCompatTextView tvServiceId;

    public final AppCompatTextView tvSubCategory;

    /**
     * Stays null until setAddServiceBean stores a bean.
     */
    public AddServiceBean addServiceBean;

    /**
     * The interval spinner is accepted but not kept. Each view is stored under its name in the
     * item_add_contract_service layout, whatever its parameter is called.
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
        this.etAmount = quantityField;
        this.etNoUnits = nameField;
        this.etServiceDescription = descriptionField;
        this.etTermsCondition = priceField;
        this.flCategory = imageLayout;
        this.ivCategory = closeIcon;
        this.ivCurrencyFlag = imgTrash;
        this.ivRemove = imgEdit;
        this.llCategory = layoutQuantity;
        this.llAmount = layoutName;
        this.llDetails = layoutDescription;
        this.llRemove = layoutPrice;
        this.tvCategory = titleText;
        this.tvCurrencyCode = subtitleText;
        this.tvServiceId = totalText;
        this.tvSubCategory = saveText;
    }

    public abstract void setAddServiceBean(AddServiceBean addServiceBean);
}
