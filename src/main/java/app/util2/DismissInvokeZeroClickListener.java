/*
 * Click handler that dismisses the given AlertDialog, then calls the one-argument callback with 0.
 * The callback has no null check, so it must be non-null when the listener is created.
 */
package app.util2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;

public final class DismissInvokeZeroClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Function1 callback;

    public DismissInvokeZeroClickListener(AlertDialog dialog, Function1 function1) {
        this.dialog = dialog;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.callback.invoke(0);
    }
}
