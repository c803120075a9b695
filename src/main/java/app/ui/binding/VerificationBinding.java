/*
 * Holds the views of the code-verification screen for a concrete binding subclass: a submit
 * button, a line PIN field, two included layout bindings, seven text views and a line view. The
 * constructor stores each by argument position. Two abstract setters supply the activity and an
 * OTP view model, each mirrored by a public @Bindable field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.LinePinField;

import app.category.callbacks.OtpViewModel;
import field.service.schedule.management.software.signup.ui.VerificationActivity;

public abstract class VerificationBinding extends ViewDataBinding {

    // basic views.
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    /**
     * Included network-connection binding, passed in as connection.
     */
    @NonNull
    public final NetworkConnectionBinding networkStatus;
    /**
     * PIN entry field, passed in as field; the toolbar-elevation include comes from contentLayout.
     */
    @NonNull
    public final LinePinField pinField;
    // included views.
    @NonNull
    public final ToolbarElevationBinding toolbar;
    // text views.
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timerText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVerficationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVerificationTitle;
    // line views.
    @NonNull
    public final View viewChange;
    // mutable values.
    @Bindable
    public VerificationActivity activity;
    @Bindable
    public OtpViewModel viewModel;

    public VerificationBinding( Object viewComponent, View root, int screen,
            androidx.appcompat.widget.AppCompatButton otp, NetworkConnectionBinding connection,
            LinePinField field, ToolbarElevationBinding contentLayout, androidx.appcompat.widget.AppCompatTextView title,
            androidx.appcompat.widget.AppCompatTextView subtitle, androidx.appcompat.widget.AppCompatTextView resend,
            androidx.appcompat.widget.AppCompatTextView timer, androidx.appcompat.widget.AppCompatTextView help,
            androidx.appcompat.widget.AppCompatTextView info, androidx.appcompat.widget.AppCompatTextView error,
            View line ) {
        // The int goes to ViewDataBinding as its count of observable local fields.
        super( viewComponent, root, screen );

        // Arguments map by position: otp becomes submitButton and connection becomes
        // networkStatus.
        this.submitButton = otp;
        this.networkStatus = connection;
        this.pinField = field;
        this.toolbar = contentLayout;
        this.titleText = title;
        this.subtitleText = subtitle;
        // resend becomes tvNote, timer becomes timerText, help tvTime, info tvVerficationText and
        // error tvVerificationTitle.
        this.tvNote = resend;
        this.timerText = timer;
        this.tvTime = help;
        this.tvVerficationText = info;
        this.tvVerificationTitle = error;
        // line fills viewChange, the last view argument.
        this.viewChange = line;
    }

    /**
     * Implemented by a concrete subclass; the matching public fields are activity and viewModel.
     */
    public abstract void setActivity( VerificationActivity item );

    public abstract void setViewModel( OtpViewModel item );
}
