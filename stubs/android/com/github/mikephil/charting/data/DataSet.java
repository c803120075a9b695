// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (library not served).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 10f;
    private int highLightColor;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public String getLabel() { return label; }
    public List<T> getValues() { return values; }
    public int getEntryCount() { return values.size(); }
    public int getColor() { return colors.get(0); }
    public void setColor(int color) { colors.clear(); colors.add(color); }
    public void setColors(int... values) {
        colors.clear();
        for (int c : values) colors.add(c);
    }
    public int getColor(int index) { return colors.get(index % colors.size()); }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public float getValueTextSize() { return valueTextSize; }
    /**
     * Stored as given, unlike MPAndroidChart, which converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }
    public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int color) { highLightColor = color; }

    public float getYMax() {
        // Floors at 0, so a set of only negative values reports 0; MPAndroidChart tracks the real
        // maximum.
        float max = 0f;
        for (T e : values) max = Math.max(max, e.getY());
        return max;
    }
}
