/*
 * Data binding adapters that turn model values into view text, colors, selection and
 * screen-capture masking. @JvmStatic makes each a static method that the generated binding code
 * can call by its attribute name. Several fall back to the lbl_no_email string when a value is
 * missing. In contrast, timeText, imageResId and dateRange leave the view untouched for values
 * they skip, so a reused view keeps its earlier content.
 */
package app.util2

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.extensions.Analytics
import com.velrevo.model.BusinessTaxResponse
import com.uxcam.UXCam
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Suppress("SameParameterValue")
object TextBindings {
    /** Set once the dashboard's banner is dismissed; every binding showing the banner observes it. */
    @JvmField val bannerDismissed = androidx.lifecycle.MutableLiveData(false)

    @JvmStatic
    @BindingAdapter("dateText")
    fun setDateText(textView: AppCompatTextView, date: Long?) {
        // Null and 0 both count as no date, so an epoch-zero timestamp also shows the fallback
        // string.
        textView.text = if (date == null || date == 0L) textView.context.resources.getString(R.string.lbl_no_email) else DateUtils.format(date, DateUtils.DATE_FORMAT)
    }

    /**
     * The customer argument is not read, so every call sets the same string.
     */
    @JvmStatic
    @BindingAdapter("emailText")
    fun setEmailText(textView: AppCompatTextView, customer: CustomerPropertyEntity?) {
        // A stored property has no email column, so the no-email text shows
        textView.text = textView.context.getString(R.string.lbl_no_email)
    }

    @JvmStatic
    @BindingAdapter("taxText")
    fun setTaxText(textView: AppCompatTextView, businessTax: BusinessTaxResponse?) {
        // For name VAT, value 12.5 and taxFormat exclusive, this gives VAT (12% EX). The value is
        // truncated by toInt, %% prints a literal percent sign, and a null taxFormat leaves the
        // suffix empty.
        textView.text = if (businessTax == null) {
            ""
        } else {
            "%s (%d%% %s)".format(businessTax.name, businessTax.value?.toInt(), businessTax.taxFormat?.substring(0, 2)?.uppercase(Locale.getDefault()) ?: "")
        }
    }

    @JvmStatic
    @BindingAdapter("timeText")
    fun setTimeText(textView: AppCompatTextView, date: Long?) {
        // Unlike dateText, a missing time leaves the previous text in place.
        if (date == null || date == 0L) return else textView.text = DateUtils.format(date, DateUtils.TIME_FORMAT)
    }

    @JvmStatic
    @BindingAdapter("imageResId")
    fun setImage(imageView: AppCompatImageView, imageId: Int) {
        // A value of -1 marks no image, and the current drawable is kept.
        if (imageId == -1) return else imageView.setImageResource(imageId)
    }

    @JvmStatic
    @BindingAdapter("dateRange")
    fun setDateRange(view: AppCompatTextView, filterType: Int) {
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("dd MMM", Locale.getDefault())
        // 0 = today, 1 = yesterday, 2 = last week, 3 = last month
        val text = when (filterType) {
            0 -> {
                format.format(calendar.time)
            }

            1 -> {
                calendar.add(Calendar.DATE, -1)
                format.format(calendar.time)
            }

            2 -> {
                // Steps back one week, then pins to Monday; the range ends on the Sunday six days
                // after it, whatever the locale's first day of week.
                calendar.add(Calendar.WEEK_OF_MONTH, -1)
                calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                val startDate = format.format(calendar.time)
                calendar.add(Calendar.DATE, 6)
                val endDate = format.format(calendar.time)
                String.format("%s to %s", startDate, endDate)
            }

            3 -> {
                // Worked for 15 March: one month back is 15 February, and day 1 gives 01 Feb. The
                // actual maximum of a non-leap February gives 28 Feb, so the text is 01 Feb to 28
                // Feb.
                calendar.add(Calendar.MONTH, -1)
                calendar[Calendar.DATE] = 1
                val startDate = format.format(calendar.time)
                calendar[Calendar.DATE] = calendar.getActualMaximum(Calendar.DATE)
                val endDate = format.format(calendar.time)
                String.format("%s to %s", startDate, endDate)
            }

            else -> return
        }
        // Any filterType outside 0 to 3 returned above without touching the view.
        view.text = text
    }

    /**
     * Worked: null and -x show the placeholder, and abc-def shows abc-def unchanged. A text with
     * no '-' is judged by its whole value.
     */
    @JvmStatic
    @BindingAdapter("textOrDefault")
    fun setTextOrDefault(textView: AppCompatTextView, text: String?) {
        // Falls back to the placeholder when the part before the first '-' is empty
        textView.text = textView.context.getString(R.string.lbl_no_email).takeIf { text?.substringBefore("-").isNullOrEmpty() } ?: text
    }

    @JvmStatic
    @BindingAdapter("priorityColor")
    fun setPriorityColor(textView: AppCompatTextView, priority: Int) {
        // The view's background must be a GradientDrawable, or this cast throws
        // ClassCastException. Its fill is recolored in place.
        val mShapeDrawable = textView.background as GradientDrawable
        when (priority) {
            0 -> {
                mShapeDrawable.setColor(ContextCompat.getColor(textView.context, R.color.colorLowPriorityLight))
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorLowPriority))
            }

            1 -> {
                mShapeDrawable.setColor(ContextCompat.getColor(textView.context, R.color.colorMediumPriorityLight))
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorMediumPriority))
            }

            2 -> {
                mShapeDrawable.setColor(ContextCompat.getColor(textView.context, R.color.colorHighPriorityLight))
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorHighPriority))
            }

            else -> {
                // Any priority other than 0, 1 or 2 gets the gray fill and the hint text color.
                mShapeDrawable.setColor(ContextCompat.getColor(textView.context, R.color.colorGrayA120))
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.textColorHint))
            }
        }
    }

    @JvmStatic
    @BindingAdapter("addressText")
    fun setAddress(textView: AppCompatTextView, customer: CustomerPropertyEntity?) {
        val address = Analytics.buildAddressText(StringBuilder(), customer)
        // TextUtils.isEmpty treats both null and empty text as missing.
        textView.text = if (TextUtils.isEmpty(address)) {
            textView.context.getString(R.string.lbl_no_email)
        } else {
            address
        }
    }

    @JvmStatic
    @BindingAdapter("selectedState")
    fun setSelectedState(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
    }

    @JvmStatic
    @BindingAdapter("textValue")
    fun setTextValue(textView: AppCompatTextView, text: String?) {
        textView.text = text
    }

    @JvmStatic
    @BindingAdapter("twoDigitText")
    fun setTwoDigitText(textView: AppCompatTextView, number: Int) {
        // Pads to at least two digits: 5 gives 05, 123 stays 123, and -3 gives -03.
        val decimalFormat = DecimalFormat("00")
        textView.text = decimalFormat.format(number)
    }

    @JvmStatic
    @BindingAdapter("secureView")
    fun setSensitive(view: View, enabled: Boolean) {
        // Masking is applied only when enabled is false, and passing true later does not lift it
        // here.
        if (!enabled) UXCam.occludeSensitiveView(view)
    }
}
