package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.job.viewmodel.StaffJobDetailViewModel;
import field.service.schedule.management.software.job.ui.StaffJobDetailActivity;

/**
 * Binding for a staff member's job detail screen. Many views are accepted but only some are kept
 * as fields, so the others can be reached only through the root view.
 */
public abstract class StaffJobDetailBinding extends ViewDataBinding {

    public final MaterialButton addProductButton;

    public final AppCompatTextView tvTaxLabel;

    public final AppCompatTextView tvTaxAmount;

    public final AppCompatTextView tvMedium;

    public final MaterialButton saveButton;

    public final AppCompatTextView tvLow;

    public final AppCompatTextView tvSubtitle;

    public final LinearLayout toolbarContainer;

    public final NetworkConnectionBinding networkConnectionBinding;

    public final LinearLayout lineItemsHeader;

    public final NestedScrollView scrollView;

    public final AppCompatTextView tvAddress;

    public final AppCompatTextView tvCustomerName;

    public final AppCompatTextView tvDiscountLabel;

    public final AppCompatTextView tvHigh;

    public final AppCompatTextView tvSubTotal;

    public final RecyclerView productList;

    public final AppCompatTextView tvEmail;

    public final AppCompatTextView tvPrice;

    public final ToolbarElevationBinding toolbarElevationBinding;

    public final AppCompatTextView tvTotal;

    /**
     * The barriers, guidelines, detailsContainer, the price, discount and customer texts, several
     * labels and the ten dividers are dropped here. To expose any of them, add a field and assign
     * it below.
     */
    public StaffJobDetailBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, Barrier barrier3,
                                 Barrier barrier2, MaterialButton editButton,
                                 MaterialButton deleteButton,
                                 Guideline endGuideline,
                                 Guideline endGuideline2,
                                 LinearLayout actionsLayout,
                                 NetworkConnectionBinding networkConnection,
                                 LinearLayout detailsLayout,
                                 LinearLayout detailsContainer,
                                 NestedScrollView scrollView,
                                 RecyclerView productList,
                                 ToolbarElevationBinding toolbarElevation,
                                 AppCompatTextView jobTitleText,
                                 AppCompatTextView label13,
                                 AppCompatTextView jobDateText,
                                 AppCompatTextView labelText3,
                                 AppCompatTextView customerText,
                                 AppCompatTextView addressText,
                                 AppCompatTextView labelText6,
                                 AppCompatTextView statusText,
                                 AppCompatTextView priceText,
                                 AppCompatTextView label15,
                                 AppCompatTextView taxText,
                                 AppCompatTextView discountText,
                                 AppCompatTextView labelText11,
                                 AppCompatTextView label18,
                                 AppCompatTextView subtotalText,
                                 AppCompatTextView surchargeText,
                                 AppCompatTextView labelText14,
                                 AppCompatTextView totalText,
                                 AppCompatTextView balanceText,
                                 AppCompatTextView labelText17,
                                 AppCompatTextView notesText,
                                 AppCompatTextView labelText19,
                                 View divider1, View divider2,
                                 View divider3, View divider4,
                                 View divider5, View divider6,
                                 View divider7, View divider8,
                                 View divider9, View divider10) {
        // The base class must take the root and the field count before any view is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addProductButton = editButton;
        this.tvTaxLabel = balanceText;
        this.tvTaxAmount = totalText;
        this.tvMedium = taxText;
        this.saveButton = deleteButton;
        this.tvLow = label15;
        this.tvSubtitle = subtotalText;
        this.toolbarContainer = actionsLayout;
        this.networkConnectionBinding = networkConnection;
        this.lineItemsHeader = detailsLayout;
        this.scrollView = scrollView;
        this.tvAddress = jobTitleText;
        this.tvCustomerName = labelText3;
        this.tvDiscountLabel = labelText6;
        this.tvHigh = statusText;
        this.tvSubTotal = surchargeText;
        this.productList = productList;
        this.tvEmail = jobDateText;
        this.tvPrice = addressText;
        this.toolbarElevationBinding = toolbarElevation;
        this.tvTotal = notesText;
    }

    public abstract void setStaffJobDetailActivity(StaffJobDetailActivity staffJobDetailActivity);

    public abstract void setStaffJobDetailViewModel(StaffJobDetailViewModel staffJobDetailViewModel);
    /**
     * These stay null until the matching setter stores a value, if it does.
     */
    public StaffJobDetailActivity staffJobDetailActivity;
    public StaffJobDetailViewModel staffJobDetailViewModel;
}
