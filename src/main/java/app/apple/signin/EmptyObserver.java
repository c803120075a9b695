package app.apple.signin;

import field.service.schedule.management.software.login.ui.LoginActivity;

import h.u.f0;

import app.network.result.ApiResult;

/**
 * Observer that ignores every value; the single shared instance can be used wherever an observer
 * is required.
 */
public final class EmptyObserver implements f0 {
    public static final EmptyObserver instance = new EmptyObserver();

    @Override // h.u.f0
    public final void onChanged(Object value) {
        ApiResult apiResult = (ApiResult) value;
        LoginActivity.Companion companion = LoginActivity.Companion2;
    }
}
