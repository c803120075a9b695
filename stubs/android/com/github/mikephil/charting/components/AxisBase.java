// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (library not served).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean centerAxisLabels;
    protected float granularity = 1f;
    protected float axisMinimum = 0f;
    protected float axisMaximum = Float.NaN;
    protected int labelCount = 6;
    protected ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public int getLabelCount() { return labelCount; }
    /**
     * The force flag is ignored here, unlike MPAndroidChart, where forcing makes the axis draw
     * exactly this many evenly spaced labels.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }

    /** The label of an axis value, through the formatter when one is set. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getAxisLabel(value, this) : String.valueOf(value);
    }
}
