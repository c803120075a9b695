/*
 * Shows one gallery image fitted above a bottom inset, and lets images larger than that area be
 * pinch-zoomed and then panned. setBitmap computes the fitted scale and zoom limits, resets to the
 * centred fit, and reports to the listener where the fitted image ends vertically. Touch handling
 * is attached only when the fitted scale is below 1. Scroll gestures reach the pan logic only
 * after a pinch has set zooming, which stays set until resetZoom. Each zoom step renders a new
 * scaled copy of the bitmap and places it with a translation-only matrix.
 */
package im.crisp.client.internal.ui.adapter.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.ImageDrawableTarget;

import java.lang.ref.WeakReference;

public final class ZoomableImageView
    extends ImageDrawableTarget {
  /**
   * fitMode records which side sets the minimum scale, and zoomAt clamps translation only along
   * that axis.
   */
  private static final int MODE_FIT_WIDTH = 0;
  private static final int MODE_FIT_HEIGHT = 1;
  private int availableHeight;
  /**
   * Height kept free at the bottom of the view, and the fitted image is centred in the space above
   * it.
   */
  private static final int BOTTOM_INSET
      = (int) DisplayUtils.dpToPx(72);

  /**
   * Image zooming listener. Implemented
   * by instances which need to be notified of
   * zoom events
   */
  public interface GalleryZoomListener {
    /**
     * When image zooming is started.
     */
    void onZoomStart(ZoomableImageView v);

    /**
     * Invoked when a bitmap is set and its
     * fitted layout is computed.
     *
     * @param position Current image
     * position.
     * @param offset Vertical offset derived
     * from the available height and the
     * fitted image height.
     */
    void onScaleChanged(int position, int offset);
  }

  /**
   * Pans the image by the scroll distances, and it only receives events once zooming is true (see
   * handleTouch).
   */
  private class ScrollListener
      extends GestureDetector
          .SimpleOnGestureListener {
    @Override
    public boolean onScroll(MotionEvent e1,
                            MotionEvent e2,
                            float distanceX,
                            float distanceY) {
      applyTranslation(distanceX, distanceY);
      return true;
    }
  }

  private class ScaleListener
      extends ScaleGestureDetector
          .SimpleOnScaleGestureListener {

    @Override
    public boolean onScale(
        ScaleGestureDetector d) {
      // The first scale event after a reset switches into zooming mode and notifies the listener
      // once, and later events skip this.
      if (!isZoomingOf(
          ZoomableImageView.this))
        beginZoomOf(
            ZoomableImageView.this);
      float currentScale
          = currentScaleOf(
              ZoomableImageView.this);
      float newScale
          = currentScale
              * d.getScaleFactor();
      // Clamps to [minScale, maxScale], so currentScale 0.5 with a factor of 3 gives 1.5, which
      // becomes maxScale 1. These limits are assigned only when initialScale is below 1, which is
      // also the only case where touch handling is attached.
      newScale = Math.max(
          minScaleOf(
              ZoomableImageView.this),
          Math.min(newScale,
              maxScaleOf(
                  ZoomableImageView
                      .this)));

      // Apply scale and adjust focus
      zoomAtOf(
          ZoomableImageView.this,
          newScale, d.getFocusX(),
          d.getFocusY());
      return true;
    }
  }

  private Bitmap bitmap;

  private int bitmapHeight;
  private int bitmapWidth;
  private float currentScale;
  private int fitMode;
  private float initialScale;
  private float maxScale;
  private float minScale;
  private int position;
  private int viewHeight;
  private int viewWidth;
  private float translateY;
  private float translateX;
  private GestureDetector gestureDetector;
  private ScaleGestureDetector
      scaleDetector;
  private boolean zooming;
  private boolean fitted;
  private WeakReference<
      GalleryZoomListener> listener;

  public ZoomableImageView(Context c) {
    super(c);
  }

  public ZoomableImageView(
      Context c,
      AttributeSet attrs) {
    super(c, attrs);
  }

  public ZoomableImageView(
      Context c,
      AttributeSet attrs,
      int defStyleAttr) {
    super(c, attrs, defStyleAttr);
  }

  private void initGestureDetectors(
      Context context) {
    scaleDetector
        = new ScaleGestureDetector(
            context, new ScaleListener());
    gestureDetector
        = new GestureDetector(context,
            new ScrollListener());
  }

  /**
   * The scale detector sees every touch, but the scroll detector only sees them while zooming, so
   * a one-finger drag cannot move the fitted image before any pinch.
   */
  private boolean handleTouch(View v,
                              MotionEvent e) {
    boolean handled
        = scaleDetector
            .onTouchEvent(e);
    if (zooming) {
      handled |= gestureDetector
          .onTouchEvent(e);
    }
    return handled;
  }

  /**
   * Example with a 1080x1920 view, a 200px inset and a 2160x1440 bitmap: the width fit is 0.5 and
   * the available-height fit is 1720/1440, about 1.19, so initialScale is 0.5. Since 0.5 is below
   * 1, minScale is min(0.5, 1920/1440) = 0.5 with MODE_FIT_WIDTH, and maxScale is 1. The minimum
   * uses the full view height, not the available height. When initialScale is 1 or more, minScale,
   * maxScale and fitMode are left unchanged.
   */
  private void
      computeBaseScale() {
    viewWidth = getMeasuredWidth();
    viewHeight = getMeasuredHeight();
    availableHeight = viewHeight
        - BOTTOM_INSET;
    bitmapWidth
        = bitmap.getWidth();
    bitmapHeight
        = bitmap.getHeight();

    initialScale = Math.min(
        (float) viewWidth
            / bitmapWidth,
        (float) availableHeight
            / bitmapHeight);
    if (initialScale < 1f) {
      float widthFit
          = (float) viewWidth
              / bitmapWidth;
      float heightFit
          = (float) viewHeight
              / bitmapHeight;
      minScale = Math.min(
          widthFit, heightFit);
      fitMode = (minScale == widthFit)
          ? MODE_FIT_WIDTH
          : MODE_FIT_HEIGHT;
      // The maximum is reached when one source pixel maps to one screen pixel, an absolute scale
      // of 1.
      maxScale = 1f;
    }
  }

  /**
   * A scroll distance is the previous position minus the current one, so subtracting it moves the
   * image with the finger. A scaled image wider than the view keeps translateX in [viewWidth -
   * scaledWidth, 0] so no gap opens at either edge; for example, 1500 wide in a 1080 view gives
   * [-420, 0]. A narrower image keeps it in [0, viewWidth - scaledWidth] so it stays fully inside.
   * The same rules apply vertically.
   */
  private void applyTranslation(
      float dx, float dy) {
    float newTransX = translateX - dx;
    float newTransY = translateY - dy;
    // Calculate scaled bitmap size
    int scaledWidth = (int) (bitmapWidth
        * currentScale);
    int scaledHeight
        = (int) (bitmapHeight
            * currentScale);

    // Constrain horizontal movement
    if (scaledWidth >= viewWidth) {
      if (newTransX >= 0) {
        newTransX = 0;
      } else if (newTransX < viewWidth
          - scaledWidth) {
        newTransX
            = viewWidth - scaledWidth;
      }
    } else {
      if (newTransX <= 0) {
        newTransX = 0;
      } else if (newTransX > viewWidth
          - scaledWidth) {
        newTransX
            = viewWidth - scaledWidth;
      }
    }

    // Constrain vertical movement
    if (scaledHeight >= viewHeight) {
      if (newTransY >= 0) {
        newTransY = 0;
      } else if (newTransY < viewHeight
          - scaledHeight) {
        newTransY
            = viewHeight - scaledHeight;
      }
    } else {
      if (newTransY <= 0) {
        newTransY = 0;
      } else if (newTransY > viewHeight
          - scaledHeight) {
        newTransY = viewHeight - scaledHeight;
      }
    }
    // The matrix carries translation only, because the scale is already baked into the displayed
    // bitmap by zoomAt or resetZoom.
    Matrix m = new Matrix();
    m.setTranslate(newTransX, newTransY);
    setImageMatrix(m);
    translateX = newTransX;
    translateY = newTransY;
  }

  private void beginZoom() {
    zooming = true;
    updateTouchListener();
    GalleryZoomListener l
        = listener.get();
    // If the listener has been collected, zooming still starts but nobody is notified.
    if (l != null) l.onZoomStart(this);
  }

  private void
      notifyScaleChanged() {
    GalleryZoomListener l
        = listener.get();

    if (l == null) return;
    float scaledHeight
        = this.bitmapHeight
            * initialScale;
    // This is the y of the fitted image's bottom edge, since resetZoom centres it in
    // availableHeight. For example, with availableHeight 1720 and a fitted height of 1440*0.5 =
    // 720, the offset is (1720-720)/2 + 720 = 1220.
    l.onScaleChanged(position,
        (int) ((availableHeight - scaledHeight) / 2.0F + scaledHeight));
  }

  private void updateTouchListener() {
    // Only images shrunk to fit get touch handling, and images fitted at scale 1 or more have the
    // handler removed.
    setOnTouchListener(initialScale < 1f
        ? this::handleTouch
        : null);
  }

  private void zoomAt(float newScale,
                      float focusX,
                      float focusY) {
    // Create scaled bitmap
    Matrix scaleMatrix
        = new Matrix();
    scaleMatrix.setScale(newScale,
        newScale);
    // Each step renders from the original bitmap, not from the previous scaled copy, so repeated
    // zooming does not compound resampling.
    Bitmap scaledBitmap
        = Bitmap.createBitmap(bitmap,
            0, 0, bitmapWidth,
            bitmapHeight, scaleMatrix,
            false);
    setImageBitmap(scaledBitmap);

    // Calculate focus coordinates
    int focusOffsetX
        = (int) (focusX - translateX);
    // The focus point is taken relative to the image and rescaled by newScale/currentScale, and
    // the translation shifts by the difference so the point under the fingers stays put. For
    // example, with translateX 0, focusX 400 and a scale going from 0.5 to 0.6, 400/0.5*0.6 = 480,
    // so newTransX = -(480-400) = -80.
    int focusOffsetY
        = (int) (focusY - translateY);
    float newTransX = translateX
        - ((int) (focusOffsetX
            / currentScale
            * newScale)
            - focusOffsetX);
    float newTransY = translateY
        - ((int) (focusOffsetY
            / currentScale
            * newScale)
            - focusOffsetY);

    // Constrain translation
    int scaledWidth = (int) (bitmapWidth
        * newScale);
    int scaledHeight
        = (int) (bitmapHeight
            * newScale);

    // Only the fitted axis is clamped here, and the other axis is constrained only when
    // applyTranslation runs. For example, in MODE_FIT_WIDTH with viewWidth 1080 and scaledWidth
    // 1296, translateX is kept in [-216, 0].
    if (fitMode == MODE_FIT_WIDTH) {
      if (newTransX
          < viewWidth - scaledWidth)
        newTransX
            = viewWidth - scaledWidth;
      else if (newTransX > 0)
        newTransX = 0;
    } else if (fitMode
        == MODE_FIT_HEIGHT) {
      if (newTransY
          < viewHeight - scaledHeight)
        newTransY
            = viewHeight - scaledHeight;
      else if (newTransY > 0)
        newTransY = 0;
    }
    Matrix m = new Matrix();
    m.setTranslate(newTransX, newTransY);
    setImageMatrix(m);

    // Update state
    currentScale = newScale;
    // currentScale must already hold newScale before panning, since applyTranslation sizes its
    // bounds from it.
    translateX = newTransX;
    translateY = newTransY;
  }

  @Override
  public void init(Context context) {
    // The MATRIX scale type makes setImageMatrix decide where the image is drawn.
    setScaleType(ImageView.ScaleType.MATRIX);
    initGestureDetectors(context);
  }

  /**
   * Leaves zoom mode and redraws the image at initialScale, centred horizontally in the view and
   * vertically in the space above the inset.
   */
  public final void resetZoom() {
    zooming = false;
    updateTouchListener();
    // Scale bitmap
    currentScale = initialScale;
    Matrix scaleMatrix
        = new Matrix();
    scaleMatrix.setScale(currentScale,
        currentScale);
    setImageBitmap(
        Bitmap.createBitmap(bitmap,
            0, 0, bitmapWidth,
            bitmapHeight, scaleMatrix,
            false));

    // Center image
    translateX
        = (viewWidth - (bitmapWidth
            * currentScale))
            / 2f;
    // With the 2160x1440 bitmap at 0.5, the image is 1080x720, so translateX is (1080-1080)/2 = 0
    // and translateY is (1720-720)/2 = 500.
    translateY
        = (availableHeight
            - (bitmapHeight
                * currentScale))
            / 2f;
    Matrix translateMatrix
        = new Matrix();
    translateMatrix.setTranslate(
        translateX, translateY);
    setImageMatrix(translateMatrix);

    fitted = true;
  }

  @Override
  public void setBitmap(
      Bitmap bitmap) {
    this.bitmap = bitmap;
    // computeBaseScale must run first, because resetZoom and notifyScaleChanged both read the
    // sizes and initialScale it sets.
    computeBaseScale();
    resetZoom();
    notifyScaleChanged();
  }

  /**
   * Attach the listener.
   * Weakly referenced.
   *
   * @param l The listener.
   */
  public final void setListener(
      GalleryZoomListener l) {
    this.listener
        = new WeakReference<>(l);
  }

  /**
   * Set view position.
   *
   * @param position The position.
   */
  public final void
      setPosition(int position) {
    this.position = position;
  }

  public static void
      applyTranslationOf(
          ZoomableImageView v,
          float dx, float dy) {
    v.applyTranslation(dx, dy);
  }

  /**
   * The static accessors read or drive the private state of the given view, and ScaleListener
   * reaches the scale limits, zoom state and zoomAt through them.
   */
  public static void zoomAtOf(
      ZoomableImageView v,
      float newScale, float focusX,
      float focusY) {
    v.zoomAt(newScale, focusX,
        focusY);
  }

  public static float currentScaleOf(
      ZoomableImageView v) {
    return v.currentScale;
  }

  public static boolean isZoomingOf(
      ZoomableImageView v) {
    return v.zooming;
  }

  public static void beginZoomOf(
      ZoomableImageView v) {
    v.beginZoom();
  }

  public static float minScaleOf(
      ZoomableImageView v) {
    return v.minScale;
  }

  public static float maxScaleOf(
      ZoomableImageView v) {
    return v.maxScale;
  }
}
