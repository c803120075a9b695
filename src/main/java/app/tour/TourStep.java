package app.tour;

import android.graphics.PointF;
import android.view.View;

import app.ui.tour.effect.DefaultEffect;
import app.ui.tour.effect.TourEffect;
import app.ui.tour.shape.CircleShape;
import app.ui.tour.shape.TourShape;

import kotlin.jvm.internal.Intrinsics;

/**
 * One tour stop. anchor, shape and effect are required, while view and listener may be null.
 */
public final class TourStep {
    public final PointF anchor;
    public final TourShape shape;
    public final TourEffect effect;
    public final View view;

    public final TourStepListener listener;

    public TourStep(PointF anchor, TourShape shape, TourEffect effect, View view, TourStepListener listener) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(effect, "effect");
        this.anchor = anchor;
        this.shape = shape;
        this.effect = effect;
        this.view = view;
        this.listener = listener;
    }


    public static final class SpotlightBuilder {

        /**
         * The window's top-left corner. Every step that keeps this default shares this one PointF
         * instance.
         */
        public static final PointF DEFAULT_ANCHOR = new PointF(0F, 0F);

        public static final CircleShape DEFAULT_SHAPE = new CircleShape(100.0F, 0L, null, 6);

        public static final DefaultEffect DEFAULT_EFFECT = new DefaultEffect(0L, null, 0, 7);


        public PointF anchor;

        public TourShape shape;

        public TourEffect effect;

        public View overlay;


        public SpotlightBuilder() {

            anchor = DEFAULT_ANCHOR;
            shape = DEFAULT_SHAPE;
            effect = DEFAULT_EFFECT;
        }

        // Anchors the step at the centre of the view, in window coordinates.
        public final SpotlightBuilder anchorTo( View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            final int[] coordinates = new int[2];
            view.getLocationInWindow(coordinates);
            // Centre is the top-left plus half the size. For example, a 200x80 view at (40, 100)
            // gives an anchor of (140, 140). Before layout, width and height are 0, so the anchor
            // falls on the corner.
            final float x = coordinates[0] + view.getWidth() / 2F;
            final float y = coordinates[1] + view.getHeight() / 2F;
            final PointF anchor = new PointF(x, y);
            Intrinsics.checkNotNullParameter(anchor, "anchor");
            this.anchor = anchor;
            return this;
        }

        public final TourStep build() {
            // Steps built here never carry a listener, so their shown and hidden callbacks never
            // fire.
            return new TourStep(anchor, shape, effect, overlay, null);
        }

        public final SpotlightBuilder setOverlay( View overlay) {
            Intrinsics.checkNotNullParameter(overlay, "overlay");
            this.overlay = overlay;
            return this;
        }

        public final SpotlightBuilder setShape( TourShape shape) {
            Intrinsics.checkNotNullParameter(shape, "shape");
            this.shape = shape;
            return this;
        }

    }
}
