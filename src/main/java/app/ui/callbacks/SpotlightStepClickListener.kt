/*
 * Handles clicks on the spotlight overlay. While the fragment is visible, each click advances
 * fragment.spotlightStep, updates the active flag and finishes the spotlight.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.takusemba.spotlight.Target

class SpotlightStepClickListener(
    private val fragment: ClientListFragment,
    private val spotlightSteps: ArrayList<Target>,
    private val arrowView: ImageView,
    private val titleView: TextView,
    private val messageView: TextView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!fragment.isVisible) {
            return
        }

        // The counter is incremented before the checks. With one step and the counter at 0, the
        // first click yields 1, which fails 1 < 1, so isSpotlightActive is cleared.
        fragment.spotlightStep++
        if (fragment.spotlightStep < spotlightSteps.size) {
            if (fragment.spotlightStep == 0) {
                arrowView.visibility = View.VISIBLE
                titleView.visibility = View.VISIBLE
                messageView.visibility = View.VISIBLE
            } else {
                fragment.isSpotlightActive = false
            }
        } else {
            fragment.isSpotlightActive = false
        }

        fragment.spotlight?.finish()
    }
}
