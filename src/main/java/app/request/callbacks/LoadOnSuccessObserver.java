/*
 * Starts loadCreateRequest in the create-request activity's lifecycle scope whenever the observed
 * Integer equals 1. Null and every other value are ignored.
 */
package app.request.callbacks;

import field.service.schedule.management.software.request.ui.CreateRequestActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LoadOnSuccessObserver implements Observer {
    public final CreateRequestActivity activity;

    @Override
    public final void onChanged(Object T) {
        CreateRequestActivity this_observerResult = this.activity;
        Integer it = (Integer) T;
        CreateRequestActivity.Companion companion = CreateRequestActivity.Companion;
        Intrinsics.checkNotNullParameter(this_observerResult, "this$0");
        if (it != null && it.intValue() == 1) {
            // The check runs on each change, so every emission of 1 launches another coroutine.
            // Each coroutine is cancelled with the activity's lifecycle scope.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this_observerResult), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CreateRequestLoadCoroutineKt.loadCreateRequest(this_observerResult, continuation));
        }
    }

    public LoadOnSuccessObserver(CreateRequestActivity createRequestActivity) {
        this.activity = createRequestActivity;
    }
}
