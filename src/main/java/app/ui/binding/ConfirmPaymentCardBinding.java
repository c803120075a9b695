package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the card payment confirmation screen. The concrete subclass supplies the
 * setters and executeBindings.
 */
public abstract class ConfirmPaymentCardBinding extends ViewDataBinding {

    /**
     * Card number entry widget from the Stripe Android SDK.
     */
    public final com.stripe.android.view.CardInputWidget cardInputWidget;
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    public final androidx.appcompat.widget.AppCompatEditText addressInput;
    public final androidx.appcompat.widget.AppCompatEditText cityInput;
    public final androidx.appcompat.widget.AppCompatEditText stateInput;
    public final androidx.appcompat.widget.AppCompatEditText expiryInput;
    public final androidx.appcompat.widget.AppCompatEditText zipInput;
    public final androidx.appcompat.widget.AppCompatEditText phoneInput;
    public final androidx.appcompat.widget.AppCompatImageView scanIcon;
    public final androidx.appcompat.widget.AppCompatImageView clearIcon;
    public final android.widget.LinearLayout cardLayout;
    public final android.widget.LinearLayout contentLayout;
    /**
     * Included layout's binding, exposed so callers can reach its views.
     */
    public final app.ui.binding.NetworkConnectionBinding mSaveButton;
    /**
     * Binding of the included toolbar layout.
     */
    public final app.ui.binding.ToolbarElevationBinding toolbarElevation;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    /**
     * Written by setViewModel, which is implemented by the subclass.
     */
    public app.customer.viewmodel.ConfirmPaymentCardViewModel mViewModel;
    public field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity mActivity;

    /**
     * Views arrive in constructor-argument order and are stored without checks. Callers must pass
     * each view in its matching position.
     */
    public ConfirmPaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.stripe.android.view.CardInputWidget cardInputWidget
        , androidx.appcompat.widget.AppCompatEditText nameInput
        , androidx.appcompat.widget.AppCompatEditText addressInput
        , androidx.appcompat.widget.AppCompatEditText cityInput
        , androidx.appcompat.widget.AppCompatEditText stateInput
        , androidx.appcompat.widget.AppCompatEditText expiryInput
        , androidx.appcompat.widget.AppCompatEditText zipInput
        , androidx.appcompat.widget.AppCompatEditText phoneInput
        , androidx.appcompat.widget.AppCompatImageView scanIcon
        , androidx.appcompat.widget.AppCompatImageView clearIcon
        , android.widget.LinearLayout cardLayout
        , android.widget.LinearLayout contentLayout
        , app.ui.binding.NetworkConnectionBinding mSaveButton
        , app.ui.binding.ToolbarElevationBinding toolbarElevation
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardInputWidget = cardInputWidget;
        this.nameInput = nameInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.expiryInput = expiryInput;
        this.zipInput = zipInput;
        this.phoneInput = phoneInput;
        this.scanIcon = scanIcon;
        this.clearIcon = clearIcon;
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.mSaveButton = mSaveButton;
        this.toolbarElevation = toolbarElevation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
    }

    public abstract void setViewModel(app.customer.viewmodel.ConfirmPaymentCardViewModel viewModel);

    public abstract void setActivity(field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity activity);
}
