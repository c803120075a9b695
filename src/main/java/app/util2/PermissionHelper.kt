/*
 * Runs a runtime-permission request and reports the outcome to a PermissionListener.
 * requestPermissions stores the listener and collects only the permissions not yet granted. It
 * asks the system for those with request code 10, or calls onPermissionGranted at once if none are
 * missing or the platform is older than API 23. The host must pass the system's result to
 * onRequestPermissionsResult. That method marks each stored bean and then picks one outcome:
 * grant, denial, or a dialog pointing the user to settings. The stored beans are replaced on every
 * request, so a result is judged against the most recent request.
 */
package app.util2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.Html
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import field.service.schedule.management.software.R

class PermissionHelper(var context: Context) {

    /**
     * Replaced by each requestPermissions call; onRequestPermissionsResult notifies it.
     */
    @JvmField var permissionListener: PermissionListener? = null
    /**
     * Holds one bean per permission that was missing when requested. isAccept starts false and is
     * set from the system result.
     */
    private var permissionBeans: ArrayList<PermissionBean>? = null
    private var permissionNames: ArrayList<String>? = null

    /**
     * Pairs grantResults[i] with permissions[i] and updates the bean whose name matches. A bean
     * whose permission is absent from the arrays stays false. If the arrays come back empty, every
     * bean is treated as denied.
     */
    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        permissions.forEachIndexed { i, s ->
            val grantResult = grantResults[i]
            permissionBeans?.let { beans ->
                for (j in beans.indices) {
                    if (beans[j].permission == s) {
                        beans[j].isAccept = grantResult == PackageManager.PERMISSION_GRANTED
                        break
                    }
                }
            }
        }

        // count ends as the number of requested permissions still not accepted.
        var count = 0
        var allApproved = true
        permissionBeans?.forEachIndexed { _, permissionBean ->
            if (!permissionBean.isAccept) {
                count++
                allApproved = false
            }
        }

        // If only some permissions were denied, the listener's onPermissionDenied is called and
        // no dialog appears.
        if (allApproved) {
            permissionListener?.onPermissionGranted()
        } else if (count == permissionBeans?.size) {
            // Reached only when every requested permission was denied. For example, 3 requested
            // and 3 denied gives count 3, which equals the size of 3. If 1 of the 3 is denied,
            // count is 1 and this branch is skipped.
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.resources.getString(R.string.app_name))
            val html = "<p>Dear User, </p>" +
                    "<p>Seems like you have <b>\"Denied\"</b> the minimum requirement permission to access more features of application.</p>" +
                    "<p>You must have to <b>\"Allow\"</b> all permission. We will not share your data with anyone else.</p>" +
                    "<p>Do you want to enable all requirement permission ?</p>" +
                    "<p>Go To : Settings >> App > ${context.resources.getString(R.string.app_name)} " +
                    "Permission : Allow ALL</p>"
            // The flag overload of fromHtml exists from API 24. Older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setMessage(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)) // for 24 api and more
            } else {
                builder.setMessage(Html.fromHtml(html)) // or for older api
            }

            builder.setPositiveButton("Go To Settings", AppSettingsClickListener(this))
            builder.setNegativeButton("Remind Me Later", RuntimePermissionClickListener(this))
            // Requires the context to be an Activity. If it is finishing, no dialog appears and no
            // listener method is called.
            if (!(context as Activity).isFinishing) {
                builder.show()
            }
        } else {
            permissionListener?.onPermissionDenied()
        }
    }

    /**
     * Fragment variant: the system result is delivered to the fragment, which must pass it to
     * onRequestPermissionsResult.
     */
    fun requestPermissions(permissions: Array<String>, runTimePermissionListener: PermissionListener, fragment: Fragment) {
        permissionListener = runTimePermissionListener
        permissionBeans = ArrayList()
        permissionNames = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions.forEach {
                if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                    permissionBeans?.add(PermissionBean(it, false))
                    permissionNames?.add(it)
                }
            }

            // Asks only if at least one permission is missing. Otherwise it reports success at
            // once without a system prompt.
            if (permissionBeans?.size ?: 0 > 0) {
                fragment.requestPermissions(permissionNames!!.toTypedArray(), 10)
            } else {
                runTimePermissionListener.onPermissionGranted()
            }
        } else {
            // Below API 23 permissions are granted at install time, so success is reported
            // directly.
            runTimePermissionListener.onPermissionGranted()
        }
    }

    /**
     * Activity variant: the context must be an Activity, and that Activity must pass its result to
     * onRequestPermissionsResult.
     */
    fun requestPermissions(permissions: Array<String>, runTimePermissionListener: PermissionListener) {
        permissionListener = runTimePermissionListener
        permissionBeans = ArrayList()
        permissionNames = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions.forEach {
                if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                    permissionBeans?.add(PermissionBean(it, false))
                    permissionNames?.add(it)
                }
            }

            if (permissionBeans?.size ?: 0 > 0) {
                (context as Activity).requestPermissions(permissionNames!!.toTypedArray(), 10)
            } else {
                runTimePermissionListener.onPermissionGranted()
            }
        } else {
            runTimePermissionListener.onPermissionGranted()
        }
    }

    interface PermissionListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    /**
     * Supplies an empty onPermissionDenied, so a subclass only has to implement
     * onPermissionGranted.
     */
    abstract class PermissionCallback : PermissionListener {
        override fun onPermissionDenied() {

        }
    }

    /**
     * isAccept is mutable so onRequestPermissionsResult can update each bean in place.
     */
    data class PermissionBean(val permission: String, var isAccept: Boolean)
}
