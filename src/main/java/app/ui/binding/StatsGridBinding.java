/*
 * Abstract data-binding base for a grid of five stat cards with a title and value texts; a
 * priority filter listener and a count are @Bindable and set through abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listeners.PriorityFilterListener;

public abstract class StatsGridBinding extends ViewDataBinding {

  @Bindable
  public PriorityFilterListener mViewModel;

  /**
   * Boxed Integer, so it is null, not zero, until setCount runs.
   */
  @Bindable
  public Integer mCount;

  /**
   * Four of the five cards and valueFive are nullable, so only thirdCard, titleText and the first
   * four values can be used without a null check.
   */
  @Nullable
  public final FrameLayout firstCard;

  @Nullable
  public final FrameLayout fourthCard;

  @Nullable
  public final FrameLayout secondCard;

  @NonNull
  public final FrameLayout thirdCard;

  @Nullable
  public final FrameLayout fifthCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final AppCompatTextView valueFour;

  @Nullable
  public final AppCompatTextView valueFive;

  /**
   * Eighteen view arguments come in and eleven are stored: fifthValue, fifthText, fourthText,
   * secondText, thirdText, firstText and fourthValue are dropped. The five cards are taken in
   * first-to-fifth order even though the fields are declared in another order.
   */
  public StatsGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout firstCard, FrameLayout secondCard, FrameLayout thirdCard, FrameLayout fourthCard,
      FrameLayout fifthCard, AppCompatTextView fifthValue, AppCompatTextView fifthText,
      AppCompatTextView titleText, AppCompatTextView fourthText, AppCompatTextView valueOne,
      AppCompatTextView secondText, AppCompatTextView valueTwo, AppCompatTextView thirdText,
      AppCompatTextView valueThree, AppCompatTextView firstText, AppCompatTextView valueFour,
      AppCompatTextView fourthValue, AppCompatTextView valueFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.fourthCard = fourthCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fifthCard = fifthCard;
    this.titleText = titleText;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
  }

  public abstract void setViewModel(@Nullable PriorityFilterListener viewModel);

  public abstract void setCount(@Nullable Integer count);
}
