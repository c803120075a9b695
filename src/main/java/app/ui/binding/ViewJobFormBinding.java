/*
 * Binds the job form viewing screen: a LinearLayout container and title and subtitle texts, with
 * the ViewJobFormActivity held in mActivity and a JobFormViewModel taken by an abstract setter.
 * The constructor forwards the shared arguments to ViewDataBinding and stores the three views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewJobFormBinding extends ViewDataBinding {

    public final android.widget.LinearLayout container;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity mActivity;

    public ViewJobFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(app.jobform.viewmodel.JobFormViewModel viewModel);

    public abstract void setActivity(field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity activity);
}
