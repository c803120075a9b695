/*
 * Runs the adapter's target-view callback once, on the first row's pre-draw.
 */
package app.service.adapter

import android.view.View

class PreDrawAction(val view: View, val adapter: ServiceSelectionAdapter) : Runnable {
    override fun run() {
        if (adapter.preDrawDone.not()) {
            adapter.preDrawDone = true
            adapter.targetViewCallback.invoke(view)
        }
    }
}
