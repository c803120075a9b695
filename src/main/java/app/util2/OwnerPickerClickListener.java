/*
 * Click handler that passes a tap to the owning CircularImageView's position callback with 0 and
 * the view's current position. The position is read at click time, and nothing happens if no
 * callback is set.
 */
package app.util2;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class OwnerPickerClickListener implements View.OnClickListener {
    public final CircularImageView owner;

    public OwnerPickerClickListener(CircularImageView circularImageView) {
        this.owner = circularImageView;
    }

    @Override
    public final void onClick(View view) {
        Function2 listener = this.owner.getOnPositionClick();
        if (listener != null) {
            listener.invoke(0, this.owner.getPosition());
        }
    }
}
