package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.DialogListener;

/**
 * Binding for a row of six linear layouts and five texts, bound to a DialogListener item.
 */
public abstract class LinearLayoutsBinding extends ViewDataBinding{
  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout deleteJobLayout;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @Bindable
  public DialogListener callback;

  /**
   * The text arguments carry content names such as titleText and priceText. They are stored under
   * numbered fields, with textFive set to titleText and textThree set to categoryTypeText.
   */
  public LinearLayoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6,
      AppCompatTextView categoryTypeText, AppCompatTextView divider, AppCompatTextView titleText, 
      AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView quantityText, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    // The layout fields are not filled in argument order: layoutFive takes the first layout and
    // deleteJobLayout takes the third.
    this.layoutFive = linearLayout;
    this.layoutFour = linearLayout2;
    this.deleteJobLayout = linearLayout3;
    this.layoutSix = linearLayout4;
    this.layoutThree = linearLayout5;
    this.layoutTwo = linearLayout6;
    this.textFive = titleText;
    this.textFour = subtitleText;
    this.textOne = priceText;
    this.textTwo = quantityText;
    this.textThree = categoryTypeText;    
  }

  /**
   * The item may be null. Subclasses store it in callback and rebind.
   */
  public abstract void setItem(@Nullable DialogListener item);
}
