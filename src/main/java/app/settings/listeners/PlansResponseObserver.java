/*
 * Reacts to the subscription plans API result. Only a response with code 200 and non-null plan
 * data goes further. That path stores the plans in the view model, sets up the WebView, refills
 * the shared SKU list from the plan codes, creates a new BillingClientLifecycle and attaches
 * BillingStateObserver and SubscriptionPlanObserver to its SKU-details and purchase results. Every
 * other result only closes the progress dialog. On the success path the dialog stays open here,
 * and BillingStateObserver closes it once SKU details or an error arrive.
 */
package app.settings.listeners;

import android.app.Application;
import android.app.Dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velrevo.model.Plan;
import com.velrevo.model.PlansData;
import com.velrevo.model.PlansResponse;

import field.service.schedule.management.software.billing.BillingClientLifecycle;
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity;

import app.network.result.ApiResult;
import app.settings.viewmodel.SubscriptionPlanViewModel;
import app.ui.binding.SubscriptionPlanBinding;
import app.util2.LoadingDialogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PlansResponseObserver implements Observer {
	public final SubscriptionPlanActivity plansActivity;

	public PlansResponseObserver(SubscriptionPlanActivity subscriptionPlanActivity) {
		this.plansActivity = subscriptionPlanActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		// i holds whether the response code equals 200.
		int i = 0;
		SubscriptionPlanActivity this$0 = this.plansActivity;
		ApiResult it = (ApiResult) obj;
		int noSource = SubscriptionPlanActivity.NO_SOURCE;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// dialogShowing starts true and is cleared further down when no dialog is showing.
		boolean dialogShowing = true;
		if (it.data != null) {
			PlansResponse plansResponse = (PlansResponse) it.data;
			// Data, a response code of 200 and non-null responseData are checked in turn. Failing
			// any of them drops to the dialog cleanup at the end.
			if ((plansResponse == null ? null : plansResponse.responseCode) != null) {
				PlansResponse plansResponse2 = (PlansResponse) it.data;
				Integer num = plansResponse2 == null ? null : plansResponse2.responseCode;
				i = (num != null && num.intValue() == 200) ? 1 : 0;
				if (i != 0) {
					PlansResponse plansResponse3 = (PlansResponse) it.data;
					if ((plansResponse3 == null ? null : plansResponse3.responseData) != null) {
						SubscriptionPlanViewModel viewModel = this$0.getViewModel();
						PlansResponse plansResponse4 = (PlansResponse) it.data;
						PlansData responseData = plansResponse4 == null ? null : plansResponse4.responseData;
						Intrinsics.checkNotNull(responseData);
						Objects.requireNonNull(viewModel);
						Intrinsics.checkNotNullParameter(responseData, "<set-?>");
						// planData is replaced as a whole, which gives BillingStateObserver a new
						// template with its placeholders still in place.
						viewModel.planData = responseData;
						SubscriptionPlanBinding subscriptionPlanBinding = this$0.binding;
						if (subscriptionPlanBinding == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						subscriptionPlanBinding.webView.setVerticalScrollBarEnabled(false);
						SubscriptionPlanBinding subscriptionPlanBinding2 = this$0.binding;
						if (subscriptionPlanBinding2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						subscriptionPlanBinding2.webView.setHorizontalScrollBarEnabled(false);
						SubscriptionPlanBinding subscriptionPlanBinding3 = this$0.binding;
						if (subscriptionPlanBinding3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						// The client and settings are applied before any content is loaded,
						// because BillingStateObserver loads the template only later.
						subscriptionPlanBinding3.webView.setWebViewClient(new SubscriptionWebViewClient(this$0));
						SubscriptionPlanBinding subscriptionPlanBinding4 = this$0.binding;
						if (subscriptionPlanBinding4 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						// JavaScript is turned on, and scripts may open windows without a user
						// gesture.
						subscriptionPlanBinding4.webView.getSettings().setJavaScriptEnabled(true);
						SubscriptionPlanBinding subscriptionPlanBinding5 = this$0.binding;
						if (subscriptionPlanBinding5 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						subscriptionPlanBinding5.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
						SubscriptionPlanViewModel viewModel2 = this$0.getViewModel();
						Objects.requireNonNull(viewModel2);
						BillingClientLifecycle billingClientLifecycle = BillingClientLifecycle.INSTANCE;
						List<? extends Plan> plans = viewModel2.getPlanData().plans;
						// skuList belongs to the BillingClientLifecycle class rather than to one
						// instance. Clearing it first means a repeated response replaces the codes
						// instead of appending duplicates.
						BillingClientLifecycle.skuList.clear();
						if (plans != null) {
							for (Plan plan : plans) {
								ArrayList<String> arrayList = BillingClientLifecycle.skuList;
								String str = plan.getCode();
								// A plan with no code still adds "", so the list holds exactly one
								// entry per plan.
								if (str == null) {
									str = "";
								}
								arrayList.add(str);
							}
						}
						BillingClientLifecycle billingClientLifecycle2 = BillingClientLifecycle.INSTANCE;
						Application application = viewModel2.getApplication();
						Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
						Intrinsics.checkNotNullParameter(application, "app");
						// A new client is built on every successful response and replaces any
						// earlier one held by the view model.
						viewModel2.billingLifecycle = new BillingClientLifecycle(application);
						BillingClientLifecycle billingClientLifecycle3 = this$0.getViewModel().billingLifecycle;
						if (billingClientLifecycle3 != null) {
							LiveData liveData = billingClientLifecycle3.skuDetailsResult;
							if (liveData != null) {
								// The observers are bound to the activity's lifecycle, so they
								// receive updates only while it is active and are removed when it
								// is destroyed.
								liveData.observe(this$0, new BillingStateObserver(this$0));
							}
						}
						BillingClientLifecycle billingClientLifecycle4 = this$0.getViewModel().billingLifecycle;
						// If the client or its purchase LiveData is missing, the method returns
						// without attaching the purchase observer.
						if (billingClientLifecycle4 == null) {
							return;
						}
						LiveData liveData2 = billingClientLifecycle4.purchaseResult;
						if (liveData2 == null) {
							return;
						}
						liveData2.observe(this$0, new SubscriptionPlanObserver(this$0));
						return;
					}
				}
			}
		}
		// Reached for null data, a missing or non-200 code, or null plan data. The reference is
		// cleared only if the dialog was showing, and no error is shown to the user.
		if (LoadingDialogManager.progressDialog != null) {
			Dialog dialog = LoadingDialogManager.progressDialog;
			if (dialog == null || !dialog.isShowing()) {
				dialogShowing = false;
			}
			if (dialogShowing) {
				Dialog dialog2 = LoadingDialogManager.progressDialog;
				if (dialog2 != null) {
					dialog2.dismiss();
				}
				LoadingDialogManager.progressDialog = null;
			}
		}
	}
}
