// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (library not served).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<BarDataSet> {
    public BarData(IBarDataSet... sets) {
        for (IBarDataSet set : sets) dataSets.add((BarDataSet) set);
    }
}
