/*
 * Builds and starts a one-target spotlight over the timeline's hour rows. It inflates an overlay
 * with a title, a message and an arrow, and sizes the overlay to the display height and the
 * timeline's measured width. It then picks the row for the current hour, moved back so that a full
 * screen of rows fits, and anchors a rounded rectangle on it. If every step succeeds, it saves the
 * "schedule_job" preference and sets dialogOpen. It reads measured sizes and window positions, so
 * it gives useful results only after layout. Any exception is printed and logged, and no spotlight
 * is shown.
 */
package app.calendar.controller

import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.util2.AppUtils
import app.util2.PreferenceUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import field.service.schedule.management.software.R
import java.util.Calendar

class SpotlightTutorialRunnable(
    private val view: View,
    private val fragment: TimelineCalendarFragment
) : Runnable {

    override fun run() {
        val spotlightList = ArrayList<Target>()
        try {
            val fragmentActivity: FragmentActivity?
            val context = fragment.requireContext()
            val jobsLayout = FrameLayout(context)

            // With a non-null root, inflate attaches the layout to jobsLayout and returns that
            // root, so jobLayout is the FrameLayout itself.
            var jobLayout = fragment.layoutInflater.inflate(
                R.layout.spotlight_schedule_layout,
                jobsLayout
            )

            val ivArrow = jobLayout.findViewById<ImageView>(R.id.ivArrow)
            val tvTitle = jobLayout.findViewById<TextView>(R.id.tvTitle)
            val tvMsg = jobLayout.findViewById<TextView>(R.id.tvMsg)

            val rlMain = jobLayout.findViewById<RelativeLayout>(R.id.rlMain)
            val metrics = DisplayMetrics()

            fragmentActivity = fragment.activity
            fragmentActivity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            val displayHeight = metrics.heightPixels
            // Reads the timeline's measured width rather than the screen width; before measurement
            // this is 0.
            val displayWidth = fragment.binding.relativeThree.measuredWidth

            val rlMainParams = FrameLayout.LayoutParams(
                displayWidth, displayHeight
            )
            rlMain.layoutParams = rlMainParams

            val params = ivArrow.layoutParams as RelativeLayout.LayoutParams
            val topMargin = AppUtils.dpToPx(fragment.requireContext(), 200)
            // Moves the arrow 200dp plus two hour rows down from the overlay top.
            params.topMargin = (topMargin + (fragment.hourHeight * 2)).toInt()
            params.bottomMargin = 0
            ivArrow.layoutParams = params

            tvTitle.text = fragment.getString(R.string.title_spotlight_schedule_job)
            tvMsg.text = fragment.getString(R.string.msg_spotlight_schedule_job)

            val roundMeasureInPixels = AppUtils.dpToPx(view.context, 4)
            val calendar = Calendar.getInstance()
            val minLevel = 0

            val nestedScrollView = fragment.binding.linearThree

            if (nestedScrollView.childCount < minLevel) return

            val scrollChild =
                fragment.binding.linearThree.getChildAt(0) as LinearLayout

            // The number of whole hour rows visible at once: a 1200px area with 100px rows gives
            // 12.
            val displayedCount: Int =
                (fragment.binding.relativeThree.measuredHeight / fragment.hourHeight).toInt()

            // current hour, moved back so that a full screen of hours fits below it
            val child: Int =
                if (calendar.get(Calendar.HOUR_OF_DAY) + displayedCount
                    < scrollChild.childCount
                )
                    // With 24 rows and 12 displayed, hour 8 passes (8 + 12 = 20 < 24) and is used
                    // as is, while hour 15 fails (27) and becomes row 24 − 12 = 12.
                    calendar.get(Calendar.HOUR_OF_DAY)
                else
                    scrollChild.childCount - displayedCount

            // When more rows fit than exist, the spotlight is skipped; this also stops the
            // negative index the else branch would give from being used.
            if (displayedCount > scrollChild.childCount) return

            val dateChild =
                (fragment.binding.linearThree.getChildAt(0) as LinearLayout)
                    .getChildAt(child)

            val point = IntArray(2)

            dateChild.getLocationInWindow(point)
            // The anchor is the row's horizontal centre, at about 83% of its height, in window
            // coordinates.
            val xAxis: Float = (point[0] + (dateChild.width / 2f))
            val yAxis: Float = (point[1] + (dateChild.height / 1.2f))

            val builder = Target.Builder()
            builder.setAnchor(PointF(xAxis, yAxis))
            // The highlight matches the row's measured height and width, with 4dp corners.
            builder.setShape(
                RoundedRectangle(
                    dateChild.measuredHeight.toFloat(),
                    dateChild.measuredWidth.toFloat(),
                    roundMeasureInPixels.toFloat()
                )
            )

            builder.setOverlay(jobLayout)
            spotlightList.add(builder.build())

            // The spotlight is kept on the fragment and started right away.
            fragment.loadingDialog = AppUtils.showSpotlightTargets(
                fragment.requireActivity(),
                spotlightList
            )
            fragment.loadingDialog?.start()

            // Reached only when no earlier step threw, so a failed attempt leaves the flag unset.
            PreferenceUtils.save(fragment.viewModel.preferences, "schedule_job", true)
            fragment.dialogOpen = true

            // Clicks anywhere on the overlay root go to DialogDismissListener.
            jobLayout.setOnClickListener(DialogDismissListener(fragment))
        } catch (e: Exception) {
            // This also catches a failed LinearLayout cast and requireContext or requireActivity
            // calls made on a detached fragment.
            e.printStackTrace()
            app.extensions.Analytics.logException(FirebaseCrashlytics.getInstance(),
                arrayOf("==> Schedule spotlight tutorial exception"), e
            )
        }
    }
}
