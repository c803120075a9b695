/*
 * Copies each job-with-customer model emitted by a LiveData into the signature screen's view
 * model, replacing whatever was stored before; a null emission clears the stored model.
 */
package app.job.callbacks;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.SignatureActivity;

import androidx.lifecycle.Observer;

public final class SignatureModelObserver implements Observer {
    public final SignatureActivity activity;

    public SignatureModelObserver(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        SignatureActivity activity = this.activity;
        JobWithCustomerModel model = (JobWithCustomerModel) obj;
        activity.getViewModel().jobWithCustomer = model;
    }
}
