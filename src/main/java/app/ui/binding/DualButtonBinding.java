/*
 * Abstract data-binding base for a layout with two material buttons and an icon; it has no
 * bindable variables or setters, so it only exposes views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * headerText, bodyText and footerText are accepted but not stored, so those texts cannot be
   * reached through this binding.
   */
  public DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, AppCompatImageView iconView,
      AppCompatTextView headerText, AppCompatTextView bodyText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.iconView = iconView;
  }
}
