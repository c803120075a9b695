/*
 * A shared, stateless LiveData observer whose single instance discards every value it receives.
 */
package app.signup.callbacks;

import androidx.lifecycle.Observer;

public final class NoOpObserver implements Observer {
    public static final NoOpObserver instance = new NoOpObserver();

    @Override
    public final void onChanged(Object value) {
        // Ignores the result.
    }
}
