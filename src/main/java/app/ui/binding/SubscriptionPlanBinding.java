/*
 * Holds three text views and a WebView of a subscription plan screen, and declares plan and
 * planModel variables through abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.settings.viewmodel.SubscriptionPlanViewModel;
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity;

public abstract class SubscriptionPlanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView backText;

  @NonNull
  public final AppCompatTextView privacyText;

  @NonNull
  public final AppCompatTextView planText;

  @NonNull
  public final WebView webView;

  /**
   * This field is typed as the PlanActionListener interface nested in SubscriptionPlanActivity.
   */
  public SubscriptionPlanActivity.PlanActionListener planListener;

  /**
   * The arguments are stored under new names: planName as backText, planPrice as privacyText,
   * planDescription as planText and termsWebView as webView.
   */
  public SubscriptionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appBarRoot, View includedLayout, AppCompatTextView planName,
      AppCompatTextView planPrice, AppCompatTextView planDescription, WebView termsWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = planName;
    this.privacyText = planPrice;
    this.planText = planDescription;
    this.webView = termsWebView;
  }

  public abstract void setPlan(@Nullable SubscriptionPlanActivity.PlanActionListener plan);

  public abstract void setPlanModel(@Nullable SubscriptionPlanViewModel planModel);
}
