/*
 * Click handler that ignores the clicked view and runs the stored no-argument callback, with no
 * dialog involved.
 */
package app.util2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class InvokeActionClickListener implements View.OnClickListener {
    public final Function0 callback;

    public InvokeActionClickListener(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
    }
}
