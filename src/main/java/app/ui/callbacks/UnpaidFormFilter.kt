/*
 * Predicate that matches FCForm objects whose selected flag equals false.
 */
package app.ui.callbacks

import com.velrevo.model.FCForm

object UnpaidFormFilter : Function1<FCForm, Boolean> {

    override fun invoke(p0: FCForm): Boolean {
        return p0.selected == false
    }

}
