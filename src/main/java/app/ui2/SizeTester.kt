/*
 * Tests whether an AutoResizeEditText's text fits a target rectangle at a given text size,
 * returning -1 if it fits and 1 if not. Single-line text is measured with the paint's font spacing
 * and text width. Multi-line text is wrapped in a StaticLayout at the view's width limit. A null
 * target always counts as not fitting.
 */
package app.ui2

import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import field.service.schedule.management.software.widgets.AutoResizeEditText

class SizeTester(private val textView: AutoResizeEditText) : AutoResizeEditText.SizeCallback {
    private val textBounds = RectF()

    /**
     * Sets the view's own paint to the tested size, so the paint keeps the last size tried.
     */
    override fun compareSize(taxt: Int, targetSize: RectF?): Int {
        // Configure the text view with the size.
        textView.textPaint!!.textSize = taxt.toFloat()
        val baseChars = textView.text
        val availableSpace = targetSize

        // Check if the text is already showing in multiline, then check # of lines.
        val lines: Int
        if (textView.maxLines == 1) {
            textBounds.bottom = textView.textPaint!!.fontSpacing
            textBounds.right = textView.textPaint!!.measureText(baseChars.toString())
        } else {
            val layout = StaticLayout(
                baseChars.toString(), textView.textPaint, textView.widthLimit,
                Layout.Alignment.ALIGN_NORMAL, textView.spacingMult, textView.spacingAdd, true
            )

            // Check maxlines first, if the text is not fully contained, fail early.
            if (textView.maxLines != -1 && layout.lineCount > textView.maxLines)
                // Too many lines fails before any width is measured; a maxLines of -1 skips this
                // check.
                return 1

            textBounds.bottom = layout.height.toFloat()
            lines = layout.lineCount
            var maxWidth = -1
            for (i in 0 until lines) {
                if (maxWidth < layout.getLineWidth(i))
                    maxWidth = layout.getLineWidth(i).toInt()
            }
            textBounds.right = maxWidth.toFloat()
        }

        textBounds.offsetTo(0f, 0f)
        return if (availableSpace != null && availableSpace.contains(textBounds)) -1 else 1
    }
}
