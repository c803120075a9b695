/*
 * Declares a single no-argument refresh() hook for implementing classes.
 */
package app.base

interface Refreshable {
    fun refresh()
}
