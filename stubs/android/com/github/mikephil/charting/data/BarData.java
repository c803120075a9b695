// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (library not served).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<BarDataSet> {
    public BarData(IBarDataSet... sets) {
        for (IBarDataSet set : sets) dataSets.add((BarDataSet) set);
    }

    private float barWidth = 0.85f;

    /** Width of each bar, as a fraction of the space between two x values. */
    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }

    /** Text size of the value labels of every data set. */
    public void setValueTextSize(float size) {
        for (BarDataSet set : dataSets) set.setValueTextSize(size);
    }
}
