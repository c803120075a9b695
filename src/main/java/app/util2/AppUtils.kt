/*
 * Shared helpers for the app's screens: device and app metadata, input checks, intents that hand
 * work to other apps, image loading for profiles, and a family of custom dialogs. Most dialogs
 * follow one pattern: create an AlertDialog in the Dialog style, inflate a data-binding layout
 * into it, give the window a transparent centered background, set the labels, and wire clicks that
 * dismiss the dialog and then call back. State shared across calls is limited to the mutable
 * upgradePlanContents, which the trial dialog reads, and AppUrls.imageUrlCache, which
 * ProfileImageCallback fills once a presigned URL arrives. handleApiError sends server error codes
 * to the sign-out dialog, the trial dialog or a plain OK dialog.
 */
package app.util2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.base.BaseAppFragment
import app.extensions.Analytics
import app.model2.FEEventData
import app.network2.HttpClientHolder
import app.ui.binding.FourLabelBinding
import app.ui.binding.TextSummaryBinding
import app.ui.binding.TwoButtonBinding
import app.ui.binding.LabelsBinding
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.velrevo.model.User
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.effet.RippleEffect
import com.takusemba.spotlight.shape.Circle
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.login.ui.LoginActivity
import field.service.schedule.management.software.models.UpgradePlanContents
import java.io.IOException
import java.text.DateFormat
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.roundToInt
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

object AppUtils {

    /**
     * Texts for the trial, plan-limit and upgrade dialog; nothing in this object assigns it, and
     * while it is null showTrialExpiredDialog falls back to string resources or leaves fields
     * empty.
     */
    @JvmField
    var upgradePlanContents: UpgradePlanContents? = null
    /**
     * The API level as a decimal string, read once when the object is initialized; on API level 33
     * it is "33". buildAnalyticsEvent sends it as the OS version.
     */
    @JvmField
    val sdkVersion: String = Build.VERSION.SDK_INT.toString()

