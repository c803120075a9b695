package app.tour;

/**
 * Per-step callbacks. Shown fires after the overlay switches to the step, and hidden fires after
 * its shape has shrunk.
 */
public interface TourStepListener {

    void onStepShown();

    void onStepHidden();
}
