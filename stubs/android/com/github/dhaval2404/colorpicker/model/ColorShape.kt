// Stand-in for com.github.dhaval2404:colorpicker (not served): the swatch shapes of its colour picker dialog.
package com.github.dhaval2404.colorpicker.model

enum class ColorShape {
    CIRCLE, SQAURE
}
