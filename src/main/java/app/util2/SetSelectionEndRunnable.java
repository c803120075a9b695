/*
 * Runnable that places the EditText cursor at the text length when run; for example, "hello" gives
 * 5, and a null getText gives 0.
 */
package app.util2;

import android.text.Editable;
import android.widget.EditText;

/** Set cursor at the end **/
public final class SetSelectionEndRunnable implements Runnable {
    public final EditText editText;

    public SetSelectionEndRunnable(EditText editText) {
      this.editText = editText;
    }

    @Override
    public void run() {
      Editable text = this.editText.getText();
      this.editText.setSelection(text != null ? text.toString().length() : 0);
    }
}
