/*
 * Reacts to each new currency code from observed live data by launching a coroutine in the
 * create-job view model's scope, which runs CreateJobCurrencyLookupKt.getCurrencyBeanByCode for
 * that code. Because the coroutine runs in that view model's scope rather than the activity's, it
 * is cancelled when the view model is cleared.
 */
package app.job.callbacks;

import field.service.schedule.management.software.job.ui.CreateJobActivity;
import app.job.viewmodel.CreateJobCurrencyLookupKt;
import app.job.viewmodel.CreateJobViewModel;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class CreateJobCurrencyObserver implements Observer {
    public final CreateJobActivity activity;

    public CreateJobCurrencyObserver(CreateJobActivity createJobActivity) {
        this.activity = createJobActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        CreateJobActivity this$0 = this.activity;
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null code is ignored and no coroutine is launched for it.
        if (((String) obj) != null) {
            CreateJobViewModel viewModel = this$0.getViewModel();
            String currencyCode = (String) obj;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
            // Launch the currency lookup in the view model's coroutine scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CreateJobCurrencyLookupKt.getCurrencyBeanByCode(viewModel, currencyCode, continuation));
        }
    }
}
