/*
 * Declares the typed views for a layout with a toolbar, an action button, an icon, a description
 * text and a ViewPager, plus two variables, a job-summary view model and an activity. The
 * constructor stores each passed view in a final field, and the variable setters are abstract.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.job.viewmodel.JobSummaryViewModel;
import field.service.schedule.management.software.job.ui.GoForJobActivity;

public abstract class GoForJobBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final NetworkConnectionBinding includedNetwork;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager statusPager;
    public final AppCompatTextView descriptionView;
    @Nullable
    public JobSummaryViewModel viewModel;
    @Nullable
    public GoForJobActivity activity;

    /**
     * Parameters are positional and don't follow field order: infoText becomes descriptionView and
     * viewPager becomes statusPager, so callers must match this signature exactly.
     */
    public GoForJobBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, AppCompatImageView iconImage,
                              NetworkConnectionBinding includedNetwork, AppCompatTextView firstText,
                              Toolbar toolbar, AppCompatTextView infoText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.includedNetwork = includedNetwork;
        this.descriptionView = infoText;
        this.toolbar = toolbar;
        this.statusPager = viewPager;
    }

    public abstract void setViewModel(@Nullable JobSummaryViewModel viewModel);

    public abstract void setActivity(@Nullable GoForJobActivity activity);

}
