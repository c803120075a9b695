/*
 * Draws one page of earnings per currency in a ViewPager, as a bar chart or a line chart, with
 * amounts grouped by a chosen time range. The EarningViewModel is shared with the parent fragment.
 * The range index is kept in binding.pagerPosition and mirrored through selectedIndexLive. When
 * earningListLive changes, the pager adapter is refilled. Selecting a page, changing the range or
 * toggling the display mode all call renderGraph. renderGraph looks up that page's currency in
 * earningsByCurrency, sums the amounts per time key and passes the entries to modifyBarChart or
 * modifyLineChart. binding and viewPagerAdapter must be set in onCreateView and onViewCreated
 * before any of these paths run.
 */
package app.earning.graphs

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.base.BaseAppFragment
import app.ui.earning.adapter.EarningPagerAdapter
import earnings.bean.JobAndContractEarningBean
import app.ui.earning.viewmodel.EarningViewModel
import app.ui.binding.ChartsBinding
import app.util2.AmountFormatter
import app.util2.AxisLabelFormatter
import app.util2.DateUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import field.service.schedule.management.software.R
import java.util.Calendar
import java.util.Date

class EarningGraphsFragment : BaseAppFragment() {

    lateinit var binding: ChartsBinding
    lateinit var viewPagerAdapter: EarningPagerAdapter

    /**
     * Scoped to the parent fragment, so the date range, selected index and earnings seen here are
     * the same instances the parent uses.
     */
    val viewModel: EarningViewModel by viewModels<EarningViewModel>(ownerProducer =
    ::requireParentFragment)
    /**
     * Maps each chart x position to the real time key (hour, weekday, day, month or year). It is
     * refilled on every render and handed to AxisLabelFormatter, so label i names key xValues[i].
     */
    private val xValues = ArrayList<Int>()

    // Axis unit label for the selected range
    val currentPagerItemUnitLabel: String
        get() {
            // A null position becomes -1. That value, range 0 and any other unmatched index all
            // fall through to the hours label; for example, 3 gives the months label.
            when (binding.pagerPosition ?: -1) {
                1 -> {
                    return getString(R.string.lbl_week_days)
                }
                2 -> {
                    return getString(R.string.lbl_date)
                }
                3 -> {
                    return getString(R.string.lbl_months)
                }
                4 -> {
                    return getString(R.string.lbl_years)
                }
            }
            return getString(R.string.lbl_hours)
        }

    companion object {
        // Range index selected when the screen opens
        const val DEFAULT_FILTER = 0

    }

    /**
     * Mode 1 asks for the bar chart (showCharts true) and mode 0 for the line chart. Only a real
     * change re-renders. For example, if showCharts is true and mode is 0, the charts flip to line
     * and the current page is drawn again. A null showCharts matches neither case, so nothing
     * changes.
     */
    fun toggleDisplayMode(mode: Int) {
        val shouldToggle: Boolean =
            (mode == 1 && binding.showCharts == false) || (mode == 0 && binding.showCharts
                    == true)

        if (shouldToggle) {
            binding.setShowCharts(mode != 0)
            renderGraph(binding.chartPager.currentItem)
        }
    }

    /**
     * Re-selecting the current index does nothing. Otherwise the binding, the view model's date
     * range and selectedIndexLive are updated in that order, and the selectedIndexLive observer
     * then re-renders the current page.
     */
    fun setSelectedMode(index: Int) {
        if (binding.pagerPosition != index) {
            binding.setPagerPosition(index)
            viewModel.onPredefineDateChange(index)
            viewModel.selectedIndexLive.value = index
        }
    }

