/*
 * Handles a click on a date field. If the label no longer shows the "select date" hint, it offers
 * change and remove actions through DateClickHandler. Otherwise it opens the activity's date
 * picker with an AttachmentSizeCallback. Both paths get the same label and layout, so the handler
 * the activity calls next can update that field's views.
 */
package app.jobform.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.job.form.model.JobFormOptionModel;
import app.job.form.ui.FormRefreshListener;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DateAttachmentClickListener implements View.OnClickListener {
    public final AppCompatTextView textViewAttachment;
    public final JobFormActivity activity;
    public final LinearLayout linearLayout;

    public DateAttachmentClickListener(AppCompatTextView appCompatTextView, JobFormActivity jobFormActivity, LinearLayout linearLayout) {
        textViewAttachment = appCompatTextView;
        activity = jobFormActivity;
        this.linearLayout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(textViewAttachment, "$textViewAttachment");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(linearLayout, "$ll");
        // The hint text is how an unset field is recognised. Any other label value, even an empty
        // one, is treated as a chosen date.
        if (!Intrinsics.areEqual(textViewAttachment.getText(), activity.getString(R.string.hint_select_date))) {
            ArrayList arrayList = new ArrayList();
            String string = activity.getString(R.string.lbl_change_date);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_change_date)");
            arrayList.add(new JobFormOptionModel(string, R.drawable.icn_calendar_dark_blue, 0));
            String string2 = activity.getString(R.string.lbl_remove_date);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.lbl_remove_date)");
            arrayList.add(new JobFormOptionModel(string2, R.drawable.icn_delete_red, 0));
            activity.showActionsSheet(arrayList, new DateClickHandler(activity, textViewAttachment, linearLayout));
            return;
        }
        // With no date set, the picker opens at once and no actions sheet is shown first.
        activity.showDatePicker("", new AttachmentSizeCallback(textViewAttachment, activity, linearLayout));
    }
}
