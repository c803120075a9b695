package app.tour;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import p.y.c.j_2;

/**
 * Detaches every listener, itself included, when the animator ends or is cancelled. A finished
 * animator then keeps no update listener from the overlay.
 */
public final class AnimatorCleanupListener extends AnimatorListenerAdapter {

    public final ValueAnimator animator;

    @Override
    public void onAnimationEnd(Animator animation) {
        j_2.g(animation, "animation");
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        j_2.g(animation, "animation");
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
    }

    public AnimatorCleanupListener(ValueAnimator animator) {
        super();
        this.animator = animator;
    }
}
