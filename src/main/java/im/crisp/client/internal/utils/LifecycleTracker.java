/*
 * Keeps a weak reference to the last activity passed to register and asks for runtime permissions
 * for the chat's screens. requestPermission falls back to that activity when none is given. When
 * every permission is already held, it reports GRANTED for each one straight away. Otherwise it
 * either shows a rationale dialog whose OK button starts the request, or starts the request
 * directly through launch. launch registers a one-shot ActivityResultRegistry entry, unregisters
 * it when the result arrives, and reports each permission's outcome.
 */
package im.crisp.client.internal.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Keeps the chat's resumed activity and runs runtime-permission requests for the chat's screens.
 */
public final class LifecycleTracker {

    public interface PermissionCallback {
        void onRequestPermissionsResult(int requestCode, String permission, int grantResult);
    }

    /**
     * Created lazily; getInstance is synchronized, so concurrent first calls build only one
     * tracker.
     */
    private static LifecycleTracker instance;

    /**
     * Weak, so the tracker does not keep a finished activity alive; get() returns null once it has
     * been collected, and requestPermission then returns without calling back.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    private LifecycleTracker() {
    }

    public static synchronized LifecycleTracker getInstance() {
        if (instance == null) {
            instance = new LifecycleTracker();
        }
        return instance;
    }

    public void register(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /**
     * Asks for the permissions not granted yet (after explaining why when the system says so) and
     * reports each permission's result to the callback.
     */
    public void requestPermission(Activity activity, int requestCode, String[] permissions,
                                  String title, String why, PermissionCallback callback) {
        if (activity == null) {
            activity = current.get();
        }
        if (activity == null) {
            return;
        }
        // explain becomes true if any permission not yet granted has a rationale to show;
        // permissions already granted never set it.
        boolean allGranted = true;
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // Nothing to ask: the callback gets PERMISSION_GRANTED for each permission, synchronously
        // and in array order.
        if (allGranted) {
            for (String permission : permissions) {
                callback.onRequestPermissionsResult(requestCode, permission, PackageManager.PERMISSION_GRANTED);
            }
            return;
        }
        final Activity target = activity;
        if (explain) {
            // Cancel only dismisses the dialog, so in that case the callback is never called.
            new AlertDialog.Builder(target)
                    .setTitle(title)
                    .setMessage(why)
                    .setPositiveButton(android.R.string.ok,
                            (dialog, which) -> launch(target, requestCode, permissions, callback))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            launch(target, requestCode, permissions, callback);
        }
    }

    private void launch(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        // The result registry needs a ComponentActivity; for any other activity the request is
        // dropped and no callback is made.
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        // One-element array so the result lambda can reach the launcher it is registered with,
        // which only exists once register returns.
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        // Keyed by request code, e.g. crisp_permission_3 for code 3.
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "crisp_permission_" + requestCode,
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Unregistered on the first result, so the registry entry ends with the
                    // request.
                    holder[0].unregister();
                    for (String permission : permissions) {
                        // A permission missing from the result map, or mapped to false, is
                        // reported as PERMISSION_DENIED.
                        Boolean granted = result.get(permission);
                        callback.onRequestPermissionsResult(requestCode, permission,
                                granted != null && granted ? PackageManager.PERMISSION_GRANTED
                                        : PackageManager.PERMISSION_DENIED);
                    }
                });
        holder[0].launch(permissions);
    }
}
