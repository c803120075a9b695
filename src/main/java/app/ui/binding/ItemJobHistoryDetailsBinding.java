package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.utils.StackImageView;

/**
 * Binding with no view fields or variables; every view argument only fills out the constructor
 * signature.
 */
public abstract class ItemJobHistoryDetailsBinding extends ViewDataBinding {
  public ItemJobHistoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnShowText, AppCompatImageView helpIcon,
      AppCompatImageView helpIcon2, AppCompatImageView helpIcon3, AppCompatImageView helpIcon4,
      AppCompatImageView helpIcon5, AppCompatImageView helpIcon6, AppCompatImageView helpIcon7,
      AppCompatImageView helpIcon8, View itemCard, View itemCard2,
      LinearLayout layoutIcons, LinearLayout linearLayout8, StackImageView svBottom,
      AppCompatTextView tvAdditionalService, AppCompatTextView tvAppliedDiscount,
      AppCompatTextView tvAppliedDiscountLabel, AppCompatTextView tvSubtotal,
      AppCompatTextView tvTax, AppCompatTextView tvTaxLabel, AppCompatTextView tvTitle) {
    // The only work is initialising the base class, so no view passed in is reachable from this
    // object.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
