/*
 * Click handler that dismisses a plain Dialog, then calls the one-argument callback with 0. The
 * callback is not null-checked, so it must be supplied at construction.
 */
package app.util2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DialogDismissInvokeIntClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Function1 callback;

    public DialogDismissInvokeIntClickListener(Dialog dialog, Function1 function1) {
        this.dialog = dialog;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.callback.invoke(0);
    }
}
