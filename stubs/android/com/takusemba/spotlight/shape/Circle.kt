// Stand-in for com.takusemba.spotlight.shape.Circle (Spotlight library, not served here).
package com.takusemba.spotlight.shape

class Circle @JvmOverloads constructor(val radius: Float, val duration: Long = 500L) : Shape
