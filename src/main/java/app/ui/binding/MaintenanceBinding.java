/*
 * Holds the animation and title and message text views of the maintenance screen, and declares the
 * activity and a view model as bound variables. The constructor stores the views, while a concrete
 * subclass implements both setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dashboard.viewmodel.MaintenanceViewModel;
import field.service.schedule.management.software.dashboard.ui.MaintenanceActivity;

public abstract class MaintenanceBinding extends ViewDataBinding {

    // views for binding
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    // values
    @Bindable
    public MaintenanceActivity activity;
    @Bindable
    public MaintenanceViewModel viewModel;

    // constructor
    public MaintenanceBinding( Object component, View rootView, int screenIndex,
            LottieAnimationView lottie, androidx.appcompat.widget.AppCompatTextView title, AppCompatTextView message ) {
        // The int goes to ViewDataBinding as its count of observable local fields.
        super( component, rootView, screenIndex );
        this.animationView = lottie;
        this.titleText = title;
        this.messageText = message;
    }

    /**
     * Implemented by a concrete subclass; this base class only declares it.
     */
    public abstract void setActivity( MaintenanceActivity item );

    public abstract void setViewModel( MaintenanceViewModel item );
}
