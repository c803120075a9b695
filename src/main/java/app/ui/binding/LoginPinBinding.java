/*
 * Binding base for a PIN login screen. It holds four PIN indicator images, ten digit key texts
 * from 0 to 9, back, clear and forgot-PIN controls, a message line and a toolbar binding, plus
 * bindable enabled, activity and count variables with abstract setters. Unlike most bindings in
 * this package, the constructor assigns every argument to the field of the same name, in
 * declaration order, after forwarding the root to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.signup.ui.LoginPinActivity;

public abstract class LoginPinBinding extends ViewDataBinding{
  /**
   * Despite the iv prefix, this is a text view, not an image view.
   */
  @NonNull
  public final AppCompatTextView ivForgotPin;
  @NonNull
  public final AppCompatImageView ivPin1;
  @NonNull
  public final AppCompatImageView ivPin2;
  @NonNull
  public final AppCompatImageView ivPin3;
  @NonNull
  public final AppCompatImageView ivPin4;
  @NonNull
  public final AppCompatImageView ivPinBack;
  /**
   * The clear control is a LinearLayout; its label is the separate tvClear text view.
   */
  @NonNull
  public final LinearLayout ivClear;
  /**
   * Container for the four indicator images ivPin1 to ivPin4.
   */
  @NonNull
  public final LinearLayout llPins;
  @NonNull
  public final ToolbarElevationBinding toolbarElevation;
  @NonNull
  public final AppCompatTextView tvClear;
  /**
   * The message line under the pins: right/wrong PIN and the fingerprint errors.
   */
  @NonNull
  public final AppCompatTextView tvError;
  /**
   * Each key text's number matches its digit in the field name, so tvKey0 is the 0 key.
   */
  @NonNull
  public final AppCompatTextView tvKey0;
  @NonNull
  public final AppCompatTextView tvKey1;
  @NonNull
  public final AppCompatTextView tvKey2;
  @NonNull
  public final AppCompatTextView tvKey3;
  @NonNull
  public final AppCompatTextView tvKey4;
  @NonNull
  public final AppCompatTextView tvKey5;
  @NonNull
  public final AppCompatTextView tvKey6;
  @NonNull
  public final AppCompatTextView tvKey7;
  @NonNull
  public final AppCompatTextView tvKey8;
  @NonNull
  public final AppCompatTextView tvKey9;

  /**
   * Boxed Boolean, so null stays distinct from false until setEnabled runs.
   */
  @Bindable
  public Boolean enabled;

  @Bindable
  public LoginPinActivity activity;

  /**
   * Boxed Integer, and setCount accepts null, so code that reads it must handle null before
   * unboxing.
   */
  @Bindable
  public Integer count;

  /**
   * Parameters follow the same order as the fields, so a new view must be added in both places to
   * keep the positions aligned.
   */
  public LoginPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ivForgotPin, AppCompatImageView ivPin1, AppCompatImageView ivPin2,
      AppCompatImageView ivPin3, AppCompatImageView ivPin4, AppCompatImageView ivPinBack,
      LinearLayout ivClear, LinearLayout llPins, ToolbarElevationBinding toolbarElevation,
      AppCompatTextView tvClear, AppCompatTextView tvError, AppCompatTextView tvKey0,
      AppCompatTextView tvKey1, AppCompatTextView tvKey2, AppCompatTextView tvKey3,
      AppCompatTextView tvKey4, AppCompatTextView tvKey5, AppCompatTextView tvKey6,
      AppCompatTextView tvKey7, AppCompatTextView tvKey8, AppCompatTextView tvKey9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivForgotPin = ivForgotPin;
    this.ivPin1 = ivPin1;
    this.ivPin2 = ivPin2;
    this.ivPin3 = ivPin3;
    this.ivPin4 = ivPin4;
    this.ivPinBack = ivPinBack;
    this.ivClear = ivClear;
    this.llPins = llPins;
    this.toolbarElevation = toolbarElevation;
    this.tvClear = tvClear;
    this.tvError = tvError;
    this.tvKey0 = tvKey0;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvKey4 = tvKey4;
    this.tvKey5 = tvKey5;
    this.tvKey6 = tvKey6;
    this.tvKey7 = tvKey7;
    this.tvKey8 = tvKey8;
    this.tvKey9 = tvKey9;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setActivity(@Nullable LoginPinActivity activity);

  public abstract void setCount(@Nullable Integer count);
}
