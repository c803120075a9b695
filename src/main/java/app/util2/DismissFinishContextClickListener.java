package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Closes the dialog and always finishes the host screen; the context must be an Activity or the
 * cast throws.
 */
public final class DismissFinishContextClickListener implements View.OnClickListener {
    public final h.b.b.h_2 dialog;
    public final Context context;

    public DismissFinishContextClickListener(h.b.b.h_2 dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        ((Activity) this.context).finish();
    }
}
