// Stand-in for com.github.dhaval2404:colorpicker (not served): callback when the picker closes.
package com.github.dhaval2404.colorpicker.listener

fun interface DismissListener {
    fun onDismiss()
}
