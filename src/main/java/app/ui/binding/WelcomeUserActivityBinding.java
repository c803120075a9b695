/*
 * Abstract binding for a welcome screen with two cards, an icon and a title text. A setup view
 * model, a count and the owning activity are @Bindable values, set through abstract setters that a
 * concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import dashboard.viewmodel.SetupViewModel;
import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity;

abstract public class WelcomeUserActivityBinding extends ViewDataBinding {

  /**
   * cardLeft and cardRight are both MaterialCardView, so swapped constructor arguments compile but
   * exchange the two cards.
   */
  @NonNull public final MaterialCardView cardLeft;
  @NonNull public final MaterialCardView cardRight;
  @NonNull public final AppCompatImageView icon;
  @NonNull public final AppCompatTextView titleText;

  @Bindable
  public SetupViewModel dashboard;

  /**
   * count is a boxed Integer and may be null, so code reading it must check before unboxing.
   */
  @Bindable
  public Integer count;

  @Bindable
  public WelcomeUserActivity activity;

  public WelcomeUserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardLeft, MaterialCardView cardRight, AppCompatImageView setupImage,
      AppCompatTextView setupDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    // icon holds the view passed as setupImage, and titleText holds setupDescription.
    this.icon = setupImage;
    this.titleText = setupDescription;
  }

  public abstract void setDashboard(@Nullable SetupViewModel dashboard);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setActivity(@Nullable WelcomeUserActivity activity);

}
