// Stand-in for com.takusemba.spotlight.shape.RoundedRectangle (Spotlight library, not served here).
package com.takusemba.spotlight.shape

class RoundedRectangle @JvmOverloads constructor(val height: Float, val width: Float, val radius: Float, val duration: Long = 500L) : Shape
