/*
 * Dialog button handler that opens the system app-details settings screen for this app's package,
 * then dismisses the dialog. The package name comes from the owning PermissionHelper's context.
 */
package app.util2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionHelper owner;

    public AppSettingsClickListener(PermissionHelper permissionHelper) {
        this.owner = permissionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", this.owner.getContext().getPackageName(), null));
        this.owner.getContext().startActivity(intent);
        // This runs after startActivity, so an exception from the launch leaves the dialog open.
        dialogInterface.dismiss();
    }
}
