/*
 * Refills the welcome activity's pagerItems from the observed list of SubsBean items, skipping any
 * whose id is 1, then tells the ViewPager's adapter to redraw.
 */
package app.apple.signin;

import field.service.schedule.management.software.login.ui.WelcomeScreenActivity;

import androidx.lifecycle.Observer;

import app.model.SubsBean;
import app.ui.binding.WelcomeScreenBinding;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.viewpager.widget.PagerAdapter;

public final class WelcomeListObserver implements Observer {
    public final WelcomeScreenActivity welcomeActivity;

    public WelcomeListObserver(WelcomeScreenActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public final void onChanged(Object t) {
        List it = (List) t;
        WelcomeScreenActivity.Companion companion = WelcomeScreenActivity.Companion;
        // The list is cleared first, so each update replaces the pages rather than appending to
        // them.
        this.welcomeActivity.pagerItems.clear();
        ArrayList pagerItems = this.welcomeActivity.pagerItems;
        ArrayList newArrayListChecked = CommonUtils.newArrayListChecked(it, "list");
        Iterator iterator = it.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // For example, ids 1, 2 and 3 yield pages for 2 and 3 only. Each element is cast to
            // SubsBean, so the list must hold only that type.
            if (((SubsBean) element).getId() != 1) {
                newArrayListChecked.add(element);
            }
        }
        pagerItems.addAll((List) newArrayListChecked);

        WelcomeScreenBinding welcomeScreenBinding = this.welcomeActivity.binding;
        PagerAdapter adapter = welcomeScreenBinding.viewPager.getAdapter();
        // getAdapter returns null before an adapter is set; in that case only the backing list
        // changes.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
