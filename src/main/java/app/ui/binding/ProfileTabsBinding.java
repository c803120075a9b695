/*
 * Abstract data binding for a staff profile screen with tabs. It holds a button, an edit field, a
 * frame layout, three image views, two linear layouts, a tab layout, a title and a view pager, all
 * found in the inflated layout. It also declares layout variables for a StaffFragment, a
 * StaffViewModel and a Boolean flag. Subclasses must set the flag, model and presenter through the
 * three abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.staff.listeners.StaffFragment;
import app.staff.viewmodel.StaffViewModel;

public abstract class ProfileTabsBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final AppCompatEditText editText;
    public final FrameLayout frameLayout;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView thirdImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TabLayout tabLayout;
    public final AppCompatTextView titleText;
    public final ViewPager viewPager;
    /**
     * StaffFragment and StaffViewModel each have two fields here. The abstract setters are named
     * after model and presenter.
     */
    public StaffFragment fragment;
    public StaffViewModel viewModel;
    /**
     * A Boolean object rather than a primitive, so the layout variable can be null when unset.
     */
    public Boolean enabledFlag;
    public StaffFragment model;
    public StaffViewModel presenter;

    /**
     * Views are stored in argument order. The three image views become firstImage, secondImage and
     * thirdImage, and the two linear layouts become firstLayout and secondLayout.
     */
    public ProfileTabsBinding(Object obj, View view, int i, MaterialButton button, AppCompatEditText editText, FrameLayout frameLayout, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, LinearLayout linearLayout, LinearLayout linearLayout2, TabLayout tabLayout, Toolbar toolbar, AppCompatTextView textView, ViewPager viewPager) {
        super(obj, view, i);
        this.button = button;
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.firstImage = imageView2;
        this.secondImage = imageView3;
        this.thirdImage = imageView4;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.tabLayout = tabLayout;
        this.titleText = textView;
        this.viewPager = viewPager;
    }

    /**
     * An implementation records the flag for use by the layout's bindings.
     */
    public abstract void setEnabledFlag(Boolean bool);

    public abstract void setModel(StaffFragment staffFragment);

    public abstract void setPresenter(StaffViewModel staffViewModel);
}
