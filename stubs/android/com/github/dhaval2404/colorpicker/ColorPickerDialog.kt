// Stand-in for com.github.dhaval2404:colorpicker (not served): its ColorPickerDialog builder, shown as a
// plain list of colours; picking one and pressing the positive button hands it to the colour listener.
package com.github.dhaval2404.colorpicker

import android.content.Context
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import com.github.dhaval2404.colorpicker.listener.ColorListener
import com.github.dhaval2404.colorpicker.listener.DismissListener
import com.github.dhaval2404.colorpicker.model.ColorShape

class ColorPickerDialog private constructor(private val builder: Builder) {

    /**
     * Shows a single-choice list of hex strings from a fixed palette of eleven and ignores
     * colorShape, where the library draws a grid of coloured swatches in that shape.
     */
    fun show() {
        val colors = COLORS.toMutableList()
        val current = builder.defaultColor
        if (!current.isNullOrBlank() && colors.none { it.equals(current, true) }) colors.add(0, current)
        var checked = colors.indexOfFirst { it.equals(current, true) }
        val dialog = AlertDialog.Builder(builder.context)
            .setTitle(builder.title)
            .setSingleChoiceItems(colors.toTypedArray(), checked) { _, which -> checked = which }
            .setPositiveButton(builder.positiveButton) { _, _ ->
                if (checked >= 0) builder.colorListener?.onColorSelected(Color.parseColor(colors[checked]), colors[checked])
            }
            .setNegativeButton(builder.negativeButton, null)
            .setOnDismissListener { builder.dismissListener?.onDismiss() }
            .create()
        dialog.show()
    }

    class Builder(val context: Context) {
        internal var title: String = "Choose Color"
        internal var positiveButton: String = "OK"
        internal var negativeButton: String = "Cancel"
        internal var colorShape: ColorShape = ColorShape.CIRCLE
        internal var defaultColor: String? = null
        internal var colorListener: ColorListener? = null
        internal var dismissListener: DismissListener? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setPositiveButton(text: String) = apply { positiveButton = text }
        fun setNegativeButton(text: String) = apply { negativeButton = text }
        fun setColorShape(shape: ColorShape) = apply { colorShape = shape }
        fun setDefaultColor(color: String?) = apply { defaultColor = color }
        fun setColorListener(listener: ColorListener?) = apply { colorListener = listener }
        fun setColorListener(listener: (Int, String) -> Unit) = apply { colorListener = ColorListener(listener) }
        fun setDismissListener(listener: DismissListener?) = apply { dismissListener = listener }
        fun setDismissListener(listener: () -> Unit) = apply { dismissListener = DismissListener(listener) }
        fun build() = ColorPickerDialog(this)
        fun show() = build().show()
    }

    private companion object {
        val COLORS = listOf(
            "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3",
            "#009688", "#4CAF50", "#FF9800", "#795548", "#607D8B"
        )
    }
}