    /* Util methods */
    fun showToast(mContext: Context, message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * LENGTH_LONG keeps the message up longer than the short toast used by showToast.
     */
    fun showSnackbar(rootView: View, mMessage: String) {
        Snackbar.make(rootView, mMessage, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Does nothing when the activity has no focused view. Otherwise it toggles through mView's
     * application window token, so it shows the keyboard when hidden and hides it when shown.
     */
    fun toggleKeyboard(activity: Activity, mView: View) {
        if (activity.currentFocus != null) {
            val input =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            input.toggleSoftInputFromWindow(
                mView.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0
            )
        }
    }

    /**
     * Uses the focused view's window token, so it does nothing when no view in the activity has
     * focus.
     */
    fun hideKeyboard(activity: Activity) {
        if (activity.currentFocus != null) {
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                activity.currentFocus?.windowToken, 0
            )
        }
    }

    fun isValidEmail(editText: String): Boolean {
        val emailPattern = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}\$"

        val emailMatcher = Pattern.compile(emailPattern)
        return emailMatcher.matcher(editText).matches()
    }

    fun isValidUrl(webSite: String): Boolean {
        val websitePattern =
            "^(http://www\\.|https://www\\.|http://|https://)?[a-z0-9]+([\\-.]{1}" +
                    "[a-z0-9]+)*\\.[a-z]{2,5}(:[0-9]{1,5})?(/.*)?$"

        val emailMatcher = Pattern.compile(websitePattern)
        return emailMatcher.matcher(webSite).matches()
    }

    /** The device's model name, sent with the version check. */
    fun getDeviceModel(): String = Build.MODEL

    /**
     * Returns null, after printing the stack trace, when the package manager cannot find this
     * app's own package.
     */
    fun getAppVersionName(context: Context): String? {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * On API 28 and later this returns longVersionCode, which can carry a major version in its
     * high bits; earlier releases only offer the int versionCode, widened to Long. The local named
     * packageInfo holds that code. Any exception gives null.
     */
    fun getAppVersionCode(context: Context): Long? {
        return try {
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
            }
            packageInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * DateFormat.getTimeInstance formats only the time of day, in the default locale's style, so
     * the result carries no date even though the clock is switched to UTC.
     */
    fun getUtcTimestamp(): String {
        val df = DateFormat.getTimeInstance()
        val timeZoneId = "UTC"
        df.timeZone = TimeZone.getTimeZone(timeZoneId)
        return df.format(Date())
    }
    /**
     * Reads Settings.Secure.ANDROID_ID for this device through the given context's content
     * resolver.
     */
    fun getAndroidId(mContext: Context): String {

        return Settings.Secure.getString(
            mContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Joins version values, Build properties, display metrics and locale with "<br/>" tags so the
     * text shows as separate lines when rendered as HTML. If a version lookup returns null, the
     * template prints the word "null". The density reference lines are fixed text and do not
     * change with the device.
     */
    fun buildDeviceInfo(context: Context): String {
        val displayMetrics = context.resources.displayMetrics

        return "<br/> App Version: ${getAppVersionName(context)}" +
                "<br/>App VersionCode: ${getAppVersionCode(context)}" +
                "<br/> " +
                "<br/> Device Info:: " +
                "<br/> Board: ${Build.BOARD}" +
                "<br/>Brand: ${Build.BRAND}" +
                "<br/>Device: ${Build.DEVICE}" +
                "<br/>Model: ${Build.MODEL}" +
                "<br/>Product: ${Build.PRODUCT}" +
                "<br/><br/>OS:: " +
                "<br/>Build release ${Build.VERSION.RELEASE}, Inc: '${Build.VERSION.INCREMENTAL}'" +
                "<br/>Display build${Build.DISPLAY}" +
                "<br/>Finger print: ${Build.FINGERPRINT}" +
                "<br/>Build ID:${Build.ID}" +
                "<br/>Time: ${Build.TIME}" +
                "<br/>Type: ${Build.TYPE}" +
                "<br/>User: ${Build.USER}" +
                "<br/><br/>Density:: " +
                "<br/>density: ${displayMetrics.density}" +
                "<br/>densityDpi: ${displayMetrics.densityDpi}" +
                "<br/>scaledDensity: ${displayMetrics.scaledDensity}" +
                "<br/>xdpi: ${displayMetrics.xdpi}" +
                "<br/> ydpi: ${displayMetrics.ydpi}" +
                "<br/> <br/> " +
                "Density reference" +
                "<br/>" +
                "DENSITY_DEFAULT160<br/>" +
                "DENSITY_LOW: 120<br/>" +
                "DENSITY_MEDIUM: 160<br/>" +
                "DENSITY_HIGH: 240<br/><br/>Screen:: " +
                "<br/>heightPixels: ${displayMetrics.heightPixels}" +
                "<br/>widthPixels: ${displayMetrics.widthPixels}" +
                "<br/>device Language: ${Locale.getDefault().language}" +
                "<br/>device Country: ${Locale.getDefault().country}" +
                "<br/>device DisplayLanguage: ${Locale.getDefault().displayLanguage}" +
                "<br/>device DisplayCountry: ${Locale.getDefault().displayCountry}" +
                "<br/><br/> "
    }

    /**
     * The prefix check is case-sensitive. Manufacturer "samsung" with model "SM-G991B" gives
     * "Samsung SM-G991B"; manufacturer "Google" with model "Google Pixel" only returns the
     * capitalized model, so the name is not doubled.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else capitalize(manufacturer) + " " + model
    }

    /**
     * Only the first character changes and the rest keep their case: "pixel" becomes "Pixel",
     * "iPhone" becomes "IPhone", and the empty string returns "".
     */
    fun capitalize(s: String): String {
        if (s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    /**
     * The country comes from the SIM's ISO code. "US" is used only when reading it throws; an
     * empty value from a device without a SIM passes through unchanged. The arguments are
     * positional, so their order must match FEEventData's constructor.
     */
    fun buildAnalyticsEvent(context: Context, eventName: String): FEEventData {
        val countryCode = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
        } catch (e: Exception) {
            "US"
        }
        val packageName = context.packageName
        val userId = "1"
        val deviceId = getAndroidId(context)
        val appVersion = getAppVersionName(context)
        val osVersion = sdkVersion
        val deviceName = getDeviceName()
        val locale = Locale.getDefault().language
        val serverTimezone = TimeZone.getDefault().id
        return FEEventData(
            packageName,
            userId,
            deviceId,
            appVersion,
            eventName,
            osVersion,
            deviceName,
            locale,
            countryCode,
            serverTimezone
        )
    }
    /**
     * Scales by the physical horizontal dots per inch (xdpi) over 160, not by the logical density.
     * With xdpi 420, 40 dp gives 40 × 2.625 = 105 px after rounding to the nearest whole number.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
        return (dp * density).roundToInt()
    }

    /**
     * Each RGB channel is drawn from 0 to 199 and alpha is fixed at 255, so the color is opaque
     * and no channel reaches full brightness.
     */
    fun getRandomColor(): Int {
        return Color.argb(255, Random.nextInt(200), Random.nextInt(200), Random.nextInt(200))
    }

    /**
     * A circle of radius 40 dp around targetView, with a ripple built from 45 dp and 75 dp sizes
     * in a blue at alpha 100 of 255. All sizes go through dpToPx, so they follow that method's
     * xdpi scaling.
     */
    fun buildSpotlightTarget(targetView: View, overlayView: View): Target {
        return Target.Builder()
            .setAnchor(targetView)
            .setShape(Circle(dpToPx(targetView.context, 40).toFloat()))
            .setEffect(
                RippleEffect(
                    dpToPx(targetView.context, 45).toFloat(),
                    dpToPx(targetView.context, 75).toFloat(),
                    Color.argb(100, 26, 114, 255)
                )
            )
            .setOverlay(overlayView)
            .build()
    }

    /**
     * Only builds the Spotlight and returns it; nothing here starts it, so the caller has to. The
     * color argument is a resource id, not a color value, and each transition lasts 200 ms with a
     * decelerating curve.
     */
    fun showSpotlightTargets(
        activity: Activity,
        targets: ArrayList<Target>,
        spotlightBackgroundColor: Int = R.color.spotlightBackground
    ): Spotlight {
        return Spotlight.Builder(activity)
            .setTargets(targets)
            .setBackgroundColorRes(spotlightBackgroundColor)
            .setDuration(200L)
            .setAnimation(DecelerateInterpolator(2f))
            .build()
    }

    /**
     * A null message returns at once, so no dialog appears and the callback never runs. When
     * isCancellable is true, back or outside taps close the dialog without calling the callback.
     */
    fun showYesNoDialogWithCallback(context: Context, title: String = context.getString(R.string.app_name),
                                    message: String?, positiveButton: String? = null,
        negativeButton: String? = null, isCancellable: Boolean = false, function: ((Int) -> Unit)) {
        if (message == null) return
        // create() returns the AlertDialog itself, so the view, window and cancel settings below
        // are applied to the dialog before show().
        val builder = AlertDialog.Builder(context, R.style.Dialog).create()
        val layoutInflator = Analytics.layoutInflater(context)
        val binding: LabelsBinding =
            DataBindingUtil.inflate(layoutInflator, R.layout.dialog_yes_no, null, false)
        builder.setView(binding.root)
        // The transparent window background removes the default dialog frame, leaving only the
        // inflated layout visible.
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window?.setGravity(Gravity.CENTER)
        builder.setCancelable(isCancellable)
        binding.labelThree.text = message
        binding.labelOne.text = negativeButton ?: context.getString(R.string.btn_no)
        binding.labelTwo.text = positiveButton ?: context.getString(R.string.btn_yes)
        // The callback receives 0 for the negative (left) button and 1 for the positive one; the
        // dialog is dismissed before the callback runs.
        binding.labelOne.setOnClickListener {
            builder.dismiss()
            function.invoke(0)
        }
        binding.labelTwo.setOnClickListener {
            builder.dismiss()
            function.invoke(1)
        }
        builder.show()
    }

    /**
     * With showDialog true, an offline result also opens an OK dialog with the default internet
     * message; the Boolean is returned either way.
     */
    fun isNetworkAvailable(context: Context, showDialog: Boolean = false): Boolean {
        var isAvail = false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On API 23+ only Wi-Fi, cellular and Ethernet transports count; VPN-only or other
            // transports report unavailable.
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (capabilities != null) {
                isAvail = (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            }
        } else {
            // Before API 23 this uses the older activeNetworkInfo; no active network counts as
            // unavailable.
            isAvail = cm.activeNetworkInfo?.isConnected == true
        }
        if (!isAvail && showDialog) {
            showOkDialog2(
                context,
                context.getString(R.string.app_name),
                context.getString(R.string.default_internet_message)
            )
        }
        return isAvail
    }

    /**
     * 401 shows a sign-out dialog that cannot be dismissed, 402 and 403 open the trial-expired
     * dialog with its defaults, and any other code shows message in an OK dialog.
     */
    fun handleApiError(mContext: Context, errorCode: Int, message: String) {
        when (errorCode) {
            401 -> {
                val yesLabel = mContext.getString(R.string.sign_out)
                // The callback keeps mContext, which LogoutCallback casts to Activity, so a 401
                // must be handled with an Activity context.
                val callback = LogoutCallback(mContext)
                val builder = AlertDialog.Builder(mContext, R.style.Dialog).create()
                val layoutInflator = Analytics.layoutInflater(mContext)
                val binding: LabelsBinding =
                    DataBindingUtil.inflate(layoutInflator, R.layout.dialog_yes_no, null, false)
                builder.setView(binding.root)
                builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                builder.window?.setGravity(Gravity.CENTER)
                builder.setCancelable(false)
                binding.labelThree.text = message
                binding.labelTwo.text = yesLabel
                // Hiding the negative label and divider leaves a single sign-out button. With
                // cancelling off, that button is the only way out of the dialog.
                binding.labelOne.visibility = View.GONE
                binding.dividerView.visibility = View.GONE
                binding.labelTwo.setOnClickListener {
                    builder.dismiss()
                    callback.invoke()
                }
                builder.show()
            }
            402, 403 -> showTrialExpiredDialog(mContext)
            else -> {
                try {
                    if (mContext is BaseActivity || mContext is BaseAppFragment) {
                        mContext.javaClass.simpleName
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                JSONObject()
                // The title is computed, but showOkDialog2's layout only shows the message and an
                // OK button.
                val alertTitle = mContext.getString(R.string.app_name)
                showOkDialog2(
                    mContext, alertTitle, message
                )
            }
        }
    }

    /**
     * Callback for Logout event
     */
    internal class LogoutCallback(private val context: Context) : () -> Unit {

        /**
         * Order: cancel pending HTTP calls, drop any loading dialog, clear lHelper, wipe the
         * "AppPref" preferences, then finish every activity in the task and open LoginActivity.
         * Preferences are cleared before the unchecked Activity cast, so a non-Activity context
         * throws there with the data already gone.
         */
        override fun invoke() {
            HttpClientHolder.cancelAll()
            // The reference is set to null after dismissal, so the next loading dialog does not
            // find a stale one.
            if (LoadingDialogManager.progressDialog?.isShowing == true) {
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
            }
            MyBaseApp.instance.lHelper.clearAll()
            //Clear all data from sharedPref
            context.getSharedPreferences(
                "AppPref", Context.MODE_PRIVATE
            ).edit().clear().apply()
            if (context is Activity) context.setResult(Activity.RESULT_CANCELED)
            (context as Activity).finishAffinity()
            //go to LoginActivity
            context.startActivity(
                Intent(
                    context, LoginActivity::class.java
                )
            )
        }
    }

    /**
     * The Custom Tabs path runs first; any exception there falls back to a plain ACTION_VIEW
     * intent.
     */
    fun openUrl(
        context: Context,
        link: String

    ) {
        // Links containing this marker are not opened
        if (link.contains(LazyStamps.IGNORED_LINK)) return
        // An empty link returns without opening anything.
        try {
            if (link.isEmpty()) return

            // When the helper returns null or blank, the intent is not tied to a package and the
            // system picks a handler.
            val packageName = CustomTabsHelper.getPackageNameToUse(context)

            val builder = CustomTabsIntent.Builder()
            // Setting the top byte forces full opacity, so a color resource such as 0x80FFFFFF
            // becomes 0xFFFFFFFF for the toolbar.
            val color: Int = ContextCompat.getColor(context, R.color.colorWhite) or
                    0xFF000000.toInt()
            builder.setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(color).build()
            )
            val customTabsIntent = builder.build()

            if (!packageName.isNullOrBlank()) customTabsIntent.intent.setPackage(packageName)

            customTabsIntent.launchUrl(context, Uri.parse(link))
        } catch (e: java.lang.Exception) {
            try {
                val webpage: Uri = Uri.parse(if (link.startsWith("https://") || link.startsWith("http://")) link else "http://$link")
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                context.startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                anfe.printStackTrace()
                AppUtils.showOkDialog2(
                    context, message = context.getString(R.string.msg_no_app_found)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            e.printStackTrace()
        }
    }

    /**
     * A single button that cannot be cancelled. The callback runs after dismissal, and only when
     * message is non-null.
     */
    fun showConfirmDialog(
        context: Context,
        title: String = context.getString(R.string.app_name),
        positiveButton: String = context.getString(R.string.btn_ok),
        message: String?,
        function: () -> Unit
    ) {
        if (message == null) return
        val builder = AlertDialog.Builder(context, R.style.Dialog).create()
        val layoutInflator = Analytics.layoutInflater(context)
        val binding: LabelsBinding =
            DataBindingUtil.inflate(layoutInflator, R.layout.dialog_yes_no, null, false)
        builder.setView(binding.root)
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window?.setGravity(Gravity.CENTER)
        builder.setCancelable(false)
        binding.labelThree.text = message
        binding.labelTwo.text = positiveButton
        binding.labelOne.visibility = View.GONE
        binding.dividerView.visibility = View.GONE
        binding.labelTwo.setOnClickListener {
            builder.dismiss()
            function.invoke()
        }
        builder.show()
    }

    fun openPlayStore(context: Context) {
        val uri: Uri = Uri.parse("market://details?id=${context.packageName}")
         val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // To count the open as a separate entry in the recent activity
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Failures never propagate. A missing handler shows a toast and any other exception is only
     * logged.
     */
    fun sendEmail(
        context: Context,
        recipientEmails: String?,
        text: String? = null,
        subject: String = ""
    ) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a mailto URI restricts handlers to email apps; a null recipient
            // gives a bare "mailto:".
            intent.data = Uri.parse("mailto:${recipientEmails ?: ""}") // only email apps should handle this

            // The recipient is also given as a one-element EXTRA_EMAIL array; a null recipient
            // becomes an empty string there.
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientEmails ?: ""))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
            Toast.makeText(context, "No Application found to open file", Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call. A null or
     * blank number opens the dialer with no data.
     */
    fun dialPhone(context: Context, phoneNumber: String?) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            phoneNumber?.let { number ->
                if (number.isNotBlank()) {
                    intent.data = Uri.parse("tel:$phoneNumber")
                }
            }

            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
            Toast.makeText(context, "No Application found to open file", Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openPdf(context: Context, uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(uri, "application/pdf")
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
            Toast.makeText(context, "No Application found to open file", Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as openPdf, but the caller supplies the MIME type, which decides which apps are
     * offered.
     */
    fun openFileWithMimeType(context: Context, uri: Uri, mimeType: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(uri, mimeType)
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
            Toast.makeText(context, "No Application found to open file", Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The OK button is the only way to close the dialog. With finishAcIntance true the hosting
     * activity is finished first; a non-Activity context ignores the flag.
     */
    fun showOkDialog2(
        context: Context,
        title: String = context.getString(R.string.app_name),
        message: String?,
        finishAcIntance: Boolean = false

    ) {
        if (message == null) return
        val builder = AlertDialog.Builder(context, R.style.Dialog).create()
        val layoutInflator = Analytics.layoutInflater(context)
        val binding: LabelsBinding =
            DataBindingUtil.inflate(layoutInflator, R.layout.dialog_yes_no, null, false)
        builder.setView(binding.root)
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window?.setGravity(Gravity.CENTER)
        builder.setCancelable(false)
        binding.labelThree.text = message
        binding.labelTwo.text = context.getString(R.string.btn_ok)
        binding.labelOne.visibility = View.GONE
        binding.dividerView.visibility = View.GONE
        binding.labelTwo.setOnClickListener {
            if (finishAcIntance) (context as? Activity)?.finish()
            builder.dismiss()
        }
        builder.show()
    }

    /**
     * Only the positive button runs the callback, after dismissal; the negative button just
     * dismisses.
     */
    fun showYesNoDialog(
        context: Context,
        title: String = context.getString(R.string.app_name),
        message: String?,
        positiveButton: String? = null,
        negativeButton: String? = null,
        function: () -> Unit = {}

    ) {
        if (message == null) return
        val builder = AlertDialog.Builder(context, R.style.Dialog).create()
        val layoutInflator = Analytics.layoutInflater(context)
        val binding: LabelsBinding =
            DataBindingUtil.inflate(layoutInflator, R.layout.dialog_yes_no, null, false)
        builder.setView(binding.root)
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window?.setGravity(Gravity.CENTER)
        builder.setCancelable(false)
        binding.labelThree.text = message
        binding.labelOne.text = negativeButton ?: context.getString(R.string.btn_no)
        binding.labelTwo.text = positiveButton ?: context.getString(R.string.btn_yes)
        // The red tint applies only when the caller passes its own positive label, not to the
        // default "yes" text.
        positiveButton?.let {
            binding.labelTwo.setTextColor(ContextCompat.getColor(context, R.color.colorRed56))
        }
        binding.labelTwo.setOnClickListener {
            builder.dismiss()
            function.invoke()
        }
        // No callback here, so a caller cannot tell a "no" from the dialog never being shown.
        binding.labelOne.setOnClickListener { builder.dismiss() }
        builder.show()
    }

    /**
     * Chooses between free-trial, plan-limit and upgrade texts, then shows an upgrade button only
     * to company users.
     */
    fun showTrialExpiredDialog(
        mContext: Context,
        isPlanLimit: Boolean = false,
        dismissListener: (() -> Unit)? = null
    ) {
        val builder = AlertDialog.Builder(mContext, R.style.Dialog).create()
        val layoutInflator = Analytics.layoutInflater(mContext)
        val binding: TwoButtonBinding =
            DataBindingUtil.inflate(layoutInflator, R.layout.dialog_trial_expire, null, false)
        // The user comes from the login response saved in "AppPref". An empty stored value gives
        // Gson no content, which yields a null user, and a null user is neither on a free trial
        // nor a company.
        val loginPreferences = mContext.getSharedPreferences("AppPref", Context.MODE_PRIVATE)
        val freeTrialRaw = loginPreferences.getString("login_user_response", "")
        val user: User? = Gson().fromJson(freeTrialRaw, User::class.java)
        // Free trial means the subscription package name equals "com.freetrial", ignoring case. It
        // takes precedence over isPlanLimit, so a free-trial user called with isPlanLimit true
        // still gets the free-trial texts.
        val isFreeTrial = user?.subscriptionDetail?.packageName?.equals(
            "com.freetrial", ignoreCase = true
        ) == true

        val title: String?
        val subTitle: String?
        val message: String?
        val btnMessage: String?
        title = if (isFreeTrial) {
            // Each text picks the branch for free trial, then plan limit, then upgrade. With
            // isPlanLimit true and no free trial, planLimitTitle, planLimitSubTitle, planLimitMsg
            // and btnPlanLimit are used.
            upgradePlanContents?.freeTrialTitle
                ?: mContext.getString(R.string.title_free_trial_ended)
        } else if (isPlanLimit) {
            upgradePlanContents?.planLimitTitle
        } else {
            upgradePlanContents?.upgradePlanTitle
        }
        subTitle = if (isFreeTrial) {
            upgradePlanContents?.freeTrialSubTitle
        } else if (isPlanLimit) {
            upgradePlanContents?.planLimitSubTitle
        } else {
            upgradePlanContents?.upgradePlanSubTitle
        }
        message = if (isFreeTrial) {
            upgradePlanContents?.freeTrialMsg
        } else
            if (isPlanLimit) {
                upgradePlanContents?.planLimitMsg
            } else {
                upgradePlanContents?.upgradePlanMsg
            }
        btnMessage = if (isFreeTrial) {
            upgradePlanContents?.btnFreeTrial
        } else if (isPlanLimit) {
            upgradePlanContents?.btnPlanLimit
        } else {
            upgradePlanContents?.btnUpgradePlan
        }
        // A second fallback for the title, because the plan-limit and upgrade branches above have
        // no default of their own.
        binding.subtitleText.text = title ?: mContext.getString(R.string.title_free_trial_ended)
        binding.messageText.text = subTitle
        // A null or empty subtitle hides its view instead of leaving a blank line.
        binding.messageText.visibility = if (TextUtils.isEmpty(subTitle)) View.GONE else View.VISIBLE
        // The role must equal "company", ignoring case; every other role, or a missing user, takes
        // the staff branch.
        val isCompany = user != null && user.role != null &&
            user.role.equals("company", ignoreCase = true)
        if (isCompany) {
            binding.titleText.text = message ?: mContext.getString(R.string.msg_free_trial_ended)
            binding.negativeButton.text = btnMessage ?: mContext.getString(R.string.btn_upgrade)
            binding.negativeButton.visibility = View.VISIBLE
        } else {
            binding.titleText.text = mContext.getString(R.string.msg_staff_upgrade_plan)
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the dialog
            // does not change shape.
            binding.negativeButton.visibility = View.INVISIBLE
        }
        builder.setView(binding.root)
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window?.setGravity(Gravity.CENTER)
        builder.setCancelable(false)
        // The button labeled as upgrade dismisses the dialog, ends every activity in the task
        // unless isPlanLimit is set, and then calls dismissListener. The cast assumes an Activity
        // context whenever isPlanLimit is false.
        binding.negativeButton.setOnClickListener {
            builder.dismiss()
            if (!isPlanLimit) (mContext as Activity).finishAffinity()
            dismissListener?.invoke()
        }
        // The other button and the icon only dismiss, without calling dismissListener.
        binding.positiveButton.setOnClickListener {
            builder.dismiss()
        }
        binding.iconView.setOnClickListener {
            builder.dismiss()
        }
        builder.show()
    }

    /**
     * A null message shows nothing. Retry dismisses and runs the callback; cancel finishes every
     * activity in the task.
     */
    fun showRetryDialog(context: Context, errorMessage: String?, callback: () -> Unit) {
        if (errorMessage == null) return
        val builder = AlertDialog.Builder(context, R.style.Dialog).create()
        val layoutInflator = Analytics.layoutInflater(context)
        val binding: LabelsBinding =
            DataBindingUtil.inflate(layoutInflator, R.layout.dialog_yes_no, null, false)
        builder.setView(binding.root)
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window?.setGravity(Gravity.CENTER)
        builder.setCancelable(false)
        binding.labelThree.text = errorMessage
        binding.labelOne.text = context.getString(R.string.btn_cancel)
        binding.labelTwo.text = context.getString(R.string.btn_retry)
        binding.labelTwo.setOnClickListener {
            builder.dismiss()
            callback.invoke()
        }
        // The cast requires an Activity context; cancelling from here ends the task instead of
        // returning to the screen.
        binding.labelOne.setOnClickListener {
            builder.dismiss()
            (context as Activity).finishAffinity()
        }
        builder.show()
    }

    /**
     * Reuses the summary binding: tvTotal holds the title, tvSubtotal the message, tvLabel the
     * negative text and tvValue the positive text. Unlike the other dialogs, the callback runs
     * before dismissal.
     */
    fun showJobDiscardDialog(
        context: Context,
        title: String,
        message: String?,
        positiveButton: String?,
        negativeButton: String?,
        invoke: (Int) -> Unit
    ) {
        val builder = AlertDialog.Builder(context, R.style.Dialog).create()
        val layoutInflator = Analytics.layoutInflater(context)
        val binding: TextSummaryBinding =
            DataBindingUtil.inflate(layoutInflator, R.layout.dialog_job_discard, null, false)
        builder.setView(binding.root)
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window?.setGravity(Gravity.CENTER)
        builder.setCancelable(false)
        binding.tvTotal.text = title
        binding.tvSubtotal.text = message
        binding.tvLabel.text = negativeButton
        binding.tvValue.text = positiveButton
        // The positive choice reports 2 and the negative reports 1.
        binding.tvValue.setOnClickListener {
            invoke.invoke(2)
            builder.dismiss()
        }
        binding.tvLabel.setOnClickListener {
            invoke.invoke(1)
            builder.dismiss()
        }
        builder.show()
    }

    /**
     * Recomputed on each read. DayOfWeek.values() always runs Monday to Sunday, so the array is
     * rotated to start at the week's first day.
     */
    val weekDaysOrdered: Array<DayOfWeek>
        get() {
            val sourceArray = DayOfWeek.values()
            // The locale is fixed to US, whose week starts on Sunday (ordinal 6). The rotation
            // gives slice 6..6, [SUNDAY], followed by slice 0 until 6, MONDAY to SATURDAY,
            // whatever the device's locale.
            val firstDayOfWeek = WeekFields.of(Locale.US).firstDayOfWeek
            return if (firstDayOfWeek == DayOfWeek.MONDAY) sourceArray else
                sourceArray.sliceArray(
                    (firstDayOfWeek.ordinal..sourceArray.indices.last)
                ) + sourceArray.sliceArray(
                    (0 until firstDayOfWeek.ordinal)
                )
        }


    /**
     * Skip dismisses and reports 0. Install reports 1 but leaves the dialog open, so the caller
     * decides whether to close it.
     */
    fun showAppUpdateDialog(context: Context, callback: (Int) -> Unit) {
        val builder = AlertDialog.Builder(context, R.style.Dialog).create()
        val layoutInflator = Analytics.layoutInflater(context)
        val binding: FourLabelBinding =
            DataBindingUtil.inflate(layoutInflator, R.layout.dialog_app_update, null, false)

        builder.setView(binding.root)
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window?.setGravity(Gravity.CENTER)
        builder.setCancelable(false)

        binding.labelFour.visibility = View.VISIBLE
        binding.labelFour.text = context.getString(R.string.title_update)
        binding.labelThree.text = context.getString(R.string.msg_update)
        binding.labelOne.text = context.getString(R.string.btn_skip)
        binding.labelTwo.text = context.getString(R.string.btn_install)

        binding.labelTwo.setOnClickListener {
            callback.invoke(1)
        }
        binding.labelOne.setOnClickListener {
            builder.dismiss()
            callback.invoke(0)
        }
        builder.show()
    }

    /**
     * Only the install button remains. Its click does not dismiss the dialog, and the dialog
     * cannot be cancelled, so it stays up after the callback.
     */
    fun showAppInstallDialog(context: Context, callback: () -> Unit) {
        val builder = AlertDialog.Builder(context, R.style.Dialog).create()
        val layoutInflator = Analytics.layoutInflater(context)
        val binding: FourLabelBinding =
            DataBindingUtil.inflate(layoutInflator, R.layout.dialog_app_update, null, false)

        builder.setView(binding.root)
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window?.setGravity(Gravity.CENTER)
        builder.setCancelable(false)

        binding.labelFour.visibility = View.VISIBLE
        binding.labelFour.text = context.getString(R.string.title_update)
        binding.labelThree.text = context.getString(R.string.msg_update)
        binding.labelTwo.text = context.getString(R.string.btn_install)
        // Both the skip label and its divider are hidden so the install button stands alone.
        binding.labelOne.visibility = View.GONE
        binding.divider.visibility = View.GONE

        binding.labelTwo.setOnClickListener {
            callback.invoke()
        }
        builder.show()
    }

    /**
     * The US locale keeps a dot as the decimal mark, with no grouping: 1234.567 gives "1234.57",
     * 3.5 gives "3.50", and null gives "".
     */
    fun formatPrice(numberPrice: Double?): String {
        return if (numberPrice != null) String.format(Locale.US, "%.2f", numberPrice)
        else ""
    }
    fun loadServiceImage(imageView: AppCompatImageView, imageUrl: String) {
        // The placeholder is set first, so a reused view shows it while loading and keeps it when
        // the URL is empty.
        imageView.setImageResource(R.drawable.icn_service_placeholder)
        if (imageUrl.isNotEmpty()) {
            Analytics.loadImage(imageView, imageUrl, R.drawable.icn_service_placeholder)
        }
    }

    /**
     * Shows either initials in a tinted circle or a photo. The photo comes from the URL cache when
     * possible, otherwise from a presigned URL requested only while connected.
     */
    fun setProfileImage(
        context: Context,
        tvPlaceHolder: AppCompatTextView,
        ivProfile: AppCompatImageView,
        logoUrl: String?,
        name: String?
    ) {
        // The cache key is the last path segment of the logo URL: "a/b/photo.png" gives
        // "photo.png". A null URL, or one ending in "/", leads to the initials branch.
        val key = logoUrl?.substringAfterLast("/")
        // Casting the background assumes the placeholder view uses a shape drawable; any other
        // background type makes the cast throw.
        if (key.isNullOrEmpty()) {
            tvPlaceHolder.visibility = View.VISIBLE
            ivProfile.visibility = View.GONE
            (tvPlaceHolder.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    context, R.color.colorBlueFC
                )
            )
            tvPlaceHolder.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            // A null name leaves the placeholder's existing text in place.
            val displayName = name ?: return
            if (!displayName.isEmpty()) {
                // For two or more characters the initials are the first character plus the first
                // letter of the next word: "ann lee" gives "AL"; a single word gives its first two
                // letters ("ann": "AN").
                val nameAbbr = if (displayName.length > 1) {
                    val value = displayName.trim().substringAfter(" ", "").trim()
                    if (value.isNotEmpty()) {
                        val label = "${displayName.first()}${value.firstOrNull() ?: ""}"
                        label
                    } else displayName.substring(0, 2)
                } else {
                    // A one-character name shows that character in uppercase.
                    val value = displayName.getOrNull(0) ?: return
                    "${value.uppercaseChar()}"
                }
                tvPlaceHolder.text = nameAbbr.uppercase(Locale.getDefault())
            }
        } else {
            // The blue person icon stays visible until a loaded image replaces it, and it remains
            // when offline.
            tvPlaceHolder.visibility = View.GONE
            ivProfile.visibility = View.VISIBLE
            ivProfile.setImageResource(R.drawable.ic_person_blue)
            // A key mapped to null ends the method without a request; an empty cached URL keeps
            // the icon.
            if (AppUrls.imageUrlCache.containsKey(key)) {
                val imageUrl = AppUrls.imageUrlCache[key] ?: return
                if (imageUrl.isNotEmpty()) Analytics.loadImage(
                    ivProfile, imageUrl, R.drawable.ic_person_blue
                )
            } else {
                // A null connection state counts as offline, and offline nothing is requested, so
                // the next call tries again.
                val value = MyBaseApp.instance.connectionLiveData.value
                if (value?.isConnected == true) {
                    // Here the stored logo URL is passed as is, while loadProfileImageWithRole
                    // first rewrites it by role.
                    val generator = PresignedUrlGenerator(
                        context
                    )
                    generator.generatePreSignedUrl(
                        logoUrl,
                        ProfileImageCallback(key, ivProfile)
                    )
                }
            }
        }
    }

    /**
     * Loads a profile photo whose URL depends on role. The white person icon shows first and stays
     * when the URL is null or empty, or when the device is offline.
     */
    fun loadProfileImageWithRole(
        logoUrl: String?,
        ivProfile: AppCompatImageView,
        role: String?
    ) {
        ivProfile.setImageResource(R.drawable.icn_person_white)
        logoUrl ?: return
        if (logoUrl.isNotEmpty()) {
            val key = logoUrl.substringAfterLast("/")
            // The cache is keyed by the last path segment, the same key ProfileImageCallback
            // writes, so a URL resolved once is reused without another request.
            if (AppUrls.imageUrlCache.containsKey(key)) {
                val imageUrl = AppUrls.imageUrlCache[key] ?: return
                if (imageUrl.isNotEmpty()) Analytics.loadImage(
                    ivProfile, imageUrl, R.drawable.icn_person_white
                )
            } else {
                val isStaff = role != null &&
                        role.equals("staff", ignoreCase = true)
                val isStaffAdmin = role != null && role.equals(
                    "staff_admin",
                    ignoreCase = true
                )
                val isBranchHead = role != null && role.equals(
                    "branch_head",
                    ignoreCase = true
                )
                // Role comparisons ignore case: "staff" and "staff_admin" use the default URL
                // builder, "branch_head" uses the branch-head builder, and any other role,
                // including null, uses the staff builder.
                val preSignedUrl = when {
                    isStaff || isStaffAdmin -> Analytics.getDefaultImageUrl(logoUrl)
                    isBranchHead -> Analytics.getBranchHeadImageUrl(logoUrl)
                    else -> Analytics.getStaffImageUrl(logoUrl)
                }
                // A null connection state counts as offline, and no request is made then.
                val value = MyBaseApp.instance.connectionLiveData.value
                if (value?.isConnected == true) {
                    PresignedUrlGenerator(ivProfile.context).generatePreSignedUrl(
                        preSignedUrl,
                        ProfileImageCallback(key, ivProfile)
                    )
                }
            }
        }
    }

    /**
     * Receives the presigned URL for one cache key and one image view.
     */
    internal class ProfileImageCallback(
        private val key: String,
        private val imageView: AppCompatImageView
    ) : (String) -> Unit {
        /**
         * An empty URL is ignored and not cached, so a later call asks again.
         */
        override fun invoke(imageUrl: String) {
            if (imageUrl.isNotEmpty()) {
                // The URL is cached before loading, so later calls reuse it even if loading
                // throws. The placeholder is always the white person icon, including for requests
                // from setProfileImage.
                AppUrls.imageUrlCache[key] = imageUrl
                try {
                    Analytics.loadImage(
                        imageView,
                        imageUrl,
                        R.drawable.icn_person_white
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun clearCookies(context: Context) {
        // From API 22, removeAllCookies runs asynchronously with no callback, and flush writes the
        // store to disk. Older releases clear cookies through a CookieSyncManager session instead.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        } else {
            // The sync manager has to be created before CookieManager is used on these older
            // releases; stopSync then sync pushes the removal to storage.
            val cookieSyncMngr = CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    /**
     * Maps the device's country to a key of a bundled JSON object, returning null when no key
     * matches or the JSON cannot be parsed.
     */
    fun getCountryIsoCode(context: Context): String? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
        val localeCountryISO = context.resources.configuration.locale.country
        // Sources in order: SIM country, network country, then "USD" when telephony exists;
        // without it, the configured locale's country, then "USD".
        val countryIso = if (telephonyManager is TelephonyManager) {
            if (!TextUtils.isEmpty(telephonyManager.simCountryIso)) {
                telephonyManager.simCountryIso
            } else if (!TextUtils.isEmpty(telephonyManager.networkCountryIso)) {
                telephonyManager.networkCountryIso
            } else {
                "USD"
            }
        } else if (TextUtils.isEmpty(localeCountryISO)) {
            "USD"
        } else {
            localeCountryISO
        }
        if (TextUtils.isEmpty(countryIso)) return "USD"
        // The country table is stored Base64-encoded in a string resource and decoded to UTF-8
        // JSON text before parsing.
        val jsonString: String = try {
            val inputStream = context.resources.getString(R.string.countries)
            val data = Base64.decode(inputStream, Base64.DEFAULT)
            String(data, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            ""
        }
        var isoCode: String? = null
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(jsonString)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        if (jsonObject != null) {
            android.util.Log.e("fieldCamp_log_tag", "==>jsonObject $countryIso")
            val keys = jsonObject.keys()
            // The loop never breaks, so when several keys match, the last one iterated wins.
            while (keys.hasNext()) {
                val key = keys.next()
                // Prefix match ignoring case: with "us", any key beginning with "us" or "US"
                // qualifies.
                if (key.lowercase(Locale.US).startsWith(countryIso.lowercase(Locale.US))) {
                    isoCode = key
                }
            }
        }

        return isoCode
    }

    /**
     * Returns "+<phoneCode>-" for the first country whose English name equals countryName,
     * ignoring case; phone code 44 gives "+44-". With no match it returns "".
     */
    fun getCountryDialCode(countryName: String): String {
        val preferences = PreferenceUtils.getPreferences(MyBaseApp.instance)
        // With nothing stored, the default is an empty list's toString(), "[]", which parses to an
        // empty list.
        var countryList: List<CCPCountry> = Gson().fromJson(
            preferences.getString("country_list", java.util.ArrayList<CCPCountry>().toString()),
            object : TypeToken<List<CCPCountry>>() {}.type
        )
        // On first use the library's English master list is loaded and saved as JSON, so later
        // calls read the stored copy. Names are therefore matched in English.
        if (countryList.isEmpty()) {
            val libraryMaster: List<CCPCountry> = CCPCountry.getLibraryMasterCountryList(MyBaseApp.instance, CountryCodePicker.Language.ENGLISH)
            countryList = libraryMaster
            PreferenceUtils.save(preferences, "country_list", Gson().toJson(countryList))
            android.util.Log.e("fieldCamp_log_tag", "countryList: ${countryList.size}")
        }
        var code = ""
        for (element in countryList) {
            if (element.name.equals(countryName, ignoreCase = true)) {
                // The loop stops at the first match, so a duplicate name later in the list is
                // never used.
                code = StringBuilder().append('+').append(element.phoneCode).append('-').toString()
                break
            }
        }
        return code
    }

    // ---- added for customers ----
    /** Writes a debug line to the log under [tag]. */
    fun printLog(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
