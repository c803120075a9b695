/*
 * Opens one of two bottom sheets for an attachment field, depending on what its label currently
 * shows. If the label is anything other than the "select attachment" text, an actions sheet offers
 * view and remove, handled by AttachmentActionHandler. If the label still shows that text, the
 * listener builds a pick sheet itself. That sheet holds a photo option and a file option, and an
 * UploadSourceChooser receives the field key, the dialog and an AttachmentPickedHandler. Both
 * handlers get the same label, layout and image views.
 */
package app.jobform.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.job.form.adapter.JobFormOptionsAdapter;
import app.job.form.model.JobFormOptionModel;
import app.job.form.ui.FormRefreshListener;
import app.ui.binding.ListWithHeaderBinding;
import app.util.CommonUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AttachmentOptionsClickListener implements View.OnClickListener {
    public final AppCompatTextView textViewAttachment;
    public final JobFormActivity activity;
    public final LinearLayout linearLayout;
    public final AppCompatImageView selectedImage;

    public AttachmentOptionsClickListener(AppCompatTextView appCompatTextView, JobFormActivity jobFormActivity, LinearLayout linearLayout, AppCompatImageView appCompatImageView) {
        this.textViewAttachment = appCompatTextView;
        this.activity = jobFormActivity;
        this.linearLayout = linearLayout;
        this.selectedImage = appCompatImageView;
    }

    @Override
    public final void onClick(View view) {
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(textViewAttachment, "$textViewAttachment");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(linearLayout, "$ll");
        Intrinsics.checkNotNullParameter(selectedImage, "$selectedImage");
        // The label text is the only state consulted. Any other text, including an empty label,
        // leads to the view/remove sheet.
        if (!Intrinsics.areEqual(textViewAttachment.getText(), activity.getString(R.string.lbl_select_attachment))) {
            ArrayList arrayList = new ArrayList();
            String string = activity.getString(R.string.lbl_view_attachment);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_view_attachment)");
            // The view option is added first and remove second, so the handler sees them in that
            // order in the list.
            arrayList.add(new JobFormOptionModel(string, R.drawable.icn_attachment, 0));
            String string2 = activity.getString(R.string.lbl_remove_attachment);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.lbl_remove_attachment)");
            arrayList.add(new JobFormOptionModel(string2, R.drawable.icn_delete_red, 0));
            activity.showActionsSheet(arrayList, new AttachmentActionHandler(activity, textViewAttachment, linearLayout, selectedImage));
            return;
        }
        // The layout's tag serves as the field key passed to the chooser. It must be set before
        // the click, or toString on a null tag throws.
        String obj = linearLayout.getTag().toString();
        AttachmentPickedHandler attachmentPickedHandler = new AttachmentPickedHandler(activity, textViewAttachment, linearLayout, selectedImage);
        ArrayList arrayList2 = new ArrayList();
        // "Choose Photo" goes in directly as the first entry. The file entry is then handed to
        // CommonUtils together with the same list.
        arrayList2.add(new JobFormOptionModel("Choose Photo", R.drawable.icn_pick_option_gallery, 0));
        CommonUtils.addItemToList("Choose File", R.drawable.icn_pick_option_file, 0, 4, arrayList2);
        ListWithHeaderBinding inflate = (ListWithHeaderBinding) DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.bottomsheet_format, null, false);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(inflate.getRoot());
        inflate.itemList.setLayoutManager(new LinearLayoutManager(activity));
        // The dialog is shared by the dismisser bound to the layout and the chooser, so either can
        // close the same sheet.
        inflate.setViewModel(new DialogDismisser(bottomSheetDialog));
        // The chooser is the adapter's item handler, so a tapped option reaches it along with the
        // pick handler and the field key read above.
        UploadSourceChooser uploadSourceChooser = new UploadSourceChooser(bottomSheetDialog, activity, attachmentPickedHandler, obj);
        JobFormOptionsAdapter jobFormOptionsAdapter = new JobFormOptionsAdapter(arrayList2, uploadSourceChooser);
        inflate.itemList.setAdapter(jobFormOptionsAdapter);
        // The sheet's title line reuses the emptyText view and shows the generic actions label.
        inflate.emptyText.setText(activity.getString(R.string.actions));
        bottomSheetDialog.show();
    }
}
