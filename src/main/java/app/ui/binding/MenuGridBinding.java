/*
 * Describes a grid menu layout whose constructor takes seventeen view arguments while the class
 * declares no view fields, variables or setters. Its only work is passing the binding component,
 * root view and field count to ViewDataBinding, so any widget in it has to be found from the root
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * MenuGridBinding - Grid menu component
 */
public abstract class MenuGridBinding extends ViewDataBinding {

    public MenuGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView forwardArrow, AppCompatImageView businessIcon,
            AppCompatImageView dashboardIcon, AppCompatImageView forwardIcon,
            AppCompatImageView backwardArrow, AppCompatImageView userIcon, View divider,
            View divider12, LinearLayout layRegisterUser, AppCompatTextView titleAddToken,
            AppCompatTextView labelResendToken, AppCompatTextView titleResendToken,
            AppCompatTextView welcomeUserName, AppCompatTextView businessName,
            AppCompatTextView registrationText, AppCompatTextView subtitleText,
            AppCompatTextView captionText) {
        // Only the base class is initialised; widgets are reached through getRoot() and a lookup
        // by id.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
