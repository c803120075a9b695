/*
 * Abstract data-binding base for one labelled input row: the label, edit text and helper text are
 * kept as final fields, and the text, hint and form view model arrive as @Bindable values through
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.form.FormViewModel;

public abstract class FormFieldBinding extends ViewDataBinding {

  /**
   * Plain String variables, null until their setters run.
   */
  @Bindable
  public String mText;

  @Bindable
  public FormViewModel mViewModel;

  @Bindable
  public String mHint;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatEditText inputField;

  /**
   * Marked nullable, unlike the other views, so check it before use.
   */
  @Nullable
  public final LinearLayout main;

  @NonNull
  public final AppCompatTextView helperText;

  public FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelText, AppCompatEditText inputField, LinearLayout main,
      AppCompatTextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.inputField = inputField;
    this.main = main;
    this.helperText = helperText;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setViewModel(@Nullable FormViewModel viewModel);

  public abstract void setHint(@Nullable String hint);
}
