// Stand-in for com.takusemba.spotlight.effet.RippleEffect (Spotlight library, not served here).
package com.takusemba.spotlight.effet

class RippleEffect @JvmOverloads constructor(val offset: Float, val radius: Float, val color: Int, val duration: Long = 1000L) : Effect
