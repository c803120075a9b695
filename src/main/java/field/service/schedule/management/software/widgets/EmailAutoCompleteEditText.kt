/*
 * Sets up an auto-complete field for email addresses whose suggestions come from an
 * AutoEmailAdapter. It also applies email input type, removes the background, and places the
 * drop-down 10dp below the field on a bordered background.
 */
package field.service.schedule.management.software.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import field.service.schedule.management.software.R
import app.ui.adapters.AutoEmailAdapter
import app.util2.AppUtils

class EmailAutoCompleteEditText(context: Context, attributeSet: AttributeSet?): AppCompatAutoCompleteTextView(context, attributeSet) {


    /**
     * Read from the suggestionEnabled attribute and false without attributes.
     */
    var suggestEnabled = false

    init {
        if (attributeSet != null) {

            var typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EmailAutoCompleteEditText)

            suggestEnabled = typedArray.getBoolean(R.styleable.EmailAutoCompleteEditText_suggestionEnabled, false);
            typedArray.recycle();
        }
        setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The adapter gets the flag's value at construction, so changing suggestEnabled afterwards
        // does not reach it.
        val adapter = AutoEmailAdapter(getContext(), suggestEnabled);
        setAdapter(adapter);
        setBackground(null);
        setDropDownVerticalOffset(AppUtils.dpToPx(getContext(), 10));
        setDropDownBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_white_corner_border_gray));

    }

}
