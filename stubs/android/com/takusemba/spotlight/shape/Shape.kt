// Stand-in for com.takusemba.spotlight.shape.Shape (Spotlight library, not served here).
package com.takusemba.spotlight.shape

interface Shape
