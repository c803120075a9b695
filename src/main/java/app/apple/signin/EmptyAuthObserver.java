/*
 * Observer whose onChanged only casts its value to ApiResult and does nothing more; the shared
 * INSTANCE lets a LiveData be observed without handling values.
 */
package app.apple.signin;

import field.service.schedule.management.software.login.ui.WelcomeScreenActivity;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;

public final class EmptyAuthObserver implements Observer {
    public static final EmptyAuthObserver INSTANCE = new EmptyAuthObserver();

    @Override
    public final void onChanged(Object t){
        ApiResult apiResult = (ApiResult) t;
        WelcomeScreenActivity.Companion companion1 = WelcomeScreenActivity.Companion;
    }

}
