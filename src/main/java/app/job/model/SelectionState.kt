/*
 * Mutable holder whose selectedPosition is -1 until something assigns it.
 */
package app.job.model

class SelectionState {
    var selectedPosition: Int = -1
    var label: String = ""
    var value: String = ""
}
