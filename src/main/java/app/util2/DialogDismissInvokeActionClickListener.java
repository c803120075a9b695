package app.util2;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Closes the dialog before running the callback.
 */
public final class DialogDismissInvokeActionClickListener implements View.OnClickListener {
    public final h.b.b.h_2 dialog;
    public final Function0 callback;

    public DialogDismissInvokeActionClickListener(h.b.b.h_2 dialog, Function0 function0) {
        this.dialog = dialog;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.callback.invoke();
    }
}
