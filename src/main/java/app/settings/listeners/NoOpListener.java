package app.settings.listeners;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Listener that ignores every update it receives.
 */
public final class NoOpListener implements PurchasesUpdatedListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    /**
     * Ignores the update; only the first argument is checked for null.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult p0, List list) {
        // The first argument must not be null; the list is not checked or used.
        Intrinsics.checkNotNullParameter(p0, "p0");
    }
}
