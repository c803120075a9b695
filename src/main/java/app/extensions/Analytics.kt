package app.extensions

import analytics.core.TrackEventLambda
import analytics.core.Analytics as CoreAnalytics
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.location.Address
import android.net.Uri
import android.provider.OpenableColumns
import android.speech.RecognizerIntent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.velrevo.model.AddProperty
import e.r.a.network.RetrofitCallback
import field.service.schedule.management.software.models.PlaceResponse
import org.json.JSONObject
import retrofit2.Call
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.net.SocketTimeoutException
import java.util.Currency
import java.util.Locale

/**
 * The app's own helper functions (one holder for every screen). Java and Kotlin call them as
 * Analytics.name(...); the extension forms at the bottom of this file serve Kotlin's x.name() calls.
 */
object Analytics {

    // ---- analytics events (over analytics.core.Analytics) ----

    /** Sends one named event, with its custom properties when given, through the analytics core. */
    @JvmStatic
    @JvmOverloads
    fun logEvent(core: CoreAnalytics, eventName: String, properties: JSONObject? = null) {
        @Suppress("UNCHECKED_CAST")
        core.withDistinctId(TrackEventLambda(eventName, properties) as (String) -> Unit)
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(eventName: String, properties: JSONObject? = null) {
        logEvent(CoreAnalytics.instance, eventName, properties)
    }

    /** True when a call failed for want of a connection (no network, refused, timed out). */
    @JvmStatic
    fun isNetworkException(e: Throwable?): Boolean = e is java.io.IOException

    /** True when a failed call timed out (reported as "Connection Timeout"). */
    @JvmStatic
    fun isConnectionTimeout(t: Throwable?): Boolean = t is SocketTimeoutException

    // ---- views ----

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    /** Focuses the field and opens the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(editText: EditText?) {
        editText ?: return
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun setFontRes(textView: TextView?, fontRes: Int) {
        textView ?: return
        textView.typeface = ResourcesCompat.getFont(textView.context, fontRes)
    }

    @JvmStatic
    fun setTextColorRes(textView: TextView?, colorRes: Int) {
        textView ?: return
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }

    @JvmStatic
    fun layoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    // ---- links, money ----

    /** Joins a tag with a stored page path into the link that is opened. */
    @JvmStatic
    fun buildUrl(tag: String?, path: String?): String = (tag ?: "") + (path ?: "")

    /** Currency code to its symbol ("USD" -> "$"); an unknown code is returned as given. */
    @JvmStatic
    fun toCurrencySymbol(code: String?): String {
        if (code.isNullOrBlank()) return ""
        return try {
            Currency.getInstance(code.trim().uppercase(Locale.ROOT)).getSymbol(Locale.getDefault())
        } catch (e: IllegalArgumentException) {
            code
        }
    }

    /** The language codes the app offers (those of the language screen). */
    @JvmStatic
    fun addSupportedLanguages(languages: MutableList<String>) {
        languages.addAll(listOf("en", "cs", "fr", "es"))
    }

    // ---- network ----

    /** Enqueues the call with a RetrofitCallback and hands the callback back for its handlers. */
    @JvmStatic
    fun <T> enqueue(call: Call<T>?): RetrofitCallback<T> {
        val callback = RetrofitCallback<T>()
        call?.enqueue(callback)
        return callback
    }

    // ---- places ----

    /** Writes a picked place (or a device address) into the address held by the live data. */
    @JvmStatic
    fun setPlaceAddress(liveData: MutableLiveData<AddProperty>?, placeAddress: PlaceResponse.PlaceAddress?) {
        liveData ?: return
        placeAddress ?: return
        val property = liveData.value ?: AddProperty()
        val address: Address? = placeAddress.mAddressBean
        val place = placeAddress.place
        if (place != null) {
            property.address = place.address ?: place.name
            place.latLng?.let {
                property.latitude = BigDecimal.valueOf(it.latitude)
                property.longitude = BigDecimal.valueOf(it.longitude)
            }
            var streetNumber: String? = null
            place.addressComponents?.asList()?.forEach { component ->
                val types = component.types
                when {
                    "street_number" in types || "route" in types -> {
                        if ("street_number" in types) streetNumber = component.name
                        property.street1 = listOfNotNull(streetNumber?.takeIf { "route" in types }, component.name).joinToString(" ")
                    }
                    "sublocality" in types || "neighborhood" in types -> property.street2 = component.name
                    "locality" in types -> property.city = component.name
                    "administrative_area_level_1" in types -> property.province = component.name
                    "country" in types -> property.country = component.name
                    "postal_code" in types -> property.postalCode = component.name
                }
            }
        } else if (address != null) {
            property.address = address.getAddressLine(0)
            property.street1 = listOfNotNull(address.subThoroughfare, address.thoroughfare).joinToString(" ").ifBlank { null }
            property.street2 = address.subLocality
            property.city = address.locality
            property.province = address.adminArea
            property.country = address.countryName
            property.postalCode = address.postalCode
            if (address.hasLatitude() && address.hasLongitude()) {
                property.latitude = BigDecimal.valueOf(address.latitude)
                property.longitude = BigDecimal.valueOf(address.longitude)
            }
        } else {
            placeAddress.autocompletePrediction?.let { property.address = it.getFullText(null).toString() }
        }
        liveData.value = property
    }

    /** A failed place lookup is logged; the form keeps what the user typed. */
    @JvmStatic
    fun showPlaceError(error: PlaceResponse.Error?) {
        Log.e("Places", "place lookup failed", error?.exception)
    }

    // ---- files, images ----

    /** A file under the app's storage as a content Uri of the app's FileProvider. */
    @JvmStatic
    fun getFileUri(file: File, context: Context): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)

