package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.dashboard.listeners.DashboardFragment;
import dashboard.viewmodel.DashboardViewModel;
import field.service.schedule.management.software.widgets.EnhancedWrapContentViewPager;
import field.service.schedule.management.software.widgets.calendarView.CalendarView;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds references to the views of the main schedule layout.
 */
public abstract class MainScheduleBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final FrameLayout container;
    public final AppCompatTextView textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen, textEleven, textTwelve;
    public final CalendarView calendarView;
    public final CircularProgressIndicator loadingIndicator;
    public final CardView cvCreate, cardBottom;
    public final DotsIndicator dotsIndicator;
    public final EnhancedWrapContentViewPager pager;
    public final AppCompatEditText searchInput;
    public final FrameLayout frameOne, frameTwo;
    public final AppCompatImageView imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight;
    /**
     * This is the nested binding of an included layout. It is reached through this binding, not as
     * a view.
     */
    public final CounterBinding calendarHeader;
    public final LinearLayout layoutOne, layoutTwo, layoutThree, layoutFour;
    public final SelectableItemBinding calendarFooter;
    public final MotionLayout motionOne, motionTwo;
    public final RecyclerView recyclerOne, recyclerTwo;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView textOne;
    /**
     * Reference to the dashboard fragment.
     */
    public DashboardFragment scheduleFilter;
    /**
     * Reference to the dashboard view model.
     */
    public DashboardViewModel shiftData;
    /**
     * Indicates if the view is loading or not.
     */
    public Boolean isLoading;
    /**
     * Indicates if the view is empty or not.
     */
    public Boolean isEmpty;
    /**
     * Indicates if the view is being refreshed or not.
     */
    public Boolean isRefreshing;
    /**
     * Indicates if the view is selected or not.
     */
    public Boolean isSelected;
    /**
     * Indicates if the view is enabled or not.
     */
    public Boolean isEnabled;
    /**
     * Indicates if the view is visible or not.
     */
    public Boolean isVisible;

    /**
     * Stores the bound views.
     *
     * @param localFieldCount The number of observed local fields.
     */
    public MainScheduleBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, FrameLayout frameTwo, CalendarView calendarView, CircularProgressIndicator loadingIndicator, CardView cardTop, CardView cardThird, CardView cardFourth, CardView cardView, DotsIndicator dotsIndicator, AppCompatEditText editText, FrameLayout frame, FrameLayout frame2, FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameFive, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, AppCompatImageView imageView5, AppCompatImageView imageSix, AppCompatImageView imageSeven, AppCompatImageView imageEight, CounterBinding headerBinding, LinearLayout linearLayout, LinearLayout linearLayo2, LinearLayout linearLayoutThree, LinearLayout linearLayoutFour, SelectableItemBinding footerBinding, LinearLayout linearLayoutSecond, MotionLayout motionLayout, MotionLayout motionLayout2, NestedScrollView nestedScroll, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeLayout, Toolbar toolbar, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13, AppCompatTextView textView14, AppCompatTextView textView15, AppCompatTextView textView16, AppCompatTextView textView17, AppCompatTextView textView18, EnhancedWrapContentViewPager pager) {
        // Of the many views passed in, several are not stored: cardThird, cardFourth, frameThree
        // to frameFive, linearLayoutSecond, the NestedScrollView, the Toolbar and several text
        // views.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        // The container field holds the frameTwo parameter, while the frameTwo field holds frame2,
        // so the two names refer to different frames.
        this.container = frameTwo;
        this.calendarView = calendarView;
        this.loadingIndicator = loadingIndicator;
        this.cvCreate = cardTop;
        // cardBottom holds the fourth card parameter, cardView; cardThird and cardFourth are
        // dropped.
        this.cardBottom = cardView;
        this.dotsIndicator = dotsIndicator;
        this.searchInput = editText;
        this.frameOne = frame;
        this.frameTwo = frame2;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.imageFive = imageView5;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.calendarHeader = headerBinding;
        this.layoutOne = linearLayout;
        this.layoutTwo = linearLayo2;
        this.layoutThree = linearLayoutThree;
        this.layoutFour = linearLayoutFour;
        this.calendarFooter = footerBinding;
        this.motionOne = motionLayout;
        this.motionTwo = motionLayout2;
        this.recyclerOne = recyclerView;
        this.recyclerTwo = recyclerView2;
        this.swipeRefresh = swipeLayout;
        // textOne is the second text view, and the text fields skip textView1, 3, 8, 11, 16 and
        // 17. Counting by field name does not give the layout position.
        this.textOne = textView2;
        this.textTwo = textView4;
        this.textThree = textView5;
        this.textFour = textView6;
        this.textFive = textView7;
        this.jobTimerText = textView7;
        this.textSix = textView9;
        this.textSeven = textView10;
        this.textEight = textView12;
        this.textNine = textView13;
        this.textTen = textView14;
        this.textEleven = textView15;
        // textTwelve holds textView18, the last text parameter.
        this.textTwelve = textView18;
        this.pager = pager;
    }

    /**
     * Sets the data used for the view's filter.
     *
     * @param scheduleFilterParam The data used for the view's filter.
     */
    public abstract void setScheduleFilter(DashboardFragment scheduleFilterParam);

    /**
     * Sets the Shift data for the dashboard view.
     *
     * @param shiftDataParam The new Shift data to be set for the dashboard view.
     */
    public abstract void setShiftData(DashboardViewModel shiftDataParam);

    /**
     * Sets whether the view is loading.
     *
     * @param loading true if the view is loading, false otherwise.
     */
    public abstract void setLoading(Boolean loading);

    /**
     * Sets the value of the isEmpty property.
     *
     * @param empty true if the property should be set to true, false otherwise.
     */
    public abstract void setEmpty(Boolean empty);

    /**
     * Sets the value of the isRefreshing attribute.
     *
     * @param refreshing A boolean indicating whether the main schedule is refreshing.
     */
    public abstract void setRefreshing(Boolean refreshing);

    /**
     * Sets the isSelected value for the main schedule binding.
     *
     * @param selected true if the main schedule is selected, false otherwise
     */
    public abstract void setSelected(Boolean selected);

    /**
     * Sets whether the main schedule is enabled or disabled.
     *
     * @param enabled the boolean value indicating whether the main schedule is enabled or not
     */
    public abstract void setEnabled(Boolean enabled);

    /**
     * Sets the visibility of the item.
     *
     * @param visible true if the item is visible, false otherwise
     */
    public abstract void setVisible(Boolean visible);

    /**
     * Sets the checked state of the main schedule.
     *
     * @param checked The checked state of the main schedule.
     */
    public abstract void setChecked(Boolean checked);

    /**
     * Whether the dashboard's content shows (the fragment sets it once its view is set up).
     */
    public Boolean showDashboardContent;

    /**
     * The job timer label of the active job card, the view textFive holds.
     */
    public AppCompatTextView jobTimerText;

    public void setShowDashboardContent(Boolean showDashboardContent) {
        this.showDashboardContent = showDashboardContent;
        requestRebind();
    }


}
