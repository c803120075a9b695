/*
 * Singleton holding shared timer state; display text changes only through setTimerText.
 */
package app.state

object TimerState {
    var running: Boolean = false
    var timerText: String = "--:--:--"
        private set

    var elapsedMillis: Long = 0L

    fun setTimerText(value: String) {
        timerText = value
    }

}
