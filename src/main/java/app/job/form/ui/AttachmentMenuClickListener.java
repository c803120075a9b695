/*
 * Click handler that opens the activity's action sheet with one option, the localized
 * view-attachment label with the attachment icon. Whatever is picked is handed to an
 * AttachmentOpenHandler bound to the same activity and attachment text view.
 */
package app.job.form.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.job.form.model.JobFormOptionModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentMenuClickListener implements View.OnClickListener {
    public final ViewJobFormActivity activity;
    public final AppCompatTextView textViewAttachment;

    @Override
    public final void onClick(View view) {
        ViewJobFormActivity viewJobFormActivity = this.activity;
        AppCompatTextView appCompatTextView = this.textViewAttachment;
        Intrinsics.checkNotNullParameter(viewJobFormActivity, "this$0");
        Intrinsics.checkNotNullParameter(appCompatTextView, "$textViewAttachment");
        // A new list is built on every click, so the sheet shows only this single entry each time.
        ArrayList<JobFormOptionModel> arrayList = new ArrayList<>();
        String string = viewJobFormActivity.getString(R.string.lbl_view_attachment);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_view_attachment)");
        arrayList.add(new JobFormOptionModel(string, R.drawable.icn_attachment, 0));
        viewJobFormActivity.showActionSheet(arrayList, new AttachmentOpenHandler(viewJobFormActivity, appCompatTextView));
    }

    /**
     * Both references are kept for the listener's lifetime and are read only when a click arrives.
     */
    public AttachmentMenuClickListener(ViewJobFormActivity activity, AppCompatTextView textViewAttachment) {
        this.activity = activity;
        this.textViewAttachment = textViewAttachment;
    }
}
