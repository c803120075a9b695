package app.util2;

import android.view.View;

/**
 * Only closes the dialog; no other action.
 */
public final class DismissOnlyPairClickListener implements View.OnClickListener {
    public final h.b.b.h_2 dialog;

    public DismissOnlyPairClickListener(h.b.b.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
