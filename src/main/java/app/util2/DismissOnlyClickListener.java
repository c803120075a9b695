/*
 * Click handler whose only effect is to dismiss the AlertDialog it was built with; the clicked
 * view is ignored.
 */
package app.util2;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class DismissOnlyClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissOnlyClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
