/*
 * Observer that takes an ApiResult and does nothing with it, for places that must observe a result
 * but need no reaction.
 */
package app.apple.signin;

import field.service.schedule.management.software.login.ui.LoginActivity;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;

public final class EmptyObserver implements Observer {
    /**
     * Shared stateless instance.
     */
    public static final EmptyObserver instance = new EmptyObserver();

    @Override // Observer
    public final void onChanged(Object value) {
        ApiResult apiResult = (ApiResult) value;
        LoginActivity.Companion companion = LoginActivity.Companion;
    }
}
