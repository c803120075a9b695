/*
 * Click handler that dismisses an AlertDialog and finishes the context as an Activity, but only
 * when the flag given at construction is true.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class DismissFinishActivityClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final boolean finishActivity;
    public final Context context;

    public DismissFinishActivityClickListener(AlertDialog dialog, boolean finishActivity, Context context) {
        this.dialog = dialog;
        this.finishActivity = finishActivity;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The Activity cast is reached only while the flag is true, so a non-Activity context
        // works only when the flag is false.
        if (this.finishActivity) {
            ((Activity) this.context).finish();
        }
    }
}
