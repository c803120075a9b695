// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.IDataSet (library not served).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.List;

public interface IDataSet<T extends Entry> {
    String getLabel();
    List<T> getValues();
    int getColor();
    boolean isDrawValuesEnabled();
    ValueFormatter getValueFormatter();
    float getValueTextSize();
}
