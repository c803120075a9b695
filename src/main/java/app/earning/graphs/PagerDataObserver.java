/*
 * Pushes a new earnings list into the graphs fragment's pager. The adapter's list is replaced in
 * place and the dots indicator and pager are refreshed. The pager is then reset to the first page,
 * and the graph for that page is drawn.
 */
package app.earning.graphs;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.ui.earning.adapter.EarningPagerAdapter;

import java.util.List;

public final class PagerDataObserver implements Observer {
    public final EarningGraphsFragment owner;

    public PagerDataObserver(EarningGraphsFragment owner) {
        this.owner=owner;
    }

    @Override
    public final void onChanged(Object realType) {
        List list = (List) realType;
        EarningPagerAdapter adapter = owner.viewPagerAdapter;
        // The adapter's own list is cleared and refilled rather than swapped, so the adapter keeps
        // the same list object.
        adapter.getEarningList().clear();
        owner.viewPagerAdapter.getEarningList().addAll(list);
        owner.binding.dotsIndicator.refreshDots(list.size());
        owner.viewPagerAdapter.notifyDataSetChanged();
        ViewPager pager = owner.binding.chartPager;
        // The offscreen limit is set to the page count so that chart pages stay created.
        pager.setOffscreenPageLimit(owner.viewPagerAdapter.getCount());
        owner.binding.chartPager.setCurrentItem(0);
        owner.binding.chartPager.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
        // the indicator is only useful with more than one page
        owner.binding.dotsIndicator.setVisibility(list.size() <= 1 ? View.GONE : View.VISIBLE);
        // The current item is read after setCurrentItem(0), so the graph rendered is for page 0.
        owner.renderGraph(owner.binding.chartPager.getCurrentItem());
    }
}
