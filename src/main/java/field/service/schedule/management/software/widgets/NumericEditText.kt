/*
 * An edit text for numeric entry that attaches a DecimalInputWatcher with the characters it may
 * accept: only digits when integerOnly is true, digits and a point otherwise.
 */
package field.service.schedule.management.software.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import field.service.schedule.management.software.R
import app.ui2.DecimalInputWatcher
import app.ui2.LengthLogger

class NumericEditText(context: Context, attributeSet: AttributeSet?): AppCompatEditText(context, attributeSet) {


    /**
     * Set only from XML attributes in init, and false without them; the private setter keeps
     * outside code from changing it after the watcher is built.
     */
    var integerOnly = false
    private set

    init {
        if (attributeSet != null) {
            var typedArray: TypedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.NumericEditText)

            integerOnly = typedArray.getBoolean(R.styleable.NumericEditText_integerOnly, false)

            typedArray.recycle()
        }

        val input = if (integerOnly) "0123456789" else "0123456789."
        this.addTextChangedListener(
            DecimalInputWatcher(
                input,
                this,
                LengthLogger
            )
        )
    }

}