    /** The file behind a picked Uri: a file Uri as is, content is copied into the cache folder. */
    @JvmStatic
    fun getPath(contentResolver: ContentResolver, context: Context, uri: Uri?): File? {
        uri ?: return null
        if (uri.scheme == "file") return uri.path?.let { File(it) }
        var name: String? = null
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) name = it.getString(0)?.substringAfterLast('/')?.takeIf { n -> n.isNotEmpty() && n != "." && n != ".." }
        }
        val file = File(context.cacheDir, name ?: ("picked_" + System.currentTimeMillis()))
        val input = contentResolver.openInputStream(uri) ?: return null
        input.use { inp -> FileOutputStream(file).use { out -> inp.copyTo(out) } }
        return file
    }

    @JvmStatic
    fun getGlideRequestManager(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun loadImage(imageView: ImageView, url: Any?, placeholder: Int) {
        Glide.with(imageView.context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    /** Speech input: free-form language model in the device language with a prompt. */
    @JvmStatic
    fun addSpeechExtras(intent: Intent) {
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
    }

    // ---- added for start ----
    /** True for an account made by guest sign-in (the server marks it is_guest_user). */
    @JvmStatic
    fun isGuestUser(user: com.velrevo.model.User): Boolean = user.isGuestUser == true

    /** The app's language as stored at sign-in ("current_language_code"), "en" when none. */
    @JvmStatic
    fun getLanguageCode(prefs: android.content.SharedPreferences): String =
        prefs.getString("current_language_code", "en") ?: "en"

    /** Clears the error of the TextInputLayout around [editText] as soon as its text changes. */
    @JvmStatic
    fun clearErrorOnChange(editText: EditText) {
        editText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                var parent = editText.parent
                while (parent != null && parent !is com.google.android.material.textfield.TextInputLayout) parent = parent.parent
                (parent as? com.google.android.material.textfield.TextInputLayout)?.error = null
            }
        })
    }

    /** Writes a picked place (or a device address) into [property] itself. */
    @JvmStatic
    fun setPlaceAddress(property: AddProperty, placeAddress: PlaceResponse.PlaceAddress?) =
        setPlaceAddress(MutableLiveData(property), placeAddress)

    /**
     * Makes [view] suggest addresses as the user types; the place picked from the suggestions (or
     * the failed lookup) is posted to the returned live data.
     */
    @JvmStatic
    fun textChanges(view: androidx.appcompat.widget.AppCompatAutoCompleteTextView): androidx.lifecycle.LiveData<PlaceResponse> {
        val picked = MutableLiveData<PlaceResponse>()
        val client = com.google.android.libraries.places.api.Places.createClient(view.context)
        val adapter = app.ui.adapters.PlaceAutoCompleteAdapter(view.context, client) { }
        view.setAdapter(adapter)
        view.onItemClickListener = app.util2.PlaceSuggestionClickListener(view, adapter, client, picked)
        return picked
    }

    /** A box of about 20 km each way around [address], to bias place suggestions towards it. */
    @JvmStatic
    fun toRectangularBounds(address: Address): com.google.android.libraries.places.api.model.RectangularBounds {
        val latDelta = 20.0 / 111.0
        val lngDelta = latDelta / Math.max(Math.cos(Math.toRadians(address.latitude)), 0.01)
        return com.google.android.libraries.places.api.model.RectangularBounds.newInstance(
            com.google.android.gms.maps.model.LatLng(address.latitude - latDelta, address.longitude - lngDelta),
            com.google.android.gms.maps.model.LatLng(address.latitude + latDelta, address.longitude + lngDelta)
        )
    }

    // ---- added for shared-ui ----
    /** Millis at the start (00:00, device zone) of [date]; a day's key in the calendar lists. */
    @JvmStatic
    fun toEpochMillis(date: java.time.LocalDate): Long =
        date.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Sends the given log lines, then the exception, to Crashlytics. */
    @JvmStatic
    fun logException(crashlytics: com.google.firebase.crashlytics.FirebaseCrashlytics, lines: Array<String?>, e: Throwable) {
        lines.forEach { crashlytics.log(it.toString()) }
        crashlytics.recordException(e)
    }

    /** Stores the time of the last full sync ("general_timestamp"), now by default. */
    @JvmStatic
    @JvmOverloads
    fun saveSyncTimestamp(prefs: android.content.SharedPreferences, time: Long = System.currentTimeMillis()) {
        prefs.edit().putLong("general_timestamp", time).apply()
    }

    /** True when the history entry is about a request (its subject type). */
    @JvmStatic
    fun isRequest(entry: field.service.schedule.management.software.database.entities.JobHistoryEntity): Boolean =
        entry.reqType.equals("request", ignoreCase = true)

    /** True when the history entry is about a visit (its subject type). */
    @JvmStatic
    fun isVisit(entry: field.service.schedule.management.software.database.entities.JobHistoryEntity): Boolean =
        entry.reqType.equals("visit", ignoreCase = true)

    /**
     * Appends the property's address to [builder], its parts (street, street 2, city, province,
     * postal code, country) joined by ", ", skipping blank ones, and returns the text.
     */
    @JvmStatic
    fun buildAddressText(builder: StringBuilder, property: field.service.schedule.management.software.database.entities.CustomerPropertyEntity?): String {
        property ?: return builder.toString()
        listOf(property.street1, property.street2, property.city, property.province, property.postalCode, property.country)
            .filterNot { it.isNullOrBlank() }
            .forEach { part -> if (builder.isNotEmpty()) builder.append(", "); builder.append(part) }
        // A property kept as one address line (no street parts) shows that line.
        if (builder.isEmpty() && !property.address.isNullOrBlank()) builder.append(property.address)
        return builder.toString()
    }

    /** Shows an address line, or the "not available" text when it is empty. */
    @JvmStatic
    fun setAddressText(textView: TextView, text: String?) {
        textView.text = if (text.isNullOrEmpty()) textView.context.getString(field.service.schedule.management.software.R.string.lbl_no_email) else text
    }

    /** Shows [text] in [textView], or hides the view when the text is null or blank. */
    @JvmStatic
    fun setOptionalText(textView: TextView, text: String?) {
        textView.text = text
        textView.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    // ---- added for settings ----
    /** Writes [message] to the debug log. */
    @JvmStatic
    fun debug(message: String) {
        android.util.Log.d("Billing", message)
    }

    // ---- added for dashboard-staff ----
    /** The month before [month]. */
    @JvmStatic
    fun previousMonth(month: java.time.YearMonth): java.time.YearMonth = month.minusMonths(1)

    /** The month after [month]. */
    @JvmStatic
    fun nextMonth(month: java.time.YearMonth): java.time.YearMonth = month.plusMonths(1)

    /** The months a calendar scrolls through around [month]: ten before it to ten after it. */
    @JvmStatic
    fun monthRange(month: java.time.YearMonth): Pair<java.time.YearMonth, java.time.YearMonth> =
        Pair(month.minusMonths(10), month.plusMonths(10))

    /** The seven week days in the device locale's order, starting with its first day of the week. */
    @JvmStatic
    fun daysOfWeek(): Array<java.time.DayOfWeek> {
        val first = java.time.temporal.WeekFields.of(java.util.Locale.getDefault()).firstDayOfWeek
        return Array(7) { first.plus(it.toLong()) }
    }

    /** Height in pixels of one hour row of the schedule timeline. */
    @JvmStatic
    fun getHourHeight(context: Context): Float =
        context.resources.getDimension(field.service.schedule.management.software.R.dimen.hour_height)

    /** Runs [action] once, after the next layout pass of [view]. */
    @JvmStatic
    fun afterLayout(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        })
    }

    /**
     * Whether the plan's user limit is used up: the current usage (MyBaseApp.retryCount, the
     * user count the server reports) has reached users.limits. A missing or non-numeric limit
     * (unlimited plans) is never reached.
     */
    @JvmStatic
    fun isLimitReached(limits: field.service.schedule.management.software.models.UserLimits?): Boolean {
        @Suppress("UNNECESSARY_SAFE_CALL")
        val limit = limits?.users?.limits?.toIntOrNull() ?: return false
        return (field.service.schedule.management.software.base.MyBaseApp.instance.retryCount ?: 0) >= limit
    }

    /** The month a date falls in. */
    @JvmStatic
    fun toYearMonth(date: java.time.LocalDate): java.time.YearMonth = java.time.YearMonth.from(date)

    // ---- added for forms-requests ----
    /** The label of a request's state: converted into a job, cancelled (7), completed (6), else pending. */
    @JvmStatic
    fun getStatusLabelRes(model: field.service.schedule.management.software.request.models.RequestDetailModel): Int = when {
        (model.isConverted ?: 0) > 0 -> field.service.schedule.management.software.R.string.lbl_converted
        model.requestEntity.status == 7 -> field.service.schedule.management.software.R.string.lbl_cancelled
        model.requestEntity.status == 6 -> field.service.schedule.management.software.R.string.lbl_completed
        else -> field.service.schedule.management.software.R.string.lbl_pending
    }

    // ---- added for jobs ----
    /** The day (device zone) that [millis] falls on. */
    @JvmStatic
    fun toLocalDate(millis: Long): java.time.LocalDate =
        java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate()

    /** [phone] formatted for the device's country; unformattable numbers come back as given. */
    @JvmStatic
    fun formatPhone(phone: String?): String =
        android.telephony.PhoneNumberUtils.formatNumber(phone ?: "", java.util.Locale.getDefault().country) ?: phone ?: ""

    /** Event properties of a job: its ids, status, priority, category, amount and the acting user's role. */
    @JvmStatic
    fun buildJobParams(job: field.service.schedule.management.software.job.models.JobWithCustomerModel, user: com.velrevo.model.User?): JSONObject {
        val e = job.jobEntity
        return JSONObject().put("job_id", e.id ?: 0).put("job_number", e.jobId ?: "").put("status", e.status ?: 0)
            .put("priority", e.priority ?: "").put("category_id", e.categoryId ?: 0).put("category_name", e.categoryName ?: "")
            .put("customer_id", e.customerId ?: 0).put("staff_id", e.staffId ?: 0).put("amount", e.amount ?: 0.0)
            .put("user_type", user?.userType ?: "").put("role", user?.role ?: "")
    }

    // ---- added for jobs (B) ----
    /** On a screen's resume: back from the store's rating page, the rating is recorded (BaseViewModel.updateRatingState). */
    @JvmStatic
    fun onScreenResumed(viewModel: app.base.BaseViewModel) {
        if (viewModel.preferences.getBoolean("is_gone_rate", false)) viewModel.updateRatingState(System.currentTimeMillis())
    }

    // ---- added for dashboard-staff (B) ----
    /**
     * The screen a push notification of [type] opens: payments the receipt, invoices the job's
     * invoice, requests the request, daily job summaries the job list, anything else the job.
     * The screens read job_id, notification_id (to mark it read), branch_id and is_from.
     */
    @JvmStatic
    fun createNotificationIntent(context: Context, type: String?, notificationId: Int?, branchId: Int?, jobId: Int?, isFrom: Int?): Intent {
        val pkg = "field.service.schedule.management.software"
        val t = type.orEmpty().lowercase(Locale.US)
        val screen = when {
            "payment" in t || "receipt" in t -> "$pkg.invoice.ui.JobReceiptActivity"
            "invoice" in t -> "$pkg.job.ui.JobInvoiceActivity"
            "request" in t -> "$pkg.request.ui.RequestDetailActivity"
            "summary" in t || "status" in t -> "$pkg.job.ui.JobStatusListActivity"
            else -> "$pkg.job.ui.JobHistoryDetailActivity"
        }
        return Intent().setClassName(context, screen)
            .putExtra("notification_type", type)
            .putExtra("notification_id", notificationId ?: -1)
            .putExtra("branch_id", branchId ?: 0)
            .putExtra("job_id", jobId ?: 0)
            .putExtra("is_from", isFrom ?: -1)
    }

    /** Loads [model] (a file, url or drawable id) into [imageView] with the given Glide request options. */
    @JvmStatic
    fun loadImage(imageView: ImageView, model: Any?, options: com.bumptech.glide.request.RequestOptions) {
        Glide.with(imageView).load(model).apply(options).into(imageView)
    }

    /** True when the job is a request (reqType "request") rather than a job or visit. */
    @JvmStatic
    fun isRequestJob(job: field.service.schedule.management.software.database.entities.JobEntity): Boolean =
        job.reqType.equals("request", ignoreCase = true)

    /** Sends the signed-in user's details to the analytics user profile. */
    @JvmStatic
    fun trackUserProfile(user: com.velrevo.model.User?) {
        if (user == null) return
        CoreAnalytics.setUserProfile(user.email, user.profile?.phone, user.firstName, user.lastName, user.name, null,
            JSONObject().put("user_type", user.userType ?: "").put("role", user.role ?: ""))
    }

    // ---- added for shared-ui (B) ----
    /** Storage key of a staff member's profile picture (uploads go to "profile/staff/", public access). */
    @JvmStatic
    fun getDefaultImageUrl(path: String): String = "public/profile/staff/" + path.substringAfterLast("/")

    /** Storage key of a branch head's profile picture (uploads go to "profile/branchHead/"). */
    @JvmStatic
    fun getBranchHeadImageUrl(path: String): String = "public/profile/branchHead/" + path.substringAfterLast("/")

    /** Storage key of a profile picture for any other role: the staff folder. */
    @JvmStatic
    fun getStaffImageUrl(path: String): String = getDefaultImageUrl(path)

    // ---- added for settings ----
    /** The app's colour on a pull-to-refresh spinner. */
    @JvmStatic
    fun applySwipeStyle(view: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
        view.setColorSchemeResources(field.service.schedule.management.software.R.color.colorPrimary)
    }

    // ---- added for customers ----
    /** Clears the error shown on the TextInputLayout around [editText]. */
    @JvmStatic
    fun clearFieldError(editText: EditText) {
        var parent = editText.parent
        while (parent != null && parent !is com.google.android.material.textfield.TextInputLayout) parent = parent.parent
        (parent as? com.google.android.material.textfield.TextInputLayout)?.error = null
    }

    /** Takes the focus (and so the cursor) off a form field, e.g. after it was filled in by code. */
    @JvmStatic
    fun clearFocusForField(editText: EditText) {
        editText.clearFocus()
    }

    /** Sets up a postal-code field: letters and digits, upper case (e.g. "SW1A 1AA"). */
    @JvmStatic
    fun setupForZip(layout: com.google.android.material.textfield.TextInputLayout) {
        layout.editText?.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
    }

    /** Bytes as upper-case hex pairs separated by spaces, e.g. "3B 8F 80"; "" for none. */
    @JvmStatic
    fun bytesToString(bytes: ByteArray?): String =
        bytes?.joinToString(" ") { String.format("%02X", it) } ?: ""

    /** Storage key of a customer document: "documents/<branch>/clients/<name>" (branch 0 when none). */
    @JvmStatic
    fun toDocumentItem(name: String, branchId: Int?): String = "documents/" + (branchId ?: 0) + "/clients/" + name

    /** Shows the layout's end icon only while its field holds text. */
    @JvmStatic
    fun setEndIconToggleVisible(layout: com.google.android.material.textfield.TextInputLayout) {
        val editText = layout.editText ?: return
        layout.isEndIconVisible = !editText.text.isNullOrEmpty()
        editText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                layout.isEndIconVisible = !s.isNullOrEmpty()
            }
        })
    }

    // ---- added for settings (B) ----
    /**
     * Fills [list] with the job repeat options (id = the repeat type the job screens step by:
     * 0 daily, 1 weekly, 2 every two weeks, 3 monthly, 4 no repeat, 5 every six months,
     * 6 yearly, 7 every three months); an option whose id is [excludeId] is left out.
     */
    @JvmStatic
    fun populateReasons(list: java.util.ArrayList<com.velrevo.model.Reason>, context: Context, excludeId: Int?) {
        val labels = intArrayOf(
            field.service.schedule.management.software.R.string.lbl_repeat_option1, field.service.schedule.management.software.R.string.lbl_repeat_option2, field.service.schedule.management.software.R.string.lbl_repeat_option3,
            field.service.schedule.management.software.R.string.lbl_repeat_option4, field.service.schedule.management.software.R.string.lbl_repeat_option5, field.service.schedule.management.software.R.string.lbl_repeat_option6,
            field.service.schedule.management.software.R.string.lbl_repeat_option7, field.service.schedule.management.software.R.string.lbl_repeat_option8
        )
        list.clear()
        labels.forEachIndexed { id, label ->
            if (id != excludeId) list.add(com.velrevo.model.Reason(id, context.getString(label)))
        }
    }

    // ---- added for staff ----
    /**
     * An identity-proof name as the server keeps it ("IMG_1.jpg") as the app keeps it: the key it
     * was uploaded under, in the "documents/" folder (a name already there is kept as it is).
     */
    @JvmStatic
    fun formatName(name: String): String = if (name.startsWith("documents/")) name else "documents/$name"
}


