/*
 * Builds and starts a one-step spotlight tour over the client list's clear icon. It then stores
 * true under the "create_customer" preference key. The overlay layout gets its title and message
 * text and is shared by the target and by a click listener that ends the tour. The fragment's
 * spotlight, isSpotlightActive and spotlightStep fields are shared with
 * SpotlightStepClickListener, which reads the counter this method sets to 0.
 */
package app.ui.callbacks

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util2.AppUtils
import app.util2.PreferenceUtils
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import field.service.schedule.management.software.R

class CustomerFilterSpotlight(
    private val anchorView: View,
    private val fragment: ClientListFragment
) : Runnable {
    override fun run() {
        val targetView: View = anchorView
        val context: Context = fragment.requireContext()
        // The FrameLayout is the inflation root, and inflate with a root attaches the layout to it
        // and returns that root, so overlay is this container.
        val container = FrameLayout(context)
        val overlay =
            fragment.layoutInflater
                .inflate(R.layout.spotlight_customer_layout, container)

        val titleText = overlay.findViewById<TextView>(R.id.tvTitleActive)
        val messageText = overlay.findViewById<TextView>(R.id.tvMsgActive)
        val arrowImageView = overlay.findViewById<ImageView>(R.id.ivArrow)

        val spotlightSteps: ArrayList<Target> = ArrayList()
        val padding = AppUtils.dpToPx(targetView.context, 4).toFloat()

        titleText.text = fragment.getString(R.string.title_spotlight_customer_filter)
        messageText.text = fragment.getString(R.string.msg_spotlight_customer_filter)

        // The target for the add-client button is built but not added to the steps
        Target.Builder()
            .setAnchor(fragment.binding.button)
            .setShape(
                RoundedRectangle(
                    fragment.binding.button.measuredHeight.toFloat() +
                            AppUtils.dpToPx(fragment.requireContext(), 20),
                    fragment.binding.button.measuredWidth.toFloat() +
                            AppUtils.dpToPx(fragment.requireContext(), 30),
                    padding
                )
            )
            .setOverlay(overlay)
            .build()

        spotlightSteps.add(
            AppUtils.buildSpotlightTarget(
                fragment.binding.iconClear,
                overlay
            )
        )

        // Only the clear-icon target is in the list, so the tour has exactly one step.
        fragment.spotlight = AppUtils.showSpotlightTargets(
            fragment.requireActivity(),
            spotlightSteps
        )
        fragment.spotlight?.start()

        PreferenceUtils.save(
            fragment.viewModel.preferences,
            "create_customer",
            true
        )
        fragment.isSpotlightActive = true
        // The listener increments this counter before comparing it with the number of steps.
        fragment.spotlightStep = 0

        // Clicks anywhere on the overlay reach the listener, which finishes the spotlight on each
        // click while the fragment is visible.
        overlay.setOnClickListener(
            SpotlightStepClickListener(
                fragment,
                spotlightSteps,
                arrowImageView,
                titleText,
                messageText
            )
        )
    }
}
