/*
 * Binds the card payment confirmation screen: a Stripe CardInputWidget, several text inputs, two
 * icons, a card area, a network-state include and an elevated toolbar, plus the view model and
 * activity its layout expressions use. The constructor passes the common arguments to
 * ViewDataBinding and then copies each view argument into a final field. The two abstract setters
 * leave filling mViewModel and mActivity to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmPaymentCardBinding extends ViewDataBinding {

    public final com.stripe.android.view.CardInputWidget cardInputWidget;
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    public final androidx.appcompat.widget.AppCompatEditText etCardNumber;
    public final androidx.appcompat.widget.AppCompatEditText amountInput;
    public final androidx.appcompat.widget.AppCompatEditText emailInput;
    public final androidx.appcompat.widget.AppCompatEditText expiryInput;
    public final androidx.appcompat.widget.AppCompatEditText descriptionInput;
    public final androidx.appcompat.widget.AppCompatEditText cvcInput;
    public final androidx.appcompat.widget.AppCompatImageView ivProfile;
    public final androidx.appcompat.widget.AppCompatImageView ivScan;
    public final android.widget.LinearLayout scanArea;
    public final android.widget.LinearLayout contentLayout;
    public final app.ui.binding.NetworkConnectionBinding networkConnection;
    public final app.ui.binding.ToolbarElevationBinding toolbarElevation;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView tvPlaceHolder;
    public app.customer.viewmodel.ConfirmPaymentCardViewModel mViewModel;
    public field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity mActivity;

    /**
     * Many arguments are stored under other names: addressInput becomes etCardNumber, cityInput
     * amountInput, stateInput emailInput, zipInput descriptionInput and phoneInput cvcInput, so
     * callers must pass views by position, not by argument name.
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
        this.etCardNumber = addressInput;
        this.amountInput = cityInput;
        this.emailInput = stateInput;
        this.expiryInput = expiryInput;
        this.descriptionInput = zipInput;
        this.cvcInput = phoneInput;
        // The icon arguments land crosswise by name: scanIcon in ivProfile and clearIcon in
        // ivScan.
        this.ivProfile = scanIcon;
        this.ivScan = clearIcon;
        // The cardLayout argument becomes scanArea.
        this.scanArea = cardLayout;
        this.contentLayout = contentLayout;
        // The network-state include arrives through the argument named mSaveButton.
        this.networkConnection = mSaveButton;
        this.toolbarElevation = toolbarElevation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The errorText argument is kept as tvPlaceHolder.
        this.tvPlaceHolder = errorText;
    }

    public abstract void setViewModel(app.customer.viewmodel.ConfirmPaymentCardViewModel viewModel);

    public abstract void setActivity(field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity activity);
}
