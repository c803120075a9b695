/*
 * Keeps only forms whose selected flag equals false.
 */
package app.job.callbacks

import com.velrevo.model.FCForm

object FormPendingFilter : Function1<FCForm, Boolean> {
    override fun invoke(p1: FCForm): Boolean {
     return p1.selected == false
    }
}
