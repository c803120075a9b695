package app.tour;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the steps over an overlay. currentStep is -1 until the first step appears and an index into
 * steps after that.
 */
public final class LoadingDialog {
    public final ViewGroup container;
    public final TourStep[] steps;
    public final TourView overlay;
    public final TimeInterpolator interpolator;
    public final long duration;
    public final TourCallback onComplete;

    public int currentStep = -1;

    public LoadingDialog(TourView overlay, TourStep[] steps, long duration, TimeInterpolator interpolator, ViewGroup container, TourCallback onComplete, DefaultConstructorMarker marker) {
        this.overlay = overlay;
        this.steps = steps;
        this.duration = duration;
        this.interpolator = interpolator;
        this.container = container;
        this.onComplete = onComplete;

        // The overlay joins the container right away, filling it, before show is called.
        container.addView(this.overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // Fades the overlay in; the first step is shown once the fade ends.
    public final void show() {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(overlay, "alpha", 0F, 1F);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addListener(new FirstStepListener(this));
        animator.start();
    }

    /**
     * With no step shown yet, index is applied directly and must be a valid position in steps.
     * Otherwise the current shape shrinks first, and the switch happens when that ends.
     */
    public final void showStep(int index) {

        if (currentStep == -1) {
            final TourStep step = steps[index];
            currentStep = index;
            overlay.setStep(step);
            if (step.listener != null)
                Objects.requireNonNull(step.listener).onStepShown();
        }

        else {
            final AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    // currentStep still names the outgoing step here, so its hidden callback fires
                    // before currentStep moves.
                    if (steps[currentStep].listener != null)
                        Objects.requireNonNull(steps[currentStep].listener).onStepHidden();

                    // An index equal to steps.length ends the tour instead of throwing.
                    if (index < steps.length) {
                        final TourStep step = steps[index];
                        currentStep = index;
                        overlay.setStep(step);

                        if (step.listener != null)
                            Objects.requireNonNull(step.listener).onStepShown();
                    } else dismiss();
                }
            };

            // Shrinks the current step's shape from its present value to zero, then moves on.
            final TourStep shownStep = overlay.currentStep;
            // With no shape animator or no animated value, nothing happens and the step does not
            // change.
            if (shownStep != null && overlay.shapeAnimator != null) {
                final Object animatedValue = overlay.shapeAnimator.getAnimatedValue();
                if (animatedValue != null) {
                    final ValueAnimator previous = overlay.shapeAnimator;
                    // Listeners are removed before cancel so the old animator's end callbacks
                    // cannot advance the tour a second time.
                    previous.removeAllListeners();
                    previous.removeAllUpdateListeners();
                    previous.cancel();

                    // Starting from the current value avoids a jump. For example, a shape at 0.4
                    // shrinks from 0.4 to 0. The value must be a Float.
                    final ValueAnimator animator = ValueAnimator.ofFloat((Float) animatedValue, 0F);
                    animator.setDuration(shownStep.shape.getDuration());
                    animator.setInterpolator(shownStep.shape.getInterpolator());
                    animator.addUpdateListener(overlay.updateListener);
                    animator.addListener(listener);
                    animator.addListener(new AnimatorCleanupListener(animator));
                    overlay.shapeAnimator = animator;

                    // The effect animation is stopped without callbacks while the shape shrinks.
                    final ValueAnimator effectAnimator = overlay.effectAnimator;
                    if (effectAnimator != null) {
                        effectAnimator.removeAllListeners();
                        effectAnimator.removeAllUpdateListeners();
                        effectAnimator.cancel();
                    }
                    overlay.effectAnimator = null;

                    animator.start();
                }
            }
        }
    }

    public final void dismiss() {

        final AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");

                // Stop the overlay's running animators before removing it.
                final ValueAnimator effectAnimator = overlay.effectAnimator;
                if (effectAnimator != null) {
                    effectAnimator.removeAllListeners();
                    effectAnimator.removeAllUpdateListeners();
                    effectAnimator.cancel();
                }
                overlay.effectAnimator = null;

                final ValueAnimator shapeAnimator = overlay.shapeAnimator;
                if (shapeAnimator != null) {
                    shapeAnimator.removeAllListeners();
                    shapeAnimator.removeAllUpdateListeners();
                    shapeAnimator.cancel();
                }
                overlay.shapeAnimator = null;

                // Child views are cleared before the overlay leaves the container.
                overlay.removeAllViews();

                container.removeView(overlay);
                if (onComplete != null)
                    onComplete.onEnded();
            }
        };

        // This fades from 1 to 0 over the same duration as show, and cleanup runs only when the
        // fade ends.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(overlay, "alpha", 1F, 0F);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addListener(listener);
        animator.start();
    }

    public final void showNext() {
        // From -1 this shows step 0 directly. After the last step it leads to dismiss.
        this.showStep(this.currentStep + 1);
    }


    public static final class TourControllerBuilder {

        public final Activity activity;

        /**
         * 1000 ms.
         */
        public static final long DEFAULT_DURATION = TimeUnit.SECONDS.toMillis(1);

        /**
         * A factor of 2 slows toward the end more sharply than factor 1.
         */
        public static final DecelerateInterpolator DEFAULT_INTERPOLATOR = new DecelerateInterpolator(2f);

        /**
         * Alpha 0x06 out of 0xFF on black, about 2% opaque.
         */
        public static final int DEFAULT_COLOR = 0x06000000;

        public long duration;

        public TimeInterpolator interpolator;

        public TourStep[] steps;

        public int color;

        public TourControllerBuilder(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            this.duration = DEFAULT_DURATION;
            this.interpolator = DEFAULT_INTERPOLATOR;
            this.color = DEFAULT_COLOR;
        }

    }

}
