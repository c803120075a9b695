/*
 * Holds the views of one inflated layout for a data-binding subclass: a button, a circular
 * progress indicator, three image views, a linear layout, three recycler views and four text
 * views, each fixed once at construction. Five public variable fields sit beside them, and the
 * subclass implements the five abstract setters that feed bound values to the layout.
 */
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
     * These boxed variable fields start as null, since nothing in this class assigns them.
     */
    public Integer mode;

    public Boolean loading;

    public Integer stepIndex;

    public JobDetailViewModel viewModel;

    public JobDetailFragment plan;

    public final MaterialButton staffLayout;

    public final CircularProgressIndicator progressBar;

    public final AppCompatImageView phoneButton;

    public final AppCompatImageView emailButton;

    public final AppCompatImageView profileImage;

    public final LinearLayout dateContainer;

    public final RecyclerView recyclerView;

    public final RecyclerView rvLineItems;

    public final RecyclerView teamMembersList;

    public final AppCompatTextView customerNameText;

    public final AppCompatTextView emptyView;

    public final AppCompatTextView placeholderText;

    public final AppCompatTextView addressText;

    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and is
     * read from this class at run time; its value is 0.
     */
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Views map by position only: the button becomes staffLayout, the three image views become
     * phoneButton, emailButton and profileImage in order, the lists fill recyclerView, rvLineItems
     * and teamMembersList, and the text views fill customerNameText, emptyView, placeholderText
     * and addressText.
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
        // The third argument goes to the base class as its count of observed local fields.
        super(component, rootView, actionVisibility);
        this.staffLayout = continueButton;
        this.progressBar = progressIndicator;
        this.phoneButton = backIcon;
        this.emailButton = closeIcon;
        this.profileImage = helpIcon;
        this.dateContainer = containerLayout;
        this.recyclerView = planRecycler;
        this.rvLineItems = stepRecycler;
        this.teamMembersList = addressRecycler;
        this.customerNameText = titleText;
        this.emptyView = subtitleText;
        this.placeholderText = descriptionText;
        this.addressText = footerText;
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
