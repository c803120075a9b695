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

/**
 * Data-binding base for the PIN login screen. Its count value is bindable alongside the enabled
 * flag and the activity.
 */
public abstract class LoginPinBinding extends ViewDataBinding{
  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final ImageToolbarBinding2 toolbarBinding;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatTextView textEleven;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textNine;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textTen;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  @Bindable
  public Boolean mEnabled;

  @Bindable
  public LoginPinActivity mActivity;

  @Bindable
  public Integer mCount;

  /**
   * Image and text views arrive in generated id order, and each is stored under a role field by
   * argument name.
   */
  public LoginPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView, AppCompatImageView imageView, AppCompatImageView imageView3,
      AppCompatImageView imageView4, AppCompatImageView imageView2, AppCompatImageView imageView5,
      LinearLayout layoutOne, LinearLayout layoutTwo, ImageToolbarBinding2 toolbarBinding,
      AppCompatTextView textView9, AppCompatTextView textView12, AppCompatTextView textView3,
      AppCompatTextView textView2, AppCompatTextView textView7, AppCompatTextView textView10,
      AppCompatTextView textView8, AppCompatTextView textView6, AppCompatTextView textView4,
      AppCompatTextView textView5, AppCompatTextView textView11, AppCompatTextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    // Icons are not in numeric order: iconTwo takes imageView and iconOne takes imageView2.
    this.iconFour = imageView3;
    this.iconOne = imageView2;
    this.iconThree = imageView4;
    this.iconTwo = imageView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.toolbarBinding = toolbarBinding;
    // Text mapping example: textOne takes textView12, textTwo takes textView11 and textTen takes
    // textView2.
    this.textEight = textView3;
    this.textEleven = textView5;
    this.textFive = textView8;
    this.textFour = textView7;
    this.textNine = textView6;
    this.textOne = textView12;
    this.textSeven = textView4;
    this.textSix = textView13;
    this.textTen = textView2;
    this.textThree = textView10;
    this.textTwo = textView11;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setActivity(@Nullable LoginPinActivity activity);

  /**
   * Count is boxed, so it may be null until the activity sets it.
   */
  public abstract void setCount(@Nullable Integer count);
}
