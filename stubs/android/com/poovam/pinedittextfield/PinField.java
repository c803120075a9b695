// Stand-in for the pin-edittext-field library's PinField (com.poovam:pin-edittext-field, not
// served): a plain EditText that reports its text once as many characters as its fields are in.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class PinField extends AppCompatEditText {
    public interface OnTextCompleteListener {
        boolean onTextComplete(String enteredText);
    }

    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        this.onTextCompleteListener = listener;
    }

    /** The number of fields: the view's android:maxLength, else the library's default of 4. */
    private int numberOfFields() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) return ((InputFilter.LengthFilter) filter).getMax();
        }
        return 4;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onTextCompleteListener != null && text != null && text.length() == numberOfFields()) {
            onTextCompleteListener.onTextComplete(text.toString());
        }
    }
}
