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

    public final MaterialButton editButton;

    public final AppCompatTextView balanceText;

    public final AppCompatTextView totalText;

    public final AppCompatTextView taxText;

    public final MaterialButton deleteButton;

    public final AppCompatTextView label15;

    public final AppCompatTextView subtotalText;

    public final LinearLayout actionsLayout;

    public final NetworkConnectionBinding networkConnection;

    public final LinearLayout detailsLayout;

    public final NestedScrollView scrollView;

    public final AppCompatTextView jobTitleText;

    public final AppCompatTextView labelText3;

    public final AppCompatTextView labelText6;

    public final AppCompatTextView statusText;

    public final AppCompatTextView surchargeText;

    public final RecyclerView productList;

    public final AppCompatTextView jobDateText;

    public final AppCompatTextView addressText;

    public final ToolbarElevationBinding toolbarElevation;

    public final AppCompatTextView notesText;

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
        this.editButton = editButton;
        this.balanceText = balanceText;
        this.totalText = totalText;
        this.taxText = taxText;
        this.deleteButton = deleteButton;
        this.label15 = label15;
        this.subtotalText = subtotalText;
        this.actionsLayout = actionsLayout;
        this.networkConnection = networkConnection;
        this.detailsLayout = detailsLayout;
        this.scrollView = scrollView;
        this.jobTitleText = jobTitleText;
        this.labelText3 = labelText3;
        this.labelText6 = labelText6;
        this.statusText = statusText;
        this.surchargeText = surchargeText;
        this.productList = productList;
        this.jobDateText = jobDateText;
        this.addressText = addressText;
        this.toolbarElevation = toolbarElevation;
        this.notesText = notesText;
    }

    public abstract void setStaffJobDetailActivity(StaffJobDetailActivity staffJobDetailActivity);

    public abstract void setStaffJobDetailViewModel(StaffJobDetailViewModel staffJobDetailViewModel);
    /**
     * These stay null until the matching setter stores a value, if it does.
     */
    public StaffJobDetailActivity staffJobDetailActivity;
    public StaffJobDetailViewModel staffJobDetailViewModel;
}
