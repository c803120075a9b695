// Stand-in for com.github.dhaval2404:colorpicker (not served): callback with the picked colour.
package com.github.dhaval2404.colorpicker.listener

fun interface ColorListener {
    fun onColorSelected(color: Int, colorHex: String)
}
