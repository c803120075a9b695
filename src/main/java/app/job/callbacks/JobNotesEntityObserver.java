/*
 * Loads a job entity into the JobNotesActivity view model and redraws the notes list. The notes
 * text goes to the customer-id LiveData, the images are parsed into items along with a customer
 * id, one null item is appended, and the whole adapter is refreshed.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.JobNotesActivityBinding;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.ui.JobNotesActivity;
import kotlin.jvm.internal.Intrinsics;

public final class JobNotesEntityObserver implements Observer {
    public final JobNotesActivity activity;

    public JobNotesEntityObserver(JobNotesActivity jobNotesActivity) {
        this.activity = jobNotesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        JobNotesActivity jobNotesActivity = this.activity;
        // A null entity throws NullPointerException at the first field read.
        JobEntity jobEntity = (JobEntity) obj;
        Intrinsics.checkNotNullParameter(jobNotesActivity, "this$0");
        jobNotesActivity.getViewModel().getCustomerIdData().setValue(jobEntity.notes);
        // The customer id comes from the "customer_id" intent extra, falling back to the view
        // model's own id when the extra is absent.
        jobNotesActivity.getViewModel().parseItems(jobEntity.jobsImages, jobNotesActivity.getIntent().getIntExtra("customer_id", jobNotesActivity.getViewModel().getCustomerId()));
        // The appended null becomes the last element the adapter sees, after all parsed items.
        jobNotesActivity.getViewModel().getItems().add(null);
        JobNotesActivityBinding binding = jobNotesActivity.binding;
        if (binding != null) {
            RecyclerView.Adapter adapter = binding.notesList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // Fires when the observer runs before the activity has set its binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
