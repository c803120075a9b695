package app.job.callbacks;

import field.service.schedule.management.software.job.ui.CreateJobActivity;
import app.job.viewmodel.CreateJobCurrencyLookup;
import app.job.viewmodel.CreateJobViewModel;
import h.u.f0;
import p.c0.w.b.x0.n.n1.v_2;
import p.y.c.j_2;

import java.util.Objects;

/**
 * When a currency code is emitted, it starts an asynchronous currency lookup on the create-job
 * view model. Null values are ignored.
 */
public final class CreateJobCurrencyObserver implements f0 {
    public final CreateJobActivity activity;

    public CreateJobCurrencyObserver(CreateJobActivity createJobActivity) {
        this.activity = createJobActivity;
    }

    @Override // h.u.f0
    public final void onChanged(Object obj) {
        CreateJobActivity this$0 = this.activity;
        CreateJobActivity.Companion companion = CreateJobActivity.companion;
        j_2.g(this$0, "this$0");
        if (((String) obj) != null) {
            CreateJobViewModel viewModel = this$0.getViewModel();
            String currencyCode = (String) obj;
            Objects.requireNonNull(viewModel);
            j_2.g(currencyCode, "currencyCode");
            // Launch the currency lookup in the view model's coroutine scope
            v_2.z1(h.r.a.n(viewModel), null, null, new CreateJobCurrencyLookup(currencyCode, viewModel, null), 3, null);
        }
    }
}
