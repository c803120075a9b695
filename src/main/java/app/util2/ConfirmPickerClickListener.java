/*
 * Click handler that passes a tap to the owning CountView's count callback with the fixed
 * arguments 1 and -1; when no callback is set, the tap does nothing.
 */
package app.util2;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ConfirmPickerClickListener implements View.OnClickListener {
    public final CountView owner;

    public ConfirmPickerClickListener(CountView countView) {
        this.owner = countView;
    }

    @Override
    public final void onClick(View view) {
        Function2 listener = this.owner.getOnCountClick();
        if (listener != null) {
            listener.invoke(1, -1);
        }
    }
}
