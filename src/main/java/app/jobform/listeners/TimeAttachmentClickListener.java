/*
 * Handles a click on a time field. If the label differs from the "select time" hint, it shows
 * change and remove actions through TimeClickHandler. Otherwise it opens the activity's time
 * picker with a TimePickedListener. Both receive the same label and layout, which is how the
 * chosen action or time reaches this field.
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

public final class TimeAttachmentClickListener implements View.OnClickListener {
    public final AppCompatTextView textViewAttachment;
    public final JobFormActivity activity;
    public final LinearLayout linearLayout;

    public TimeAttachmentClickListener(AppCompatTextView appCompatTextView, JobFormActivity jobFormActivity, LinearLayout linearLayout) {
        this.textViewAttachment = appCompatTextView;
        this.activity = jobFormActivity;
        this.linearLayout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(this.textViewAttachment, "$textViewAttachment");
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.linearLayout, "$ll");
        // The label is compared with the hint string. Any other text, even empty, counts as a time
        // already set.
        if (!Intrinsics.areEqual(this.textViewAttachment.getText(), this.activity.getString(R.string.hint_select_time))) {
            ArrayList arrayList = new ArrayList();
            String string = this.activity.getString(R.string.lbl_change_time);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_change_time)");
            arrayList.add(new JobFormOptionModel(string, R.drawable.icn_clock_dark_blue, 0));
            String string2 = this.activity.getString(R.string.lbl_remove_time);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.lbl_remove_time)");
            arrayList.add(new JobFormOptionModel(string2, R.drawable.icn_delete_red, 0));
            this.activity.showActionsSheet(arrayList, new TimeClickHandler(this.activity, this.textViewAttachment, this.linearLayout));
            return;
        }
        // With no time set, the picker opens directly and no actions sheet is shown.
        this.activity.showTimePicker("", new TimePickedListener(this.textViewAttachment, this.activity, this.linearLayout));
    }
}
