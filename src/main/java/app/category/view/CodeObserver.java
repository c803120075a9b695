/*
 * Single shared observer that casts each emitted value to Integer and otherwise does nothing.
 */
package app.category.view;

import androidx.lifecycle.Observer;

public final class CodeObserver implements Observer {
    public static final CodeObserver INSTANCE = new CodeObserver();

    @Override
    public final void onChanged(Object object) {
        // A null value passes the cast; a value of any other type throws ClassCastException.
        Integer num = (Integer) object;
    }
}
