package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.job.callbacks.JobDetailFragment;
import app.job.viewmodel.JobDetailViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * DataBinding class for a layout with a continue button, a progress
 * indicator, three icons and three lists.
 */
public abstract class ContinueScreenBinding extends ViewDataBinding {

    /**
     * This and the other bound variables stay null until their setters are called, so binding
     * expressions must tolerate null.
     */
    public Integer progress;

    public Boolean loading;

    public Integer stepIndex;

    public JobDetailViewModel address;

    public JobDetailFragment plan;

    public final MaterialButton continueButton;

    public final CircularProgressIndicator progressIndicator;

    public final AppCompatImageView backIcon;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView helpIcon;

    public final LinearLayout containerLayout;

    public final RecyclerView planRecycler;

    public final RecyclerView stepRecycler;

    public final RecyclerView addressRecycler;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView descriptionText;

    public final AppCompatTextView footerText;

    /**
     * This is always 0 and is assigned once in the static initializer.
     */
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The third argument is forwarded as the base class's local field count, whatever its name
     * suggests. The views are stored in the order received, so callers must pass them in exactly
     * this order.
     */
    public ContinueScreenBinding(Object component,
            View rootView, int actionVisibility,
            MaterialButton continueButton,
            CircularProgressIndicator progressIndicator,
            AppCompatImageView backIcon,
            AppCompatImageView closeIcon,
            AppCompatImageView helpIcon,
            LinearLayout containerLayout,
            RecyclerView planRecycler,
            RecyclerView stepRecycler,
            RecyclerView addressRecycler,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView descriptionText,
            AppCompatTextView footerText) {
        // The base class must be initialised before any view field is assigned.
        super(component, rootView, actionVisibility);
        this.continueButton = continueButton;
        this.progressIndicator = progressIndicator;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.containerLayout = containerLayout;
        this.planRecycler = planRecycler;
        this.stepRecycler = stepRecycler;
        this.addressRecycler = addressRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }
    /** Sets the current progress value. */
    public abstract void setProgress(Integer progress);

    /** Sets the loading state. */
    public abstract void setLoading(Boolean loading);

    /** Sets the current address view model for data binding. */
    public abstract void setAddress(JobDetailViewModel address);

    /** Sets the current plan for data binding. */
    public abstract void setPlan(JobDetailFragment plan);

    /** Sets the current step index. */
    public abstract void setStepIndex(Integer index);
}
