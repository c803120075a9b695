package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import app.earning.graphs.EarningGraphsFragment;
import app.ui.earning.viewmodel.EarningViewModel;
import field.service.schedule.management.software.widgets.EnhancedWrapContentViewPager;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding for the earnings charts: a bar chart and a line chart in a pager with dots, plus a
 * no-data layout.
 */
public abstract class ChartsBinding extends ViewDataBinding {

    public abstract void setBarChartData(EarningGraphsFragment barChartData);

    public abstract void setChartViewModel(EarningViewModel chartViewModel);

    public abstract void setShowCharts(Boolean showCharts);

    public final BarChart barChart;

    public final DotsIndicator dotsIndicator;

    public final LineChart lineChart;

    public final LayoutListNoDataBinding layoutListNoData;

    public final EnhancedWrapContentViewPager chartPager;

    public EarningGraphsFragment barChartData;

    public abstract void setShowPager(Boolean showPager);
    public abstract void setPagerPosition(Integer pagerPosition);

    public Boolean showCharts;

    public Boolean showPager;

    /**
     * Boxed index that may be null. Which page it selects is left to the subclass.
     */
    public Integer pagerPosition;

    /**
     * Arguments are renamed when stored: chartB becomes barChart, chartA becomes lineChart,
     * indicatorC becomes dotsIndicator and pager becomes chartPager.
     */
    public ChartsBinding(Object _bindingComponent, View _root,
                         int _localFieldCount, BarChart chartB, DotsIndicator indicatorC,
                         LineChart chartA, LayoutListNoDataBinding layoutListNoData,
                         EnhancedWrapContentViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = chartB;
        this.dotsIndicator = indicatorC;
        this.lineChart = chartA;
        this.layoutListNoData = layoutListNoData;
        this.chartPager = pager;
    }

    public EarningViewModel chartViewModel;
}
