/*
 * Click handler that dismisses the given AlertDialog, then runs the no-argument callback. The
 * callback has no null check, so it must be supplied when the listener is built.
 */
package app.util2;

import android.view.View;

import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;

public final class DismissInvokeActionClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Function0 callback;

    public DismissInvokeActionClickListener(AlertDialog dialog, Function0 function0) {
        this.dialog = dialog;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.callback.invoke();
    }
}
