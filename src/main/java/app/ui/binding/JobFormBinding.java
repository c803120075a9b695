/*
 * Base binding for the job-form screen that exposes a form container and title and subtitle text
 * views, and declares the activity as a bound variable. The constructor stores the views;
 * setActivity is left to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

public abstract class JobFormBinding extends ViewDataBinding {

    // views for binding
    @NonNull
    public final LinearLayout container;
    @Bindable
    public JobFormActivity activity;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    // constructor
    public JobFormBinding( Object component, View rootView, int formIndex, LinearLayout formContainer,
            Toolbar headerToolbar, AppCompatTextView formTitle, AppCompatTextView formSubtitle ) {
        // The int goes to ViewDataBinding as its count of observable local fields.
        super( component, rootView, formIndex );

        this.container = formContainer;

        // formTitle becomes titleText and formSubtitle becomes subtitleText.
        this.titleText = formTitle;
        this.subtitleText = formSubtitle;
    }

    public abstract void setActivity( JobFormActivity item );
}
