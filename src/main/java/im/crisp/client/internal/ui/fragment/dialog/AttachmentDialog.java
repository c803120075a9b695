/*
 * Shows a two-item list dialog and forwards the tapped index to the fragment set through
 * setTargetFragment. The result goes through that fragment's onActivityResult with its target
 * request code and null data, not through a listener interface.
 */
package im.crisp.client.internal.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import im.crisp.client.R;

/**
 * Asks what to attach: an image (result code -1) or any file (result code -2), handed back to the
 * target fragment's onActivityResult.
 */
public final class AttachmentDialog extends DialogFragment {

    public static AttachmentDialog newInstance() {
        return new AttachmentDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] choices = {
                getString(R.string.crisp_attachment_dialog_image),
                getString(R.string.crisp_attachment_dialog_file)
        };
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.crisp_attachment_dialog_title)
                .setItems(choices, (dialog, which) -> {
                    Fragment target = getTargetFragment();
                    if (target != null) {
                        // Index 0 maps to -1, and any other index maps to -2. Without a target
                        // fragment, a tap only closes the dialog.
                        target.onActivityResult(getTargetRequestCode(), which == 0 ? -1 : -2, null);
                    }
                })
                .create();
    }
}