fun EditText.clearFieldError() = Analytics.clearFieldError(this)

fun androidx.swiperefreshlayout.widget.SwipeRefreshLayout.applySwipeStyle() = Analytics.applySwipeStyle(this)

fun createNotificationIntent(context: Context, type: String?, notificationId: Int?, branchId: Int?, jobId: Int?, isFrom: Int?): Intent =
    Analytics.createNotificationIntent(context, type, notificationId, branchId, jobId, isFrom)

fun trackUserProfile(user: com.velrevo.model.User?) = Analytics.trackUserProfile(user)

fun isRequestJob(job: field.service.schedule.management.software.database.entities.JobEntity): Boolean = Analytics.isRequestJob(job)

fun ImageView.loadImage(model: Any?, options: com.bumptech.glide.request.RequestOptions) = Analytics.loadImage(this, model, options)

// ---- Kotlin extension forms of the same helpers ----

fun CoreAnalytics.logEvent(eventName: String, properties: JSONObject? = null) =
    Analytics.logEvent(this, eventName, properties)

fun View.show() = Analytics.show(this)

fun View.hide() = Analytics.hide(this)

fun View.invisible() = Analytics.invisible(this)

fun EditText.showKeyboard() = Analytics.showKeyboard(this)

fun TextView.setFontRes(fontRes: Int) = Analytics.setFontRes(this, fontRes)

