/*
 * Hides the bound row's progress bar when invoked; it is the completion action for proof image
 * loads.
 */
package app.adapter.holder.listeners

import android.view.View
import app.ui.binding.ImageProgressBinding
import app.util2.BindingViewHolder

class ProofHideAction(val holder: BindingViewHolder<ImageProgressBinding>) : Function0<Unit> {
    override fun invoke() {
        holder.binding.progressBar.visibility = View.GONE
    }
}
