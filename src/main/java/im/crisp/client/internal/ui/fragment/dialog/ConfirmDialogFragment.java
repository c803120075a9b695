/*
 * A non-cancelable two-button alert that routes the user's choice to a listener given at creation:
 * the negative button calls onLeave, the positive button calls onProceed.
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
 * Asks whether to go on after a recoverable error: leave the chat or proceed.
 */
public final class ConfirmDialogFragment extends DialogFragment {

    public interface Listener {
        void onLeave();

        void onProceed();
    }

    /**
     * The listener is kept in a plain field, not in the arguments, so a fragment recreated by the
     * system has a null listener and its buttons only close the dialog.
     */
    private Listener listener;

    public static ConfirmDialogFragment newInstance(Listener listener) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back presses and outside taps don't dismiss the dialog, so it closes only through one of
        // the two buttons.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.crisp_confirm_dialog_title)
                .setMessage(R.string.crisp_confirm_dialog_text)
                .setNegativeButton(R.string.crisp_confirm_dialog_leave, (dialog, which) -> {
                    if (listener != null) {
                        listener.onLeave();
                    }
                })
                .setPositiveButton(R.string.crisp_confirm_dialog_proceed, (dialog, which) -> {
                    if (listener != null) {
                        listener.onProceed();
                    }
                })
                .create();
    }
}
