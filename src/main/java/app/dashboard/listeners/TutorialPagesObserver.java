/*
 * Rebuilds the tutorial's page list from an observed list of subscription pages, then tells the
 * pager to redraw. Company users keep all pages and other users get a filtered list. The view
 * model's items list is cleared and refilled in place rather than replaced.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.binding.TutorialBinding;
import app.model.SubsBean;

import com.velrevo.model.User;

import field.service.schedule.management.software.dashboard.ui.TutorialActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialPagesObserver implements Observer {
    public final TutorialActivity activity;

    @Override
    public final void onChanged(Object o) {
        TutorialActivity tutorialActivity = this.activity;
        List list = (List) o;
        int i = 0;
        Intrinsics.checkNotNullParameter(tutorialActivity, "this$0");
        tutorialActivity.getViewModel().getItems().clear();
        User user = tutorialActivity.getViewModel().getCurrentUser();
        String userType;
        // A null user or user type counts as not a company, so those users get the filtered list.
        boolean isCompany = user != null && (userType = user.userType) != null && userType.equals("company");
        if (isCompany) {
            tutorialActivity.getViewModel().getItems().addAll(list);
        } else {
            // Users that are not companies don't get the pages of subscription 6
            ArrayList pages = tutorialActivity.getViewModel().getItems();
            ArrayList arrayList = new ArrayList();
            // Filtering keeps source order; for pages with ids 1, 6, 2 the pages added are 1 and
            // 2.
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((SubsBean) next).getId() != 6) {
                    arrayList.add(next);
                }
            }
            pages.addAll(arrayList);
        }
        TutorialBinding binding = tutorialActivity.binding;
        // The binding must already exist, otherwise an uninitialized-property exception is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PagerAdapter adapter = binding.viewPager.getAdapter();
        // With no adapter attached there is no redraw, but the items are updated regardless.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public TutorialPagesObserver(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }
}
