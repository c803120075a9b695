/*
 * Shows a dialog with no title bar that contains only the loading layout and cannot be dismissed
 * by the user.
 */
package im.crisp.client.internal.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.R;

/**
 * The Loading {@link DialogFragment}.
 */
public final class LoadingDialogFragment extends DialogFragment {

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    public LoadingDialogFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        @NonNull final View searchView = inflater.inflate(R.layout.crisp_fragment_dialog_loading, container, false);
        // Turns off cancel on back press and on outside touch, so only a dismiss from code closes
        // this dialog.
        setCancelable(false);

        return searchView;
    }
}