    fun showDatePicker(date: String, forStartDate: Boolean) {
        // An empty date string opens the picker on today.
        val parsedDate: Date = if (date.isNotEmpty()) DateUtils.parseDate(date) else
            Calendar.getInstance().time


        val calendar = Calendar.getInstance()
        calendar.time = parsedDate
        // Create a DatePickerDialog and set the initial date
        val datePickerDialog = DatePickerDialog(
            requireContext(), StartDateSetListener(this, forStartDate), calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The start picker cannot go past the current end date. The end picker cannot go before
        // the start date and is capped one second before now, so the two picked dates always bound
        // each other.
        if (forStartDate) {
            datePickerDialog.datePicker.maxDate =
                DateUtils.toMillis(viewModel.endDateLive.value ?: "", DateUtils.DATE_FORMAT)
        } else {
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis() - 1000
        }
        if (!forStartDate) {
            datePickerDialog.datePicker.minDate =
                DateUtils.toMillis(viewModel.startDateLive.value ?: "", DateUtils.DATE_FORMAT)
        }
        // Show the DatePickerDialog
        datePickerDialog.show()
    }

    /**
     * For an index inside the adapter list, the pager placeholder is hidden and the chart is
     * built. An index past the list end only sets showPager back to true.
     */
    fun renderGraph(adapterPosition: Int) {
        if (adapterPosition < viewPagerAdapter.earningList.size) {
            binding.setShowPager(false)
            val id = viewPagerAdapter.earningList[adapterPosition].currencyCode
            // If the page's currency code has no list in earningsByCurrency, nothing is redrawn
            // and the chart keeps whatever it showed before.
            var currentList: List<JobAndContractEarningBean>? = viewModel.earningsByCurrency[id]
            if (currentList != null) {
                val pagerPosition = binding.pagerPosition ?: DEFAULT_FILTER
                // Sums the amounts per time key for the current range. For example, with range 0,
                // jobs at hour 9 for 100 and 50 and one at hour 14 for 30 give {9=150, 14=30}. A
                // null amount adds 0. An unknown range index yields a null key, so the entry is
                // skipped.
                val aggregatedMap: MutableMap<Int, Float> = HashMap()
                currentList.forEach { graphData ->
                    val keyObj = when (pagerPosition) {
                        0 -> graphData.getHourOfDay()
                        1 -> graphData.getDayOfWeek()
                        2 -> graphData.getDayOfMonth()
                        3 -> graphData.getMonth()
                        4 -> graphData.getYear()
                        else -> null
                    }

                    keyObj?.let { key ->
                        val amount = graphData.amount?.toFloat() ?: 0f
                        aggregatedMap[key] = (aggregatedMap[key] ?: 0f) + amount
                    }
                }

                // The entry with the largest total, or null when no entry was aggregated. It sets
                // the headroom of the vertical axis.
                val mediumThanAmount = aggregatedMap.maxByOrNull { it.value }
                val isBarChartDisplayed = binding.showCharts == true
                if (isBarChartDisplayed) {
                    val barChart = binding.barChart
                    val values = ArrayList<BarEntry>()
                    xValues.clear()
                    // Each key gets a position in the map's iteration order. The bar at x=i
                    // carries the total for xValues[i].
                    xValues.addAll(aggregatedMap.keys.toList())
                    xValues.forEachIndexed { index, key ->
                        values.add(BarEntry(index.toFloat(), aggregatedMap[key] ?: 0f))
                    }


                    val unitText = currentPagerItemUnitLabel
                    val barDataSet = BarDataSet(values, unitText)

                    barDataSet.setDrawIcons(false)

                    val barColor = ContextCompat.getColor(requireContext(), R.color.colorBlueFF)
                    barDataSet.setColors(barColor)
                    barDataSet.setDrawValues(true)
                    barDataSet.valueFormatter = AmountFormatter()
                    barDataSet.valueTextSize = 14f

                    val data = BarData(barDataSet)

                    data.setValueTextSize(10f)

                    data.barWidth = 0.2f

                    // The axis top is the largest total plus a fifth of it; a max of 150 gives
                    // 180. With no entries the result is 0 + 1/5 = 0.2. When every total is 0 the
                    // result is 0, which modifyBarChart then widens to 10.
                    var maxValue = (mediumThanAmount?.value ?: 0f) + ((mediumThanAmount?.value
                        ?: 1f) / 5)

                    val currentPagerItem = binding.pagerPosition ?: DEFAULT_FILTER
                    modifyBarChart(barChart, data, maxValue, currentPagerItem, requireContext(), xValues)
                } else {
                    val lineChart = binding.lineChart

                    val values = ArrayList<Entry>()
                    xValues.clear()
                    xValues.addAll(aggregatedMap.keys.toList())
                    // The keys come from the map itself, so every key has a value here and each
                    // one yields a point.
                    xValues.forEachIndexed { index, key ->
                        aggregatedMap[key]?.let {
                            values.add(Entry(index.toFloat(), it))
                        }
                    }

                    val unitText = currentPagerItemUnitLabel
                    val dataSet = LineDataSet(values, unitText)


                    dataSet.setDrawIcons(false)

                    // line thickness and point size
                    dataSet.lineWidth = 2.5f
                    dataSet.circleRadius = 4.5f

                    // Draws the line as a smoothed horizontal bezier through the points instead of
                    // straight segments.
                    dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    dataSet.cubicIntensity = 0.2f
                    dataSet.highLightColor =
                        Color.rgb(244, 117, 117)
                    val lineColor = ContextCompat.getColor(requireContext(), R.color.colorBlueFF)

                    dataSet.color = lineColor

                    val circleColor = ContextCompat.getColor(requireContext(), R.color.colorBlueFF)

                    dataSet.setCircleColor(circleColor)
                    // set the filled area
                    dataSet.setDrawFilled(true)
                    // set color of filled area
                    dataSet.fillColor = ContextCompat.getColor(requireContext(), R.color.colorBlueFF)
                    dataSet.fillAlpha = 100
                    dataSet.setDrawValues(true)
                    // text size of values
                    dataSet.valueTextSize = 10f
                    dataSet.cubicIntensity = 0.2f
                    dataSet.valueFormatter = AmountFormatter()

                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(dataSet) // add the data sets

                    val data = LineData(dataSets)


                    // The headroom is the same as for bars, e.g. a max of 150 gives an axis top of
                    // 180.
                    var maxValue = (mediumThanAmount?.value ?: 0f) + ((mediumThanAmount?.value
                        ?: 1f) / 5)
                    val currentPagerItem = binding.pagerPosition ?: DEFAULT_FILTER
                    modifyLineChart(lineChart, data, maxValue, currentPagerItem, requireContext(), xValues)
                }

            }
        } else {
            // The pager placeholder is shown instead of a chart.
            binding.setShowPager(true)
        }
    }

    /**
     * Styles the bar chart before attaching the data, then animates the bars upward and redraws.
     * The touch listener is cleared and pinch zoom is off.
     */
    private fun modifyBarChart(
        chart: BarChart, mChartData: BarData, maxValue: Float, currentPagerItem: Int,
        context: Context, xVals: ArrayList<Int>
    ) {
        val typeface = ResourcesCompat.getFont(context, R.font.font_medium)
        val boldTypeface = ResourcesCompat.getFont(context, R.font.font_bold)
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.description.isEnabled = false
        chart.setMaxVisibleValueCount(60)
        chart.setPinchZoom(false)
        chart.setOnTouchListener(null as View.OnTouchListener?)
        chart.setDrawGridBackground(false)

        val leftAxis = chart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.typeface = typeface
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.spaceTop = 15f
        leftAxis.axisMinimum = 0f
        // an empty range still gets a visible axis
        leftAxis.axisMaximum = if (maxValue == 0f) 10f else maxValue
        leftAxis.granularity = 0f
        leftAxis.valueFormatter = AmountFormatter()
        chart.axisRight.isEnabled = false

        val legend = chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.formSize = 9f
        legend.textSize = 11f
        legend.xEntrySpace = 4f

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.typeface = boldTypeface
        xAxis.setDrawGridLines(false)
        // Asks for one label per key, without forcing that count, so the axis can thin labels out
        // when it is crowded.
        xAxis.setLabelCount(xVals.size, false)
        xAxis.valueFormatter = AxisLabelFormatter(xVals, currentPagerItem)
        xAxis.labelRotationAngle = -45f
        // renderGraph always builds a single data set, so labels are not centred.
        xAxis.setCenterAxisLabels(mChartData.dataSetCount > 1)

        chart.data = mChartData
        chart.setExtraBottomOffset(10f)
        chart.setExtraTopOffset(10f)
        chart.animateY(500, Easing.Linear)
        chart.invalidate()
    }

    /**
     * Same role as modifyBarChart for the line chart. Touch is disabled entirely and the line is
     * animated along X.
     */
    private fun modifyLineChart(
        chart: LineChart, mChartData: LineData, maxValue: Float, currentPagerItem: Int,
        context: Context, xVals: ArrayList<Int>
    ) {
        val typeface = ResourcesCompat.getFont(context, R.font.font_medium)

        val legend = chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.formSize = 9f
        legend.textSize = 11f
        legend.xEntrySpace = 10f

        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Requests one label fewer than there are points, without forcing it; for example, 5 keys
        // ask for 4 labels.
        xAxis.setLabelCount(xVals.size - 1, false)
        xAxis.typeface = typeface
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.valueFormatter = AxisLabelFormatter(xVals, currentPagerItem)
        xAxis.labelRotationAngle = -45f

        val leftAxis = chart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.typeface = typeface
        leftAxis.spaceTop = 15f
        leftAxis.axisMinimum = 0f
        // an empty range still gets a visible axis
        leftAxis.axisMaximum = if (maxValue == 0f) 10f else maxValue
        leftAxis.granularity = 0f
        leftAxis.valueFormatter = AmountFormatter()
        chart.axisRight.isEnabled = false

        chart.setExtraBottomOffset(10f)
        chart.setExtraTopOffset(10f)
        chart.data = mChartData
        chart.setTouchEnabled(false)
        chart.animateX(500, Easing.Linear)
        chart.invalidate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
    Bundle?): View {
        // Inflated without a parent; the returned root is attached by the fragment framework.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_earning_graphs, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the layout's variables first, so later binding calls and observers work against a
        // ready layout.
        binding.setBarChartData(this)
        binding.setChartViewModel(viewModel)
        binding.setLifecycleOwner(this)
        binding.setShowPager(true)
        binding.setShowCharts(true)

        // The adapter must exist before the page listener and the earnings observer, because both
        // read viewPagerAdapter.
        viewPagerAdapter = EarningPagerAdapter(requireContext())
        binding.chartPager.setAdapter(viewPagerAdapter)
        binding.chartPager.setClipChildren(false)
        binding.dotsIndicator.setViewPager(binding.chartPager)

        binding.chartPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only a page selection matters here: each newly shown currency page is charted.
            override fun onPageSelected(position: Int) {
                renderGraph(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Only these roles pick a branch; a newly selected branch reloads the earnings.
        if (viewModel.user?.role == "company" || viewModel.user?.role == "branch_head" || viewModel.user?.role == "staff_admin"
        ) {
            // The BranchObserver is registered only for these roles, against the view lifecycle,
            // so it stops with the view.
            viewModel.selectedBranch.observe(viewLifecycleOwner, BranchObserver(this))


        }

        viewModel.earningListLive.observe(viewLifecycleOwner) { earningList ->
            viewPagerAdapter.earningList.apply { clear(); addAll(earningList) }
            viewPagerAdapter.notifyDataSetChanged()
            // When no earnings arrive, the no-data layout is selected and the pager and dots are
            // hidden; otherwise they are shown again.
            if (viewPagerAdapter.count == 0) {
                binding.layoutListNoData.setSelected(true)
                binding.chartPager.visibility = View.GONE
                binding.dotsIndicator.visibility = View.GONE
            } else {
                binding.layoutListNoData.setSelected(false)
                binding.chartPager.visibility = View.VISIBLE
                binding.dotsIndicator.visibility = View.VISIBLE
            }
        }

        // Also fires for the current value once the view becomes active, which re-renders with the
        // restored range index.
        viewModel.selectedIndexLive.observe(viewLifecycleOwner) {
            binding.setPagerPosition(it)
            // The page on show is rendered again for the new range index.
            renderGraph(binding.chartPager.currentItem)
        }

        // Sets the starting range directly on the binding and the view model, without going
        // through setSelectedMode, so selectedIndexLive is not written here.
        binding.setPagerPosition(DEFAULT_FILTER)
        viewModel.onPredefineDateChange(DEFAULT_FILTER)
        binding.layoutListNoData.titleText.setText(getString(R.string.lbl_no_data))
        binding.layoutListNoData.subtitleText.setText(getString(R.string.msg_no_earning_data))
        binding.layoutListNoData.iconView.setImageResource(R.drawable.icn_no_earning)
    }

    /**
     * 0 opens the start-date picker and 1 the end-date picker; any other value is ignored.
     */
    fun showDatePickerFor(which: Int) {
        when (which) {
            0 -> {
                showDatePicker(viewModel.startDateLive.value ?: "", true)
            }
            1 -> {
                showDatePicker(viewModel.endDateLive.value ?: "", false)
            }
        }
    }

}
