/*
 * Click handler that ignores the clicked view and calls the stored one-argument callback with the
 * fixed value 1.
 */
package app.util2;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class InvokeIntClickListener implements View.OnClickListener {
    public final Function1 callback;

    public InvokeIntClickListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(1);
    }
}
