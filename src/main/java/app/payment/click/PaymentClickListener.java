/*
 * Click handler for one payment status page that hands that page's currency code to the pager
 * adapter's onCallback.
 */
package app.payment.click;

import android.view.View;

import app.model2.PaymentStatusModel;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentClickListener implements View.OnClickListener {
    public final PaymentStatusPagerAdapter adapter;
    public final PaymentStatusModel paymentBean;

    @Override
    public final void onClick(View view) {
        PaymentStatusPagerAdapter paymentStatusPagerAdapter = this.adapter;
        PaymentStatusModel paymentStatus = this.paymentBean;
        Intrinsics.checkNotNullParameter(paymentStatusPagerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(paymentStatus, "$paymentBean");
        // The model is captured when the listener is built, so a click reports that model's code
        // even after statusList is refilled. onCallback must be set.
        paymentStatusPagerAdapter.onCallback.invoke(paymentStatus.currencyCode);
    }

    public PaymentClickListener(PaymentStatusPagerAdapter paymentStatusPagerAdapter, PaymentStatusModel paymentStatus) {
        this.adapter = paymentStatusPagerAdapter;
        this.paymentBean = paymentStatus;
    }
}
