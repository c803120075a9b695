/*
 * Binding base for a user profile details screen. It holds a header frame, back and menu icons, a
 * nested network binding, a toolbar, a title and five profile text fields, plus bindable activity
 * and ProfileViewModel variables with abstract setters. The constructor assigns the profile text
 * fields from arguments whose names do not match the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.ProfileViewModel;
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;

public abstract class UserProfileDetailsBinding extends ViewDataBinding{
  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final NetworkConnectionBinding networkConnection;

  @NonNull
  public final AppCompatTextView tvFullName;

  @NonNull
  public final AppCompatTextView tvBusiness;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvEmailValue;

  @NonNull
  public final AppCompatTextView tvPhoneValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  public UserProfileDetailsActivity mActivity;

  @Bindable
  public ProfileViewModel mProfile;

  /**
   * The argument order differs from the field declaration order. The fields are matched by the
   * assignments below, not by name.
   */
  public UserProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView imageView, AppCompatImageView menuIcon2,
      NetworkConnectionBinding networkConnection2, AppCompatTextView titleText2,
      Toolbar toolbar2, AppCompatTextView nameText2, AppCompatTextView emailText2,
      AppCompatTextView phoneText2, AppCompatTextView addressText2, AppCompatTextView textView5,
      AppCompatTextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerFrame = container;
    this.backIcon = imageView;
    this.menuIcon = menuIcon2;
    this.networkConnection = networkConnection2;
    this.titleText = titleText2;
    this.toolbar = toolbar2;
    // tvAddress takes nameText2, tvBusiness takes emailText2, tvEmailValue takes phoneText2 and
    // tvFullName takes addressText2, so each field holds the view passed under another name.
    this.tvAddress = nameText2;
    this.tvBusiness = emailText2;
    this.tvEmailValue = phoneText2;
    this.tvFullName = addressText2;
    // tvPhoneValue takes textView6; textView5 is accepted but not kept.
    this.tvPhoneValue = textView6;
  }

  public abstract void setActivity(@Nullable UserProfileDetailsActivity activity);

  /**
   * Its parameter type matches mProfile, the bindable field this setter corresponds to.
   */
  public abstract void setProfile(@Nullable ProfileViewModel profile);
}
