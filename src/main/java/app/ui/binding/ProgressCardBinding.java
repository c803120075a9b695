/*
 * Abstract data binding for a progress card that holds a circular progress bar and three text
 * views for a percent, a caption and a value.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ProgressCardBinding extends ViewDataBinding {

    public final CircularProgressBar progressBar;

    public final AppCompatTextView percentText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView valueText;

    /**
     * The progress bar and the three text views are stored in argument order, as percentText,
     * captionText and valueText.
     */
    public ProgressCardBinding(Object obj, View view, int i, CircularProgressBar circularProgressBar, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3) {
        super(obj, view, i);
        this.progressBar = circularProgressBar;
        this.percentText = textView;
        this.captionText = textView2;
        this.valueText = textView3;
    }
}
