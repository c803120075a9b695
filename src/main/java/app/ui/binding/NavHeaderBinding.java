/*
 * Holds the avatar and the name, email and role texts of a navigation header, and declares user
 * and activity variables whose abstract setters a concrete subclass supplies.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import dashboard.viewmodel.HomeViewModel;
import field.service.schedule.management.software.dashboard.ui.HomeActivity;

public abstract class NavHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView roleText;

  /**
   * The user variable is typed as HomeViewModel, and the activity variable below is typed as
   * HomeActivity.
   */
  public HomeViewModel mUser;

  public HomeActivity mActivity;

  /**
   * The four views are stored in argument order in the fields of the same names.
   */
  public NavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, AppCompatTextView nameText, AppCompatTextView emailText,
      AppCompatTextView roleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.emailText = emailText;
    this.roleText = roleText;
  }

  public abstract void setUser(@Nullable HomeViewModel user);

  public abstract void setActivity(@Nullable HomeActivity activity);
}
