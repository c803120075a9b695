package app.apple.signin;

import field.service.schedule.management.software.login.ui.WelcomeScreenActivity;

import h.u.f0;

import app.network.result.ApiResult;

public final class EmptyAuthObserver implements f0 {
    public static final EmptyAuthObserver INSTANCE = new EmptyAuthObserver();

    @Override
    public final void onChanged(Object t){
        ApiResult apiResult = (ApiResult) t;
        WelcomeScreenActivity.Companion companion1 = WelcomeScreenActivity.companion;
    }

}
