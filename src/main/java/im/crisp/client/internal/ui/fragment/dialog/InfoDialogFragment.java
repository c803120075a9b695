/*
 * Shows a fixed title and message from string resources with a single OK button, and takes no
 * arguments and returns no result.
 */
package im.crisp.client.internal.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.R;

/**
 * Tells the user about this chat (opened from the chat's info button).
 */
public final class InfoDialogFragment extends DialogFragment {

    public static InfoDialogFragment newInstance() {
        return new InfoDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.crisp_info_dialog_title)
                .setMessage(R.string.crisp_info_dialog_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
