package app.util2;

import android.view.View;

/**
 * Only closes the dialog, with no callback.
 */
public final class DismissOnlyClickListener implements View.OnClickListener {
    public final h.b.b.h_2 dialog;

    public DismissOnlyClickListener(h.b.b.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
