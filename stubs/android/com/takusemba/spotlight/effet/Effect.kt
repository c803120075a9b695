// Stand-in for com.takusemba.spotlight.effet.Effect (Spotlight library, not served here).
package com.takusemba.spotlight.effet

interface Effect
