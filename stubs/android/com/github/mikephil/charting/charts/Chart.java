// Stand-in for MPAndroidChart's chart base (com.github.mikephil.charting.charts.Chart; library not served):
// holds the data, axes and legend and draws the entries simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private T data;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private float extraTopOffset;
    private float extraBottomOffset;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setColor(0xFF555555);
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public boolean isTouchEnabled() { return touchEnabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    /**
     * setPinchZoom and setMaxVisibleValueCount ignore their arguments, where MPAndroidChart
     * enables pinch zoom and hides value labels once more entries than the count are visible.
     */
    public void setPinchZoom(boolean enabled) { }
    /**
     * The flag is kept but no grid background is ever drawn, unlike the library.
     */
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setMaxVisibleValueCount(int count) { }
    public void setExtraTopOffset(float offset) { extraTopOffset = offset; }
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }
    /**
     * animateX and animateY only redraw at once, where the library animates the chart over the
     * given duration with the easing.
     */
    public void animateX(int durationMillis, Easing.EasingFunction easing) { invalidate(); }
    public void animateY(int durationMillis, Easing.EasingFunction easing) { invalidate(); }

    /** The top of the value axis: the set maximum, else the largest value. */
    protected float yMax() {
        float max = axisLeft.getAxisMaximum();
        if (Float.isNaN(max) || max <= 0f) max = data == null ? 0f : data.getYMax();
        return max <= 0f ? 1f : max;
    }

    protected float contentTop() { return getPaddingTop() + extraTopOffset + textPaint.getTextSize(); }

    protected float contentBottom() { return getHeight() - getPaddingBottom() - extraBottomOffset - textPaint.getTextSize(); }

    protected String valueText(DataSet<? extends Entry> set, Entry e) {
        return set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) return;
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
