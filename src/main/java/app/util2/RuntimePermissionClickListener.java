package app.util2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Negative button handler: tells the permission listener the user declined, then closes the
 * dialog.
 */
public final class RuntimePermissionClickListener implements DialogInterface.OnClickListener {
    public final PermissionHelper owner;

    public RuntimePermissionClickListener(PermissionHelper permissionHelper) {
        this.owner = permissionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionHelper.RunTimePermissionListener listener = this.owner.runTimePermissionListener;
        // The listener is a late-initialised property; clicking before it is set throws instead of
        // skipping silently.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("runTimePermissionListener");
            throw null;
        }
        listener.onNegativeClick();
        dialogInterface.dismiss();
    }
}
