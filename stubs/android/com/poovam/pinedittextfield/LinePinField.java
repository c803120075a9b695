// Stand-in for the pin-edittext-field library's LinePinField (not served): the PinField stand-in.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

public class LinePinField extends PinField {
    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
