/*
 * Abstract data-binding base for the job feed screen: a RecyclerView plus the included network and
 * toolbar bindings, with the activity supplied through setActivity.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.job.ui.JobFeedActivity;

public abstract class JobFeedBinding extends ViewDataBinding {

  @Bindable
  public JobFeedActivity mActivity;

  @NonNull
  public final NetworkConnectionBinding layoutNetwork;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ToolbarElevationBinding toolbar;

  /**
   * Stored by position, not by name: toolbarBinding becomes layoutNetwork and loadingBinding
   * becomes toolbar.
   */
  public JobFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkConnectionBinding toolbarBinding, RecyclerView listView,
      ToolbarElevationBinding loadingBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNetwork = toolbarBinding;
    this.listView = listView;
    this.toolbar = loadingBinding;
  }

  public abstract void setActivity(@Nullable JobFeedActivity activity);
}
