package app.tour;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Detaches every listener, itself included, when the animator ends or is cancelled. A finished
 * animator then keeps no update listener from the overlay.
 */
public final class AnimatorCleanupListener extends AnimatorListenerAdapter {

    public final ValueAnimator animator;

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
    }

    public AnimatorCleanupListener(ValueAnimator animator) {
        super();
        this.animator = animator;
    }
}