fun TextView.setTextColorRes(colorRes: Int) = Analytics.setTextColorRes(this, colorRes)

fun MutableLiveData<AddProperty>.setPlaceAddress(placeAddress: PlaceResponse.PlaceAddress?) =
    Analytics.setPlaceAddress(this, placeAddress)

fun ImageView.loadImage(url: Any?, placeholder: Int) = Analytics.loadImage(this, url, placeholder)

fun File.toUri(context: Context): Uri = Analytics.getFileUri(this, context)

fun java.time.LocalDate.toEpochMillis(): Long = Analytics.toEpochMillis(this)

val String.debug: Unit get() = Analytics.debug(this)

fun android.content.SharedPreferences.getLanguageCode(): String = Analytics.getLanguageCode(this)

fun java.time.YearMonth.previousMonth(): java.time.YearMonth = Analytics.previousMonth(this)

fun java.time.YearMonth.nextMonth(): java.time.YearMonth = Analytics.nextMonth(this)

fun java.time.YearMonth.monthRange(): Pair<java.time.YearMonth, java.time.YearMonth> = Analytics.monthRange(this)

fun java.time.LocalDate.toYearMonth(): java.time.YearMonth = Analytics.toYearMonth(this)

fun EditText.clearErrorOnChange() = Analytics.clearErrorOnChange(this)

