/*
 * Abstract view holder for a layout of buttons, a header image, a caption text and a divider. It
 * declares no @Bindable values or setters, so it only exposes the views passed to its constructor.
 * Field names differ from the constructor's parameter names, so the assignments, not the names,
 * show which widget each field holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

abstract public class ButtonGridBinding extends ViewDataBinding {

  @NonNull public final MaterialButton onButton;
  @NonNull public final MaterialButton offButton;
  @NonNull public final MaterialButton startButton;
  @NonNull public final MaterialButton stopButton;
  @NonNull public final AppCompatButton resetButton;
  @NonNull public final MaterialButton saveButton;
  @NonNull public final MaterialButton cancelButton;
  @NonNull public final MaterialButton nextButton;
  @NonNull public final MaterialButton prevButton;
  @NonNull public final AppCompatButton submitButton;
  @NonNull public final MaterialButton helpButton;
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final AppCompatImageView logoImage;
  @NonNull public final AppCompatTextView captionText;
  @NonNull public final View dividerView;

  /**
   * Most parameters share the type MaterialButton, so a caller passing views in a different order
   * still compiles but stores the wrong widget in each field.
   */
  public ButtonGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier actionBarrier, MaterialButton primaryAction, MaterialButton secondaryAction,
      MaterialButton mediaAction, MaterialButton stopAction, AppCompatButton resetButton,
      MaterialButton optionOne, MaterialButton optionTwo, MaterialButton optionThree,
      MaterialButton optionFour, AppCompatButton submitAction, MaterialButton navigateAction,
      ConstraintLayout dialogLayout, Flow footerActions, Guideline progressStart,
      Guideline progressEnd, AppCompatImageView headerImage, AppCompatTextView progressText,
      AppCompatTextView actionText, AppCompatTextView actionTextOne,
      View infoDivider, View dividerOne) {
    super(_bindingComponent, _root, _localFieldCount);
    // onButton, offButton, startButton and stopButton take the views passed as primaryAction,
    // secondaryAction, mediaAction and stopAction, in that order.
    this.onButton = primaryAction;
    this.offButton = secondaryAction;
    this.startButton = mediaAction;
    this.stopButton = stopAction;
    this.resetButton = resetButton;
    // saveButton, cancelButton, nextButton and prevButton take optionOne through optionFour in
    // order; for example, a view passed as optionThree becomes nextButton.
    this.saveButton = optionOne;
    this.cancelButton = optionTwo;
    this.nextButton = optionThree;
    this.prevButton = optionFour;
    this.submitButton = submitAction;
    // helpButton holds navigateAction, and rootLayout holds dialogLayout.
    this.helpButton = navigateAction;
    this.rootLayout = dialogLayout;
    // logoImage takes headerImage, and captionText takes actionText rather than progressText or
    // actionTextOne.
    this.logoImage = headerImage;
    this.captionText = actionText;
    // dividerView is set from dividerOne, not from infoDivider.
    this.dividerView = dividerOne;
  }

}
