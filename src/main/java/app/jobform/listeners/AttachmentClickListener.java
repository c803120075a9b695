/*
 * Handles taps on a signature attachment row in a job form, using the label on attachmentText as
 * the state. When the label reads the add-signature text, a tap opens SignatureActivity and sends
 * its result to SignatureResultHandler. Otherwise a tap shows an action sheet offering to view or
 * remove the signature, handled by SignatureActionHandler. The row's container, label and preview
 * image are passed on to both handlers.
 */
package app.jobform.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.SignatureActivity;
import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import app.job.form.model.JobFormOptionModel;
import app.job.form.ui.FormRefreshListener;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentClickListener implements View.OnClickListener {
    public final LinearLayout container;
    public final AppCompatTextView attachmentText;
    public final JobFormActivity activity;
    /**
     * Preview image for the signature, passed along with the container and label to whichever
     * handler runs.
     */
    public final AppCompatImageView selectedImage;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatTextView appCompatTextView = this.attachmentText;
        JobFormActivity activity = this.activity;
        LinearLayout container = this.container;
        AppCompatImageView selectedImage = this.selectedImage;
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(appCompatTextView, "$textViewAttachment");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(container, "$ll");
        Intrinsics.checkNotNullParameter(selectedImage, "$selectedImage");
        // The comparison is with the localised label from resources, so the row counts as empty
        // exactly when its text matches that string.
        if (Intrinsics.areEqual(appCompatTextView.getText(), activity.getString(R.string.title_add_signature))) {
            Intent intent = new Intent(activity, SignatureActivity.class);
            intent.putExtra("is_from", 1);
            activity.launchForResult(intent, new SignatureResultHandler(activity, container, appCompatTextView, selectedImage));
            return;
        }
        // Options are added in a fixed order, view first and remove second; SignatureActionHandler
        // receives the choice made from this list.
        ArrayList<JobFormOptionModel> arrayList = new ArrayList<>();
        String string = activity.getString(R.string.lbl_view_signature);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_view_signature)");
        arrayList.add(new JobFormOptionModel(string, R.drawable.icn_signature, 0));
        String string2 = activity.getString(R.string.lbl_remove_signature);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.lbl_remove_signature)");
        arrayList.add(new JobFormOptionModel(string2, R.drawable.icn_delete_red, 0));
        activity.showActionsSheet(arrayList, new SignatureActionHandler(activity, appCompatTextView, container, selectedImage));
    }

    public AttachmentClickListener(AppCompatTextView appCompatTextView, JobFormActivity jobFormActivity, LinearLayout linearLayout, AppCompatImageView appCompatImageView) {
        this.attachmentText = appCompatTextView;
        this.activity = jobFormActivity;
        this.container = linearLayout;
        this.selectedImage = appCompatImageView;
    }
}
