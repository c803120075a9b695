/*
 * Dialog button handler that reports a denial to the owning PermissionHelper's listener, if one is
 * set, and then dismisses the dialog.
 */
package app.util2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimePermissionClickListener implements DialogInterface.OnClickListener {
    public final PermissionHelper owner;

    public RuntimePermissionClickListener(PermissionHelper permissionHelper) {
        this.owner = permissionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionHelper.PermissionListener listener = this.owner.permissionListener;
        // "Remind me later" leaves the permissions denied.
        if (listener != null) {
            listener.onPermissionDenied();
        }
        // Dismissal runs whether or not a listener was set, so a null listener still closes the
        // dialog.
        dialogInterface.dismiss();
    }
}
