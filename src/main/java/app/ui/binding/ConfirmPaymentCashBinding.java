/*
 * Declares the typed view fields for a cash-payment confirmation layout and two variables, an
 * activity and a view model, leaving the variable setters abstract. The constructor receives views
 * and included-layout bindings that were already found and stores each in a final field. The two
 * nullable variable fields start out null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.customer.viewmodel.ConfirmPaymentCashViewModel;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity;

public abstract class ConfirmPaymentCashBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText nameEditText;
    @NonNull
    public final AppCompatEditText amountEditText;
    @NonNull
    public final AppCompatImageView ivProfile;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ToolbarElevationBinding includedToolbar;
    @NonNull
    public final NetworkConnectionBinding includedFooter;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView tvPlaceHolder;
    /**
     * Nullable, so any expression reading it must handle the case where no activity has been set.
     */
    @Nullable
    public ConfirmPaymentCashActivity activity;
    @Nullable
    public ConfirmPaymentCashViewModel presenter;

    /**
     * Parameters are assigned by position, and some are stored under other names: iconView becomes
     * ivProfile, includedNetwork becomes includedFooter and messageView becomes tvPlaceHolder. A
     * caller must therefore follow this parameter order, not the field names.
     */
    public ConfirmPaymentCashBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText nameEditText, AppCompatEditText amountEditText, AppCompatImageView iconView, LinearLayout contentLayout, NetworkConnectionBinding includedNetwork, ToolbarElevationBinding includedToolbar, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.nameEditText = nameEditText;
        this.amountEditText = amountEditText;
        this.ivProfile = iconView;
        this.contentLayout = contentLayout;
        this.includedToolbar = includedToolbar;
        this.includedFooter = includedNetwork;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tvPlaceHolder = messageView;
    }

    public abstract void setActivity(@Nullable ConfirmPaymentCashActivity activity);

    public abstract void setPresenter(@Nullable ConfirmPaymentCashViewModel presenter);

}
