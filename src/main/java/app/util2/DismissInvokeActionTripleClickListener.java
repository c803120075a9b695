/*
 * Click handler that dismisses the given AlertDialog before invoking the stored no-argument
 * callback. Any UI the callback shows therefore appears after the dialog has been asked to close.
 */
package app.util2;

import android.view.View;

import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;

public final class DismissInvokeActionTripleClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Function0 callback;

    public DismissInvokeActionTripleClickListener(AlertDialog dialog, Function0 function0) {
        this.dialog = dialog;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.callback.invoke();
    }
}
