/*
 * Holds a country code picker, a numeric phone field and their container, and declares two
 * bindable variables, country and phone, with abstract setters that a concrete subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import app.form.FormViewModel;
import app.settings.JobInvoiceContract;
import field.service.schedule.management.software.widgets.NumericEditText;

public abstract class CountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final NumericEditText phoneField;

  @NonNull
  public final LinearLayout phoneContainer;

  /**
   * The country variable is typed as FormViewModel, while the phone variable below is typed as
   * JobInvoiceContract.
   */
  public FormViewModel mCountry;

  public JobInvoiceContract mPhone;

  /**
   * The three views are stored in argument order, and _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  public CountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker countryCodePicker, NumericEditText phoneField, LinearLayout phoneContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodePicker = countryCodePicker;
    this.phoneField = phoneField;
    this.phoneContainer = phoneContainer;
  }

  public abstract void setCountry(@Nullable FormViewModel country);

  public abstract void setPhone(@Nullable JobInvoiceContract phone);
}
