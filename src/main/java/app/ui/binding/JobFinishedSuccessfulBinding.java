/*
 * Binding base for a job-finished screen: an action button, a Lottie animation view and a
 * secondary text control, with one bindable activity variable and its abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import field.service.schedule.management.software.job.ui.JobFinishedSuccessfulActivity;

public abstract class JobFinishedSuccessfulBinding extends ViewDataBinding{
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatTextView secondaryButton;

  /**
   * Unlike most bindings here, this variable has no m prefix and is named activity.
   */
  @Bindable
  public JobFinishedSuccessfulActivity activity;

  /**
   * Arguments come in the order text view, button, animation, but the fields are filled by type.
   * The text view becomes secondaryButton and the button becomes actionButton.
   */
  public JobFinishedSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView, AppCompatButton button, LottieAnimationView lottieAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = button;
    this.loadingAnimation = lottieAnimationView;
    this.secondaryButton = textView;
  }

  public abstract void setActivity(@Nullable JobFinishedSuccessfulActivity activity);
}
