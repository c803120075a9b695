package app.settings.listeners;

/**
 * Holds the {@link BillingFragment} it was created for.
 */
public final class ListenerHolder implements BillingFragment.BillingCallback {
    public final BillingFragment target;

    public ListenerHolder(BillingFragment target) {
        this.target = target;
    }
}
