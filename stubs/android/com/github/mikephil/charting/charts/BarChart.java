// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (library not served): draws one bar per entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /**
     * Ignores its argument here, while MPAndroidChart draws a shadow behind each bar when this is
     * enabled.
     */
    public void setDrawBarShadow(boolean enabled) { }

    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }

    @Override
    protected void drawData(Canvas canvas) {
        float top = contentTop();
        float bottom = contentBottom();
        float max = yMax();
        for (BarDataSet set : getData().getDataSets()) {
            int count = Math.max(set.getEntryCount(), 1);
            float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getValues().get(i);
                float left = getPaddingLeft() + i * slot + slot * 0.15f;
                float barTop = bottom - (bottom - top) * Math.min(e.getY() / max, 1f);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, barTop, left + slot * 0.7f, bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
                    canvas.drawText(valueText(set, e), left, drawValueAboveBar ? barTop - 4f : barTop + textPaint.getTextSize(), textPaint);
                }
                String label = getXAxis().getFormattedLabel(e.getX());
                canvas.drawText(label, left, getHeight() - getPaddingBottom(), textPaint);
            }
        }
    }
}
