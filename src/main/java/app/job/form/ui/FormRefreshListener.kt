/*
 * Single-method callback that lets a caller trigger refresh() on an implementer.
 */
package app.job.form.ui

interface FormRefreshListener {
    fun refresh()
}
