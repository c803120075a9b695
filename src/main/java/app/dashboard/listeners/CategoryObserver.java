/*
 * Reacts to a category API result on the home screen. It starts CategorySyncCoroutine in the
 * activity's lifecycle scope only when the response code is 200 and the flag given at construction
 * is set. The coroutine is cancelled with that scope when the activity is destroyed.
 */
package app.dashboard.listeners;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.velrevo.model.CategoryResponse;

import app.network.result.ApiResult;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;


public final class CategoryObserver implements Observer {
    /**
     * Fixed per instance; when false, even a successful response starts nothing.
     */
    public final boolean enabled;
    public final HomeActivity activity;

    public CategoryObserver(boolean z, HomeActivity homeActivity) {
        this.enabled = z;
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z = this.enabled;
        HomeActivity homeActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        HomeActivity.Companion companion = HomeActivity.Companion;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // A result without data, such as a failed call, is ignored here and nothing is shown to
        // the user.
        if (apiResult.data != null) {
            Integer responseCode = ((CategoryResponse) apiResult.data).responseCode;
            boolean z2 = false;
            // Only an exact 200 counts; a missing code is treated as failure.
            if (responseCode != null && responseCode.intValue() == 200) {
                z2 = true;
            }
            if (z2 && z) {
                // Launches the follow-up work in the activity's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategorySyncCoroutine(homeActivity, null));
            }
        }
    }
}
