package field.service.schedule.management.software.widgets

import android.content.Context
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import app.ui2.SizeTester

/**
 * An edit text that shrinks its text size, down to [minTextSize], until the text fits its box.
 * Each candidate size is tried by a [SizeCallback] ([SizeTester]) in a binary search.
 */
class AutoResizeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface SizeCallback {
        /** -1 when text at [size] fits [targetSize], 1 when it does not. */
        fun compareSize(size: Int, targetSize: RectF?): Int
    }

    var textPaint: TextPaint? = null
    var widthLimit: Int = 0
    var spacingMult: Float = 1f
    var spacingAdd: Float = 0f
    private val maxTextSize: Float = textSize
    private val minTextSize: Float = maxTextSize / 2
    private val availableSpace = RectF()
    private val sizeTester: SizeCallback = SizeTester(this)

    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
        spacingMult = mult
        spacingAdd = add
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        adjustTextSize()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) adjustTextSize()
    }

    private fun adjustTextSize() {
        // Runs from the super constructor before the fields are set.
        @Suppress("SENSELESS_COMPARISON")
        if (availableSpace == null) return
        val heightLimit = measuredHeight - compoundPaddingBottom - compoundPaddingTop
        widthLimit = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        if (widthLimit <= 0 || heightLimit <= 0) return
        textPaint = TextPaint(paint)
        availableSpace.right = widthLimit.toFloat()
        availableSpace.bottom = heightLimit.toFloat()
        var lo = minTextSize.toInt()
        var hi = maxTextSize.toInt()
        var best = lo
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            if (sizeTester.compareSize(mid, availableSpace) < 0) {
                best = mid
                lo = mid + 1
            } else {
                hi = mid - 1
            }
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best.toFloat())
    }
}
