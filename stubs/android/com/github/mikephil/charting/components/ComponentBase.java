// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (library not served).
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected Typeface typeface;
    protected float textSize = 10f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public float getTextSize() { return textSize; }
    /**
     * Stored raw; MPAndroidChart clamps to 6–24 and converts dp to pixels.
     */
    public void setTextSize(float size) { this.textSize = size; }
}
