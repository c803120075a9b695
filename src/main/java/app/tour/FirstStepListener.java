package app.tour;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the tour when the fade-in ends. currentStep is still -1 then, so step 0 appears without a
 * shrink animation.
 */
public final class FirstStepListener extends AnimatorListenerAdapter {

    public final LoadingDialog controller;

    public FirstStepListener(LoadingDialog controller) {
        super();
        this.controller = controller;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        controller.showStep(0);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // This throws only if controller is null; nothing else happens at start.
        Objects.requireNonNull(controller);
    }


}
