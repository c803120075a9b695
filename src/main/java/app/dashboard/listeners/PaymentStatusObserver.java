/*
 * Renders the dashboard's payment status pager from an observed list of payment status models. The
 * first emission builds the pager adapter, attaches it with a page cache as large as the list and
 * binds the dots indicator. Later emissions reuse that adapter, refill its status list in place
 * and refresh the dots. The heading shows the first model's currency code, and the binding's
 * selected flag records whether any status exists.
 */
package app.dashboard.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.ui.binding.MainScheduleBinding;
import app.payment.click.PaymentStatusPagerAdapter;
import app.model2.PaymentStatusModel;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.widgets.EnhancedWrapContentViewPager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentStatusObserver implements Observer {
    public final DashboardFragment owner;

    @Override
    public final void onChanged(Object o) {
        DashboardFragment dashboardFragment = this.owner;
        List list2 = (List) o;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        ArrayList arrayList = new ArrayList();
        // Copying into a fresh ArrayList gives the label and adapter a list of their own. A null
        // emission throws here.
        arrayList.addAll(list2);
        MainScheduleBinding binding = dashboardFragment.binding;
        // The binding must be set before the first emission, otherwise an uninitialized-property
        // exception is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean hasStatus = true;
        // Example: two models give a heading with the first model's currency code and selected
        // true. An empty list gives an empty code and selected false.
        if (!arrayList.isEmpty()) {
            binding.textNine.setText(dashboardFragment.getString(R.string.lbl_payment_status, ((PaymentStatusModel) arrayList.get(0)).currencyCode));
        } else {
            hasStatus = false;
            binding.textNine.setText(dashboardFragment.getString(R.string.lbl_payment_status, ""));
        }
        binding.setSelected(Boolean.valueOf(hasStatus));
        PaymentStatusPagerAdapter currentAdapter = dashboardFragment.paymentStatusPagerAdapter;
        if (currentAdapter == null) {
            Context requireContext = dashboardFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // The adapter gets an OpenInvoiceListAction built on this fragment as its callback for
            // page clicks.
            PaymentStatusPagerAdapter paymentStatusPagerAdapter = new PaymentStatusPagerAdapter(requireContext, arrayList, new OpenInvoiceListAction(dashboardFragment));
            dashboardFragment.paymentStatusPagerAdapter = paymentStatusPagerAdapter;
            binding.pager.setAdapter(paymentStatusPagerAdapter);
            PaymentStatusPagerAdapter pagerAdapter = dashboardFragment.paymentStatusPagerAdapter;
            if (pagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentStatusPagerAdapter");
                throw null;
            }
            // The page cache equals the page count at creation; for example, 3 models keep all 3
            // pages alive. Later emissions leave this limit as it is.
            binding.pager.setOffscreenPageLimit(pagerAdapter.getCount());
            binding.pager.setClipChildren(false);
            DotsIndicator viewPagerIndicator = binding.dotsIndicator;
            EnhancedWrapContentViewPager enhancedWrapContentViewPager = binding.pager;
            Intrinsics.checkNotNullExpressionValue(enhancedWrapContentViewPager, "binding.viewPager");
            viewPagerIndicator.setViewPager(enhancedWrapContentViewPager);
            // Returning here skips the refresh path, which applies only once the adapter exists.
            return;
        }
        Intrinsics.checkNotNullParameter(arrayList, "list");
        // statusList is cleared and refilled rather than replaced, so the pager keeps the same
        // adapter instance. notifyDataSetChanged afterwards makes it redraw.
        currentAdapter.statusList.clear();
        currentAdapter.statusList.addAll(arrayList);
        binding.dotsIndicator.refreshDots(arrayList.size());
        PaymentStatusPagerAdapter pagerAdapter = dashboardFragment.paymentStatusPagerAdapter;
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentStatusPagerAdapter");
            throw null;
        }
        pagerAdapter.notifyDataSetChanged();
    }

    public PaymentStatusObserver(DashboardFragment dashboardFragment) {
        this.owner = dashboardFragment;
    }
}
