// Stand-in for in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView (alphabet index
// fast-scroll RecyclerView, not served here): a RecyclerView that keeps the index bar's settings; the bar
// itself is not drawn.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    public boolean indexBarVisible = true;
    public int indexTextSize = 12;
    public float indexbarWidth = 20f;
    public float indexbarMargin = 5f;
    public int indexBarTextColor;
    public Typeface indexTypeface;

    public IndexFastScrollRecyclerView(Context context) { super(context); }
    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /**
     * These setters only store their values. The library's view draws the index bar from them,
     * which this one never does.
     */
    public void setIndexBarVisibility(boolean shown) { indexBarVisible = shown; }
    public void setIndexTextSize(int size) { indexTextSize = size; }
    public void setIndexbarWidth(float width) { indexbarWidth = width; }
    public void setIndexbarMargin(float margin) { indexbarMargin = margin; }
    public void setIndexBarTextColor(int color) { indexBarTextColor = color; }
    public void setTypeface(Typeface typeface) { indexTypeface = typeface; }
}
