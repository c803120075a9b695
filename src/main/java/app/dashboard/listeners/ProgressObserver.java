package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import dashboard.viewmodel.SetupViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only enforces that the emitted value and the view model are non-null; it changes no state.
 */
public final class ProgressObserver implements Observer {
    public final AccountSetupFragment owner;

    @Override
    public final void onChanged(Object o) {
        AccountSetupFragment accountSetupFragment = this.owner;
        Integer num = (Integer) o;
        AccountSetupFragment.Companion companion = AccountSetupFragment.Companion;
        Intrinsics.checkNotNullParameter(accountSetupFragment, "this$0");
        SetupViewModel accountSetupViewModel = accountSetupFragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(num, "it");
        // Unboxing throws on a null value; the result is discarded.
        num.intValue();
        Objects.requireNonNull(accountSetupViewModel);
    }

    public ProgressObserver(AccountSetupFragment accountSetupFragment) {
        this.owner = accountSetupFragment;
    }
}