/** lazy without synchronisation, for values only read on the main thread. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun Long.toLocalDate(): java.time.LocalDate = Analytics.toLocalDate(this)

fun field.service.schedule.management.software.models.UserLimits.isLimitReached(): Boolean = Analytics.isLimitReached(this)

fun TextView.setOptionalText(text: String?) = Analytics.setOptionalText(this, text)

fun androidx.appcompat.widget.AppCompatAutoCompleteTextView.textChanges() = Analytics.textChanges(this)

fun Address.toRectangularBounds() = Analytics.toRectangularBounds(this)

/** The alphabet index bar of a fast-scroll list: shown, flush with the list's edge (added for jobs). */
fun setupFastScroll(view: `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView) {
    view.setIndexBarVisibility(true)
    view.setIndexbarMargin(0f)
}

/** Lets a fast-scroll list be dragged by its scroll bar, with or without the index bar (added for jobs). */
fun `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView.enableFastScroll() {
    isVerticalScrollBarEnabled = true
}

fun String.formatName(): String = Analytics.formatName(this)

fun EditText.clearFocusForField() = Analytics.clearFocusForField(this)

fun com.google.android.material.textfield.TextInputLayout.setEndIconToggleVisible() = Analytics.setEndIconToggleVisible(this)

fun com.google.android.material.textfield.TextInputLayout.setupForZip() = Analytics.setupForZip(this)
