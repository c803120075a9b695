/*
 * Shows a transparent-background dialog with a looping Lottie loader and an optional message. The
 * default constructor argument plus @JvmOverloads lets Java callers omit the message. An empty msg
 * leaves the title's visibility as the layout defines it, so no text is set.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import field.service.schedule.management.software.R

/**
 *
 * This is the progress dialog, used to display progress indicator
 *
 */
class ProgressDialog @JvmOverloads constructor(context: Context, val msg: String = "") : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = ContextCompat.getColor(context, R.color.colorWhite)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.view_custom_progress_dialog)

        val ivLoader = findViewById<LottieAnimationView>(R.id.ivLoader)
        val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)

        if (msg.isNotEmpty()){
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = msg
        }

        ivLoader.setAnimation(R.raw.loader)
        // RESTART with an INFINITE count loops from the first frame forever, so the dialog stays
        // up until the caller dismisses it.
        ivLoader.repeatMode = LottieDrawable.RESTART
        ivLoader.repeatCount = LottieDrawable.INFINITE
        ivLoader.playAnimation()
    }
}
