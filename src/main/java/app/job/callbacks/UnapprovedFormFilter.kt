/*
 * Matches forms whose selected flag is false; a null flag doesn't match.
 */
package app.job.callbacks

import com.velrevo.model.FCForm

object UnapprovedFormFilter : (FCForm) -> Boolean {
    override fun invoke(form: FCForm): Boolean = form.selected == false
}
