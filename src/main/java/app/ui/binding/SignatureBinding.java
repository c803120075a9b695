/*
 * Binding base for a signature capture screen. It holds a save button, a back icon, a container
 * and a SignaturePad, two text views and a toolbar, with bindable count and activity variables set
 * through abstract setters. The constructor drops the header TextView argument, and it crosses the
 * two text arguments between fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;

import field.service.schedule.management.software.job.ui.SignatureActivity;

public abstract class SignatureBinding extends ViewDataBinding{
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout signatureContainer;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Boxed Integer, and setCount accepts null.
   */
  @Bindable
  public Integer mCount;

  @Bindable
  public SignatureActivity mActivity;

  public SignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, AppCompatImageView backIcon, LinearLayout linearLayout,
      SignaturePad signaturePad, TextView header, AppCompatTextView subtitleText, Toolbar toolbar2,
      AppCompatTextView titleText) {
    // The TextView header argument is not stored; no field has the plain TextView type.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = button;
    this.backIcon = backIcon;
    this.signatureContainer = linearLayout;
    this.signaturePad = signaturePad;
    // titleText is filled from the subtitleText argument, and the subtitleText field from the
    // titleText argument, so a field holds the view passed under the other name.
    this.titleText = subtitleText;
    this.toolbar = toolbar2;
    this.subtitleText = titleText;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setActivity(@Nullable SignatureActivity activity);
}
