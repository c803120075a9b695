/*
 * Refreshes the job notes screen each time the observed job changes. It copies the job's notes
 * into the view model and uses the Analytics show and hide helpers to pick between the header text
 * and the note input. It then has the view model parse the job's images into its item list and, in
 * the same way, picks between the date text and the notes list. Finally it tells the list adapter
 * that its whole data set changed.
 */
package app.job.callbacks;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.Analytics;

import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.ui.JobNotesActivity;

public final class JobNotesObserver implements Observer {
   public final JobNotesActivity activity;

   public JobNotesObserver(JobNotesActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object t) {
      JobEntity job = (JobEntity) t;
      this.activity.getViewModel().getCustomerIdData().setValue(job.notes);
      // TextUtils.isEmpty treats both null and empty notes as empty.
      if (TextUtils.isEmpty(job.notes)) {
         AppCompatTextView noNotesText = this.activity.binding.headerText;
         Analytics.show(noNotesText);

         AppCompatEditText notesInput = this.activity.binding.noteInput;
         Analytics.hide(notesInput);
      } else {
         AppCompatTextView noNotesText = this.activity.binding.headerText;
         Analytics.hide(noNotesText);

         AppCompatEditText notesInput = this.activity.binding.noteInput;
         Analytics.show(notesInput);
      }

      // The customer id comes from the launching intent's customer_id extra. When that extra is
      // absent, the view model's own id is used.
      this.activity.getViewModel().parseItems(job.jobsImages,
              this.activity.getIntent().getIntExtra("customer_id", this.activity.getViewModel().getCustomerId()));
      // This check must run after parseItems, so that the visibility matches the freshly parsed
      // list.
      if (this.activity.getViewModel().getItems().isEmpty()) {
         AppCompatTextView noPhotosText = this.activity.binding.dateText;
         Analytics.show(noPhotosText);

         RecyclerView photoList = this.activity.binding.notesList;
         Analytics.hide(photoList);
      } else {
         AppCompatTextView noPhotosText = this.activity.binding.dateText;
         Analytics.hide(noPhotosText);

         RecyclerView photoList = this.activity.binding.notesList;
         Analytics.show(photoList);
      }

      RecyclerView.Adapter adapter = this.activity.binding.notesList.getAdapter();
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }
   }
}
