/*
 * Click handler that dismisses an AlertDialog and then finishes the stored context. The context
 * must be an Activity, because it is cast to Activity on every click after the dismissal.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class DismissFinishContextClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Context context;

    public DismissFinishContextClickListener(AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        ((Activity) this.context).finish();
    }
}
