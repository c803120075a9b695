/*
 * Click listener that dismisses the AlertDialog given to its constructor, whichever view the
 * listener is attached to.
 */
package app.settings.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DismissOnClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;

    @Override
    public final void onClick(View view) {
        // AlertDialog extends AppCompatDialog, so the dialog is dismissed through that type.
        AppCompatDialog dialog = this.alertDialog;
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        dialog.dismiss();
    }

    public DismissOnClickListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
