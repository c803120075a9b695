/*
 * Shows a one-step Spotlight tutorial over a view on the service selection screen. It fills an
 * overlay layout's title and message, builds a single rounded-rectangle target around the given
 * view, starts it and stores it on the activity. It then saves true under "service_category" in
 * the view model's preferences.
 */
package app.signup.callbacks

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.util2.AppUtils
import app.util2.PreferenceUtils
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import field.service.schedule.management.software.R
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity

class SpotlightTutorialHandler(private val activity: ServiceSelectionActivity) :
        Function1<View, Unit> {
    override operator fun invoke(v: View) {
        val rootView: ViewGroup = FrameLayout(activity)
        // inflate with a root attaches the layout and returns that root, so layout is the
        // FrameLayout and the lookups below search inside it.
        val layout = activity.layoutInflater.inflate(R.layout.spotlight_layout_target, rootView)

        val tvTitle: TextView = layout.findViewById<AppCompatTextView>(R.id.tvTitle)!!
        val tvMsg: TextView = layout.findViewById<AppCompatTextView>(R.id.tvMsg)!!
        val ivArrow: ImageView = layout.findViewById<AppCompatImageView>(R.id.ivArrow)!!

        tvTitle.text = activity.getString(R.string.title_spotlight_service_selection)
        tvMsg.text = activity.getString(R.string.msg_spotlight_service_selection)
        ivArrow.visibility = View.GONE
        tvMsg.gravity = Gravity.CENTER

        val spotlightTargetList: ArrayList<Target> = ArrayList()
        val margin = AppUtils.dpToPx(v.context, 4)
        // The shape takes v's measured height and width, so v must already have been measured;
        // before that both are 0 and the shape is empty. The third argument is 4 dp converted to
        // pixels.
        val target = Target.Builder()
                .setAnchor(v)
                .setShape(RoundedRectangle(v.measuredHeight.toFloat(), v.measuredWidth.toFloat(), margin.toFloat()))
                .setOverlay(layout)
                .build()

        spotlightTargetList.add(target)

        // The started spotlight is kept on the activity so it can be dismissed later
        val spotlight = AppUtils.showSpotlightTargets(activity, spotlightTargetList)
        activity.progressDialog = spotlight

        spotlight.start()
        activity.dialogShowing = true
        PreferenceUtils.save(activity.viewModel.preferences, "service_category", true)

        // Taps anywhere on the overlay go to ServiceSelectionClickListener, which is registered
        // only after the spotlight has started.
        layout.setOnClickListener(ServiceSelectionClickListener(activity))
    }
}
