/*
 * Abstract data-binding base for the cancel-job screen, holding a reason Spinner plus the included
 * network and toolbar bindings, with the activity and reason view model supplied through abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.job.viewmodel.JobReasonViewModel;
import field.service.schedule.management.software.job.ui.CancelJobActivity;

public abstract class CancelJobBinding extends ViewDataBinding {

  @Bindable
  public CancelJobActivity mActivity;

  @Bindable
  public JobReasonViewModel mViewModel;

  @NonNull
  public final NetworkConnectionBinding layoutNetwork;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ToolbarElevationBinding toolbar;

  /**
   * Arguments are stored by position, not by name: headerBinding becomes layoutNetwork and
   * footerBinding becomes toolbar.
   */
  public CancelJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkConnectionBinding headerBinding, Spinner spinner,
      ToolbarElevationBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNetwork = headerBinding;
    this.spinner = spinner;
    this.toolbar = footerBinding;
  }

  public abstract void setActivity(@Nullable CancelJobActivity activity);

  public abstract void setViewModel(@Nullable JobReasonViewModel viewModel);
}
