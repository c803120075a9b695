/*
 * Shows a full-screen white dialog that plays a Lottie animation once, then dismisses itself and
 * runs a caller-supplied completion action. The animation starts in onCreate, and the animator
 * listener attached right after it handles the end event. titleView and messageView are only
 * assigned in onCreate, so reading them before the dialog is created throws.
 */
package app.ui2

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import field.service.schedule.management.software.R

/**
 * No-op default for onFinished, so the dialog works when no completion action is set.
 */
private object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}

/**
 *
 * This is the loading progress dialog, it plays an animation once and then dismisses itself
 *
 */
class LoadingDialog(context: Context) : Dialog(context) {
    /**
     * Read when the animation ends, not when assigned, so it can be set any time before that.
     */
    var onFinished: ()->Unit = EmptyAction

    lateinit var titleView: AppCompatTextView;        // the title of this dialog
    lateinit var messageView: AppCompatTextView;      // the information display in this dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = ContextCompat.getColor(context, R.color.colorWhite)
        window?.setBackgroundDrawableResource(android.R.color.white)
        setContentView(R.layout.dialog_lottie_animation)

        val ivLoader = findViewById<LottieAnimationView>(R.id.ivLoader)
        titleView = findViewById<AppCompatTextView>(R.id.tvTitle)
        messageView = findViewById<AppCompatTextView>(R.id.tvMsg)

        ivLoader.setAnimation(R.raw.loading_payment_done)
        ivLoader.playAnimation()
        var listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onFinished()
                dismiss()
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                if(!isReverse) dismiss()
                onFinished();
            }
        }
        ivLoader.addAnimatorListener(listener)
    }
}
