/*
 * Abstract data-binding holder for a screen that hosts fragments. It keeps a header, an included
 * NetworkConnectionBinding, a frame for fragment content and a title text view as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {

    public FragmentHostBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainerView, LinearLayout innerLayout, LinearLayout header, NetworkConnectionBinding toolbar, FrameLayout fragmentLayout, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.toolbar = toolbar;
        // fragmentContainer is filled from the fragmentLayout argument, a FrameLayout, not from
        // the FragmentContainerView argument, so code that uses this field targets that frame.
        this.fragmentContainer = fragmentLayout;
        this.titleText = titleText;
    }

    public final LinearLayout header;

    public final NetworkConnectionBinding toolbar;

    public final FrameLayout fragmentContainer;

    public final AppCompatTextView titleText;
}
