/*
 * Fills the subscription page's HTML template with store prices when billing SKU details arrive,
 * then shows it in the activity's WebView. On a success state it makes two passes over the SKU
 * map. The first pass swaps each "{{price_KEY}}" placeholder for the store's formatted price. The
 * second swaps "{{price12_KEY}}" for a per-month figure built from the micros amount and a
 * currency symbol looked up in the view model's currency list. Success and error both close the
 * shared progress dialog held in LoadingDialogManager, and error also offers a retry dialog.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.velrevo.model.PlansData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CurrencyEntity;
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity;

import field.service.schedule.management.software.billing.model.BillingState2;
import app.ui.binding.SubscriptionPlanBinding;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class BillingStateObserver implements Observer {
	public final SubscriptionPlanActivity plansActivity;

	public BillingStateObserver(SubscriptionPlanActivity subscriptionPlanActivity) {
		this.plansActivity = subscriptionPlanActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		// i serves as a flag that the progress dialog is showing; it only ever moves from 0 to 1.
		int i = 0;
		CurrencyEntity currencyEntity;
		SubscriptionPlanActivity this$0 = this.plansActivity;
		BillingState2 billingState = (BillingState2) obj;
		int noSource = SubscriptionPlanActivity.NO_SOURCE;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		boolean isSuccess = billingState instanceof BillingState2.BillingStateSuccess;
		if (isSuccess) {
			BillingState2.BillingStateSuccess billingStateSuccess = (BillingState2.BillingStateSuccess) billingState;
			for (Map.Entry<String, SkuDetails> skuDetailsEntry : billingStateSuccess.skuDetailsMap.entrySet()) {
				String skuAmountMonth = skuDetailsEntry.getKey();
				SkuDetails skuDetails = skuDetailsEntry.getValue();
				PlansData planData = this$0.getViewModel().getPlanData();
				String template = this$0.getViewModel().getPlanData().subscriptionTemplate;
				String updatedTemplate;
				if (template == null) {
					updatedTemplate = null;
				} else {
					// For key K the placeholder is "{{price_K}}". The replace is case-sensitive
					// (ignoreCase false) and swaps every occurrence, and a missing store price is
					// written as "0.0".
					String placeholder = CommonUtils.concatThreeStrings("{{price_", skuAmountMonth, "}}");
					String price = skuDetails.getPrice();
					if (price == null) {
						price = "0.0";
					}
					updatedTemplate = StringsKt.replace(template, placeholder, price, false);
				}
				// The template is rewritten in place on the view model's PlansData, so each entry
				// works on the previous entry's result. Once this runs the placeholders are gone,
				// so a later success emission changes nothing unless planData has been replaced in
				// the meantime.
				planData.subscriptionTemplate = updatedTemplate;
			}
			// Find the currency whose code matches the first SKU's currency code
			Iterator<CurrencyEntity> it = this$0.getViewModel().currencies.iterator();
			while (true) {
				if (!it.hasNext()) {
					currencyEntity = null;
					break;
				}
				CurrencyEntity currencyEntity2 = it.next();
				String currencyDb = currencyEntity2.currency;
				// The first map value is read again on every iteration, and the match ignores
				// case. If the map is empty or no currency matches, currencyEntity stays null.
				SkuDetails firstSkuDetails = CollectionsKt.firstOrNull(billingStateSuccess.skuDetailsMap.values());
				if (StringsKt.equals(currencyDb, firstSkuDetails == null ? null : firstSkuDetails.getPriceCurrencyCode(), true)) {
					currencyEntity = currencyEntity2;
					break;
				}
			}
			for (Map.Entry<String, SkuDetails> skuDetailsEntry2 : billingStateSuccess.skuDetailsMap.entrySet()) {
				String first = skuDetailsEntry2.getKey();
				// Micros are millionths of the currency unit, and dividing by 12 gives a monthly
				// share. For example, 119990000 micros gives 119.99 / 12 ≈ 9.999, which "%.2f"
				// prints as "10.00".
				float skuPrice = skuDetailsEntry2.getValue().getPriceAmountMicros() / 1000000f / 12f;
				PlansData planData = this$0.getViewModel().getPlanData();
				String template = this$0.getViewModel().getPlanData().subscriptionTemplate;
				String monthlyPriceTemplate;
				if (template == null) {
					monthlyPriceTemplate = null;
				} else {
					String placeholder = CommonUtils.concatThreeStrings("{{price12_", first, "}}");
					// The currency symbol is joined in front of the "%.2f" pattern, and Locale.US
					// keeps the decimal separator as "." whatever the device locale is.
					String formattedPrice = String.format(Locale.US, Intrinsics.stringPlus(currencyEntity == null ? null : currencyEntity.currencySymbol, "%.2f"), Arrays.copyOf(new Object[]{Float.valueOf(skuPrice)}, 1));
					Intrinsics.checkNotNullExpressionValue(formattedPrice, "format(locale, format, *args)");
					monthlyPriceTemplate = StringsKt.replace(template, placeholder, formattedPrice, false);
				}
				planData.subscriptionTemplate = monthlyPriceTemplate;
			}
			SubscriptionPlanBinding subscriptionPlanBinding = this$0.binding;
			// binding is a late-initialised property. When it is unset, the helper throws
			// UninitializedPropertyAccessException, so the throw that follows is never reached.
			if (subscriptionPlanBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			WebView webView = subscriptionPlanBinding.webView;
			String str = this$0.getViewModel().getPlanData().subscriptionTemplate;
			// A null template loads an empty page, and a null base URL makes the WebView treat the
			// content as coming from about:blank.
			webView.loadDataWithBaseURL(null, str == null ? "" : str, "text/html", "UTF-8", null);
			// The dialog is dismissed and the shared reference cleared only while it is showing; a
			// dialog that exists but is hidden keeps its reference.
			if (LoadingDialogManager.progressDialog != null) {
				Dialog dialog = LoadingDialogManager.progressDialog;
				if (dialog != null && dialog.isShowing()) {
					i = 1;
				}
				if (i != 0) {
					Dialog dialog2 = LoadingDialogManager.progressDialog;
					if (dialog2 != null) {
						dialog2.dismiss();
					}
					LoadingDialogManager.progressDialog = null;
					return;
				}
				return;
			}
			return;
		}
		// The idle state ends up here. The areEqual result is discarded, so idle leaves both the
		// page and the dialog untouched.
		if (!(billingState instanceof BillingState2.BillingStateError)) {
			Intrinsics.areEqual(billingState, BillingState2.BillingStateIdle.INSTANCE);
		} else {
			if (LoadingDialogManager.progressDialog != null) {
				Dialog dialog3 = LoadingDialogManager.progressDialog;
				if (dialog3 != null && dialog3.isShowing()) {
					i = 1;
				}
				if (i != 0) {
					Dialog dialog4 = LoadingDialogManager.progressDialog;
					if (dialog4 != null) {
						dialog4.dismiss();
					}
					LoadingDialogManager.progressDialog = null;
				}
			}
			// The progress dialog is closed before the retry prompt with the generic error text
			// appears. What retrying does is up to SubscriptionPlanDisconnectCallback.
			AppUtils.INSTANCE.showRetryDialog(this$0, this$0.getString(R.string.msg_some_error), new SubscriptionPlanDisconnectCallback(this$0));
		}
	}
}
