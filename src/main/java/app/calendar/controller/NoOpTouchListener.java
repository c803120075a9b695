/*
 * A single shared touch listener that returns true for every event, which consumes it so the
 * view's own onTouchEvent is not called.
 */
package app.calendar.controller;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
  public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

  @Override
  public final boolean onTouch(View view, MotionEvent  motionEvent) {
    return true;
  }
}
