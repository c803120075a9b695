/*
 * Click handler that opens the activity's action sheet with one option, the localized
 * view-signature label with the signature icon. Whatever is picked is handed to a
 * SignatureOpenHandler bound to the same activity and text view.
 */
package app.job.form.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.job.form.model.JobFormOptionModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureMenuClickListener implements View.OnClickListener {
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
        String string = viewJobFormActivity.getString(R.string.lbl_view_signature);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_view_signature)");
        arrayList.add(new JobFormOptionModel(string, R.drawable.icn_signature, 0));
        viewJobFormActivity.showActionSheet(arrayList, new SignatureOpenHandler(viewJobFormActivity, appCompatTextView));
    }

    /**
     * Both references are kept for the listener's lifetime and are read only when a click arrives.
     */
    public SignatureMenuClickListener(ViewJobFormActivity activity, AppCompatTextView textViewAttachment) {
        this.activity = activity;
        this.textViewAttachment = textViewAttachment;
    }
}
