/*
 * Builds and starts a one-target spotlight over the card scan icon. The overlay is sized to the
 * scan area's measured size, and the target is a circle with a ripple. The spotlight dialog is
 * stored on the activity so CardInputClearListener can finish it later. Starting it saves the
 * "card_scan" preference and sets the scanning flag, and a tap on the overlay hands off to
 * CardInputClearListener.
 */
package app.ui.callbacks

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.util2.AppUtils
import app.util2.PreferenceUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.effet.RippleEffect

class CardScanSpotlightTask(
    private val anchorView: View,
    private val activity: ConfirmPaymentCardActivity
) : Runnable {
    override fun run() {
        val targets = ArrayList<Target>()
        val frameLayout = FrameLayout(activity)
        val inflater = activity.layoutInflater
        // When inflate gets a parent, it attaches the layout and returns the parent, so
        // singleTargetView is frameLayout and the findViewById lookups search inside it.
        val singleTargetView = inflater.inflate(R.layout.spotlight_card_payment_layout, frameLayout)
        val msgTitle = singleTargetView.findViewById<TextView>(R.id.tvTitle)
        val tvMsg = singleTargetView.findViewById<TextView>(R.id.tvMsg)
        val rlMain = singleTargetView.findViewById<RelativeLayout>(R.id.rlMain)

        // The measured width and height stay 0 until the scan area has been laid out, so this
        // sizing only matches the scan area when run after layout.
        rlMain.layoutParams = FrameLayout.LayoutParams(
            activity.binding.scanArea.measuredWidth,
            activity.binding.scanArea.measuredHeight
        )
        msgTitle.text = activity.getString(R.string.title_spotlight_card_scanner)
        tvMsg.text = activity.getString(R.string.msg_spotlight_card_scanner)

        // Anchor on the scan icon, circle shape, ripple effect, then the overlay view
        val target = Target.Builder().apply {
            setAnchor(activity.binding.ivScan)
            setShape(Circle(AppUtils.dpToPx(activity.binding.ivScan.context, 30).toFloat()))
            setEffect(RippleEffect(
                AppUtils.dpToPx(activity.binding.ivScan.context, 45).toFloat(),
                AppUtils.dpToPx(activity.binding.ivScan.context, 75).toFloat(),
                Color.argb(100, 26, 114, 255)
            ))
            setOverlay(singleTargetView)
        }.build()
        targets.add(target)

        activity.cardScanDialog = AppUtils.showSpotlightTargets(activity, targets)

        // The preference is saved before start() and does not depend on the dialog, so it is
        // recorded even when showSpotlightTargets returns null.
        PreferenceUtils.save(activity.viewModel.preferences, "card_scan", true)
        activity.isScanning = true
        activity.cardScanDialog?.start()
        singleTargetView.setOnClickListener(CardInputClearListener(activity))

    }
}
