/*
 * Click handler that only dismisses the AlertDialog passed at construction, ignoring which view
 * was clicked and running no callback.
 */
package app.util2;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class DismissOnlyPairClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissOnlyPairClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
