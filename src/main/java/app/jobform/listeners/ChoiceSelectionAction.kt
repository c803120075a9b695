/*
 * Reports the constructor's position, not the invoked argument, to the model; mModel must be set.
 */
package app.jobform.listeners

import app.ui.binding.SelectionBinding

class ChoiceSelectionAction(private val binding: SelectionBinding,
                            private val position: Int): (Int) -> Unit {
    override fun invoke(pos: Int) {
        binding.mModel!!.onItemSelected(position)
     }
}
