package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import dashboard.viewmodel.DashboardViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only enforces that the emitted value and the view model are non-null; it changes no state.
 */
public final class SelectionObserver implements Observer {
    public final DashboardFragment owner;

    @Override
    public final void onChanged(Object o) {
        DashboardFragment dashboardFragment = this.owner;
        Integer num = (Integer) o;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        DashboardViewModel viewModel = dashboardFragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(num, "it");
        // Unboxing throws on a null value; the result is discarded.
        num.intValue();
        Objects.requireNonNull(viewModel);
    }

    public SelectionObserver(DashboardFragment dashboardFragment) {
        this.owner = dashboardFragment;
    }
}
