// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (library not served): draws the entries as a line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each data set as straight segments between entry circles, with value and x labels; unlike
 * MPAndroidChart, it ignores the set's mode and fill settings, so cubic, stepped and filled lines
 * still draw plain.
 */
public class LineChart extends Chart<LineData> {
    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawData(Canvas canvas) {
        float top = contentTop();
        float bottom = contentBottom();
        float max = yMax();
        for (LineDataSet set : getData().getDataSets()) {
            int count = set.getEntryCount();
            float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Math.max(count - 1, 1);
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < count; i++) {
                Entry e = set.getValues().get(i);
                float x = getPaddingLeft() + i * step;
                float y = bottom - (bottom - top) * Math.min(e.getY() / max, 1f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(set.getLineWidth());
                paint.setColor(set.getColor());
                if (i > 0) canvas.drawLine(prevX, prevY, x, y, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                if (set.isDrawValuesEnabled()) canvas.drawText(valueText(set, e), x, y - 6f, textPaint);
                canvas.drawText(getXAxis().getFormattedLabel(e.getX()), x, getHeight() - getPaddingBottom(), textPaint);
                prevX = x;
                prevY = y;
            }
        }
    }
}
