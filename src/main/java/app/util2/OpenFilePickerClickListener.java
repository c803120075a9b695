/*
 * Dialog item handler that passes the activity, the clicked item index, the multiple-selection
 * flag and both result callbacks unchanged to ImagePickerKt.pickImageWithCrop.
 */
package app.util2;

import android.content.DialogInterface;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function2;

public final class OpenFilePickerClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity picker;
    public final boolean allowMultiple;
    public final Function2 onImagePicked;
    public final Function2 onImagePickError;

    public OpenFilePickerClickListener(BaseActivity baseActivity, boolean allowMultiple, Function2 onImagePicked, Function2 onImagePickError) {
        this.picker = baseActivity;
        this.allowMultiple = allowMultiple;
        this.onImagePicked = onImagePicked;
        this.onImagePickError = onImagePickError;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is not dismissed here, and which is passed as given, so the order of items in
        // the dialog decides the value the picker receives.
        ImagePickerKt.pickImageWithCrop(this.picker, which, this.allowMultiple, this.onImagePicked, this.onImagePickError);
    }
}
