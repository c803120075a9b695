/*
 * Binds a report-chart screen layout. It maps seventeen view slots, one of them an included
 * empty-state layout, and holds five variables that are set through setVariable or the typed
 * setters. Each setter or LiveData change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits, reads the view model's three LiveData
 * values and re-registers observers on them, and pushes text, visibility and selected state to the
 * views. Nine click listeners are attached on the first full rebind; they route through
 * onItemClick to the EarningGraphsFragment held in barChartData and do nothing while it is null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import field.service.schedule.management.software.R;
import app.earning.graphs.EarningGraphsFragment;
import app.ui.earning.viewmodel.EarningViewModel;
import app.list.click.ItemClickListener;
import app.list.click.ItemClickListener.Callback2;
import app.util2.TextBindings;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements Callback2 so that each ItemClickListener built here with an id from 1 to 9 calls back
 * into onItemClick with that id.
 */
public class ReportChartsBinding extends ChartsBinding implements Callback2 {

	/**
	 * One listener per clickable view; the number in each name is the id it passes to onItemClick,
	 * and executeBindings attaches them only when the full-rebind bit 0x200 is set.
	 */
	public final View.OnClickListener mClickCallback1;
	public final View.OnClickListener mClickCallback2;
	public final View.OnClickListener mClickCallback3;
	public final View.OnClickListener mClickCallback4;
	public final View.OnClickListener mClickCallback5;
	public final View.OnClickListener mClickCallback6;
	public final View.OnClickListener mClickCallback7;
	public final View.OnClickListener mClickCallback8;
	public final View.OnClickListener mClickCallback9;

	public static final ViewDataBinding.IncludedLayouts sIncludes;

	static {
		// 17 is the bindings array size. Slot 13 (pagerContainer) holds an included
		// layout_list_no_data whose root fills slot 16, which becomes layoutListNoData.
		sIncludes = new ViewDataBinding.IncludedLayouts(17);
		sIncludes.setIncludes(13, new String[]{"layout_list_no_data"},
				new int[]{16},
				new int[]{field.service.schedule.management.software.R.layout.layout_list_no_data});
	}

	public final androidx.appcompat.widget.AppCompatTextView dateRangeText;
	public final android.widget.FrameLayout pagerContainer;
	public final androidx.appcompat.widget.AppCompatImageView ivNext;
	public final androidx.appcompat.widget.AppCompatImageView ivPrev;
	public final android.widget.LinearLayout chartContainer;
	public final androidx.appcompat.widget.AppCompatTextView tvDaily;
	public final androidx.appcompat.widget.AppCompatTextView tvEndDate;
	public final androidx.appcompat.widget.AppCompatTextView tvMonthly;
	public final androidx.appcompat.widget.AppCompatTextView tvStartDate;
	public final androidx.appcompat.widget.AppCompatTextView tvWeekly;
	public final androidx.appcompat.widget.AppCompatTextView tvYearly;
	public final androidx.core.widget.NestedScrollView mboundView0;
	/**
	 * Bits 0x1, 0x4 and 0x8 are the report-title, loading and stat-date LiveData. 0x2 is
	 * emptyBinding, 0x10 is showPager, 0x20 is the view model, 0x40 is barChartData, 0x80 is
	 * pagerPosition, 0x100 is showCharts and 0x200 is a full rebind. Higher bits exist only on the
	 * local copy in executeBindings.
	 */
	public long mDirtyFlags = -1L;

	/**
	 * mapBindings walks root and fills a 17-slot array from the view tags and the include table,
	 * and the private constructor then takes typed views out of that array.
	 */
	public ReportChartsBinding(DataBindingComponent bindingComponent,
							   View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, null));
	}

	private ReportChartsBinding(DataBindingComponent bindingComponent,
								View root, Object[] bindings) {
		// The 4 is the number of observer slots. Slots 0, 2 and 3 hold the LiveData registered in
		// executeBindings and slot 1 belongs to the included empty layout, matching the cases in
		// onFieldChange.
		super(bindingComponent, root, 4
				, (com.github.mikephil.charting.charts.BarChart) bindings[14]
				, (field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator) bindings[9]
				, (com.github.mikephil.charting.charts.LineChart) bindings[15]
				, (LayoutListNoDataBinding) bindings[16]
				, (field.service.schedule.management.software.widgets.EnhancedWrapContentViewPager) bindings[8]
		);
		// Each mapped view's tag is cleared once the view is stored, so the binding tag from the
		// layout no longer occupies it.
		this.barChart.setTag(null);
		this.dateRangeText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
		this.dateRangeText.setTag(null);
		this.dotsIndicator.setTag(null);
		this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
		this.mboundView0.setTag(null);
		setContainedBinding(this.layoutListNoData);
		this.pagerContainer = (android.widget.FrameLayout) bindings[13];
		this.pagerContainer.setTag(null);
		this.chartContainer = (android.widget.LinearLayout) bindings[10];
		this.chartContainer.setTag(null);
		this.ivNext = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
		this.ivNext.setTag(null);
		this.ivPrev = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
		this.ivPrev.setTag(null);
		this.tvDaily = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
		this.tvDaily.setTag(null);
		this.tvEndDate = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
		this.tvEndDate.setTag(null);
		this.tvMonthly = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
		this.tvMonthly.setTag(null);
		this.tvStartDate = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
		this.tvStartDate.setTag(null);
		this.tvWeekly = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
		this.tvWeekly.setTag(null);
		this.tvYearly = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
		this.tvYearly.setTag(null);
		this.lineChart.setTag(null);
		this.chartPager.setTag(null);
		// Storing this under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
		// object later.
		root.setTag(R.id.dataBinding, this);
		// listeners
		mClickCallback2 = new ItemClickListener(this, 2);
		mClickCallback6 = new ItemClickListener(this, 6);
		mClickCallback3 = new ItemClickListener(this, 3);
		mClickCallback7 = new ItemClickListener(this, 7);
		mClickCallback4 = new ItemClickListener(this, 4);
		mClickCallback8 = new ItemClickListener(this, 8);
		mClickCallback9 = new ItemClickListener(this, 9);
		mClickCallback1 = new ItemClickListener(this, 1);
		mClickCallback5 = new ItemClickListener(this, 5);
		// Runs after all nine listeners exist, because the full rebind it requests is the only
		// pass that attaches them.
		invalidateAll();
	}

	/**
	 * Pending when any dirty bit remains here, or when the included empty-state binding still has
	 * its own unflushed work.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (layoutListNoData.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Overwrites rather than ORs, so any earlier partial bits are replaced by 0x200. Every
	 * top-level mask in executeBindings except the fallback one includes 0x200, and that one is
	 * reached through bits the 0x310 block sets. The included binding is invalidated too, so both
	 * refresh in the same pass.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x200;
		}
		layoutListNoData.invalidateAll();
		requestRebind();
	}

	/**
	 * localFieldId is the slot given to updateLiveDataRegistration, or slot 1 for the included
	 * binding. Only fieldId 0 marks a bit, and a true return makes the base class schedule a
	 * rebind.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeChartViewModelLmReportTitle(
						(MutableLiveData) object, fieldId);
			case 1:
				return onChangeEmptyBinding(
						(LayoutListNoDataBinding) object, fieldId);
			case 2:
				return onChangeChartViewModelLmShowLoading(
						(MutableLiveData) object, fieldId);
			case 3:
				return onChangeChartViewModelLmStatDate(
						(MutableLiveData) object, fieldId);
		}
		return false;
	}

	/**
	 * Slot 0 holds the LiveData from getStartDate, whose value ends up in tvStartDate; a change
	 * sets bit 0x1, which the 0x221 mask picks up.
	 */
	private boolean onChangeChartViewModelLmReportTitle(
			MutableLiveData ChartViewModelLmReportTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeEmptyBinding(
			LayoutListNoDataBinding EmptyBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 2 holds getLoading; bit 0x4 reaches the 0x224 mask that drives dotsIndicator
	 * visibility.
	 */
	private boolean onChangeChartViewModelLmShowLoading(
			MutableLiveData ChartViewModelLmShowLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 3 holds getEndDate; bit 0x8 reaches the 0x228 mask that sets tvEndDate.
	 */
	private boolean onChangeChartViewModelLmStatDate(
			MutableLiveData ChartViewModelLmStatDate, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Maps variable ids to the typed setters. The cast throws ClassCastException if a value of
	 * another type arrives for a known id, and unknown ids return false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		switch (variableId) {
			case 93: setBarChartData((EarningGraphsFragment) variable); return true;
			case 95: setChartViewModel((EarningViewModel) variable); return true;
			case 133: setShowCharts((Boolean) variable); return true;
			case 164: setShowPager((Boolean) variable); return true;
			case 171: setPagerPosition((Integer) variable); return true;
			default: return false;
		}
	}

	/**
	 * Changing this redraws nothing, because no mask in executeBindings tests 0x40; the click
	 * handlers read the field when a click arrives.
	 */
	@Override
	public void setBarChartData(@Nullable EarningGraphsFragment BarChartData) {
		this.barChartData = BarChartData;
		synchronized (this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(93);
		super.requestRebind();
	}
	/**
	 * Bit 0x20 is in the 0x221, 0x224 and 0x228 masks. A new view model therefore re-reads all
	 * three LiveData and moves their observer registrations from the old model's LiveData to the
	 * new one's.
	 */
	@Override
	public void setChartViewModel(@Nullable EarningViewModel ChartViewModel) {
		this.chartViewModel = ChartViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(95);
		super.requestRebind();
	}
	/**
	 * This setter stores into showCharts and sets 0x100 (the bar or line chart choice), while
	 * setShowPager stores into showPager and sets 0x10 (the empty state that hides the charts).
	 */
	@Override
	public void setShowCharts(@Nullable Boolean ShowCharts) {
		this.showCharts = ShowCharts;
		synchronized (this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(133);
		super.requestRebind();
	}
	@Override
	public void setShowPager(@Nullable Boolean ShowPager) {
		this.showPager = ShowPager;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(164);
		super.requestRebind();
	}
	/**
	 * Bit 0x80 drives the 0x280 block. A null position unboxes to 0 there, which selects
	 * dateRangeText.
	 */
	@Override
	public void setPagerPosition(@Nullable Integer PagerPosition) {
		this.pagerPosition = PagerPosition;
		synchronized (this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(171);
		super.requestRebind();
	}

	/**
	 * Redraws from a snapshot of the dirty bits. Each block below is guarded by a mask of the
	 * inputs it reads, and some blocks OR extra high bits into the local copy so that later blocks
	 * know which branch an earlier one took.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Taking and zeroing the flags under the lock means a setter that runs during this pass
		// sets bits for the next pass instead of losing them.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The locals are crossed: ShowCharts holds the showPager field (bit 0x10) and ShowPager
		// holds the showCharts field (bit 0x100). Every later block uses these locals, so
		// showChartsBool below reflects showPager and ShowPagerBool reflects showCharts.
		java.lang.Boolean ShowCharts = this.showPager;
		EarningViewModel ChartViewModel = this.chartViewModel;
		java.lang.Integer PagerPosition = this.pagerPosition;
		java.lang.Boolean ShowPager = this.showCharts;
		androidx.lifecycle.LiveData ChartViewModelLmReportTitle = null;
		java.lang.String ChartViewModelLmReportTitleGet = null;
		androidx.lifecycle.LiveData ChartViewModelLmShowLoading = null;
		java.lang.Boolean ChartViewModelLmShowLoadingGet = null;
		int chartViewModelLmShowLoadingGetBooleanVISIBLEGONE = 0;
		androidx.lifecycle.LiveData ChartViewModelLmStatDate = null;
		java.lang.String chartViewModelLmStatDate = null;
		boolean showChartsBool = false;
		int showChartsBoolGONEVISIBLE = 0;
		boolean pagerPositionEquals0 = false;
		boolean pagerPositionEquals1 = false;
		boolean pagerPositionEquals2 = false;
		boolean pagerPositionEquals3 = false;
		boolean pagerPositionEquals4 = false;
		boolean showPagerBool = false;
		boolean showPagerBoolNot = false;
		int lineChartFallbackVisibility = 0;
		int barChartFallbackVisibility = 0;
		int lineChartVisibility = 0;
		int barChartVisibility = 0;

		// 0x310 is showCharts, showPager or a full rebind. It is wider than 0x210 because the
		// chart visibilities also depend on showCharts.
		if ((dirtyFlags & 0x310L) != 0) {

			// safeUnbox turns a null Boolean into false, so an unset showPager counts as false and
			// leaves the chart container shown.
			showChartsBool = ViewDataBinding.safeUnbox(ShowCharts);
			if ((dirtyFlags & 0x210L) != 0) {
				if (showChartsBool) {
					dirtyFlags |= 0x80000L;
				}
				else {
					dirtyFlags |= 0x40000L;
				}
			}
			// Bits 0x100000 and 0x40000000 are set only when showChartsBool (the showPager value)
			// is false. That is the one case in which the chart visibilities depend on showCharts,
			// and these bits are what let the fallback block run.
			if ((dirtyFlags & 0x310L) != 0) {
				if (showChartsBool) {
					dirtyFlags |= 0x200000L;
					dirtyFlags |= 0x80000000L;
				}
				else {
					dirtyFlags |= 0x100000L;
					dirtyFlags |= 0x40000000L;
				}
			}
			if ((dirtyFlags & 0x210L) != 0) {
				// With showPager true, chartContainer and chartPager get GONE; false or null gives
				// VISIBLE.
				showChartsBoolGONEVISIBLE = showChartsBool ? android.view.View.GONE : android.view.View.VISIBLE;
			}
		}
		// 0x22d is the union of the three LiveData masks below (0x221, 0x224 and 0x228), so this
		// outer test only skips all three reads at once.
		if ((dirtyFlags & 0x22dL) != 0) {


			if ((dirtyFlags & 0x221L) != 0) {

				// A null view model leaves the LiveData local null, so the registration below
				// clears slot 0 and the start text becomes null.
				if (ChartViewModel != null) {
					// read ChartViewModel.lmReportTitle
					ChartViewModelLmReportTitle = ChartViewModel.getStartDate();
				}

				// Pointing slot 0 at the current LiveData, or clearing it for null, is what makes
				// later value changes come back through onFieldChange case 0. Observation needs a
				// lifecycle owner, which setLifecycleOwner supplies.
				updateLiveDataRegistration(0, ChartViewModelLmReportTitle);


				if (ChartViewModelLmReportTitle != null) {
					// read ChartViewModel.lmReportTitle.getValue()
					ChartViewModelLmReportTitleGet = (java.lang.String) ChartViewModelLmReportTitle.getValue();
				}
			}
			if ((dirtyFlags & 0x224L) != 0) {

				if (ChartViewModel != null) {
					// read ChartViewModel.lmShowLoading
					ChartViewModelLmShowLoading = ChartViewModel.getLoading();
				}

				updateLiveDataRegistration(2, ChartViewModelLmShowLoading);


				if (ChartViewModelLmShowLoading != null) {
					// read ChartViewModel.lmShowLoading.getValue()
					ChartViewModelLmShowLoadingGet = (java.lang.Boolean) ChartViewModelLmShowLoading.getValue();
				}


				// A null loading LiveData or a null value unboxes to false and gives GONE for
				// dotsIndicator; only a true value shows it.
				boolean ChartViewModelLmShowLoadingGetBool = ViewDataBinding.safeUnbox(ChartViewModelLmShowLoadingGet);
				if ((dirtyFlags & 0x224L) != 0) {
					if (ChartViewModelLmShowLoadingGetBool) {
						dirtyFlags |= 0x2000000L;
					}
					else {
						dirtyFlags |= 0x1000000L;
					}
				}


				// val ChartViewModel.lmShowLoading.getValue() ? View.VISIBLE : View.GONE
				chartViewModelLmShowLoadingGetBooleanVISIBLEGONE = ChartViewModelLmShowLoadingGetBool ? android.view.View.VISIBLE : android.view.View.GONE;
			}
			// Same pattern as the start-date block, for getEndDate in slot 3, feeding tvEndDate.
			if ((dirtyFlags & 0x228L) != 0) {

				if (ChartViewModel != null) {
					// read ChartViewModel.lmStatDate
					ChartViewModelLmStatDate = ChartViewModel.getEndDate();
				}

				updateLiveDataRegistration(3, ChartViewModelLmStatDate);


				if (ChartViewModelLmStatDate != null) {
					// read ChartViewModel.lmStatDate.getValue()
					chartViewModelLmStatDate = (java.lang.String) ChartViewModelLmStatDate.getValue();
				}
			}
		}
		// Runs on a pagerPosition change or a full rebind. Each of the five comparisons becomes
		// the selected state of one tab, in the order dateRangeText, tvDaily, tvWeekly, tvMonthly,
		// tvYearly. For example, position 3 selects only tvMonthly, and a value outside 0 to 4,
		// such as 7, selects none.
		if ((dirtyFlags & 0x280L) != 0) {

			int PagerPositionInt = ViewDataBinding.safeUnbox(PagerPosition);
			pagerPositionEquals4 = PagerPositionInt == 4;
			pagerPositionEquals0 = PagerPositionInt == 0;
			pagerPositionEquals3 = PagerPositionInt == 3;
			pagerPositionEquals2 = PagerPositionInt == 2;
			pagerPositionEquals1 = PagerPositionInt == 1;
			if ((dirtyFlags & 0x280L) != 0) {
				if (pagerPositionEquals4) {
					dirtyFlags |= 0x200000000L;
				}
				else {
					dirtyFlags |= 0x100000000L;
				}
			}
			if ((dirtyFlags & 0x280L) != 0) {
				if (pagerPositionEquals0) {
					dirtyFlags |= 0x20000000L;
				}
				else {
					dirtyFlags |= 0x10000000L;
				}
			}
			if ((dirtyFlags & 0x280L) != 0) {
				if (pagerPositionEquals3) {
					dirtyFlags |= 0x8000000L;
				}
				else {
					dirtyFlags |= 0x4000000L;
				}
			}
			if ((dirtyFlags & 0x280L) != 0) {
				if (pagerPositionEquals2) {
					dirtyFlags |= 0x20000L;
				}
				else {
					dirtyFlags |= 0x10000L;
				}
			}
			if ((dirtyFlags & 0x280L) != 0) {
				if (pagerPositionEquals1) {
					dirtyFlags |= 0x2000L;
				}
				else {
					dirtyFlags |= 0x1000L;
				}
			}
		}
		// Runs when showCharts changes or on a full rebind; ShowPagerBool here is the showCharts
		// value.
		if ((dirtyFlags & 0x300L) != 0) {

			boolean ShowPagerBool = ViewDataBinding.safeUnbox(ShowPager);
			if ((dirtyFlags & 0x100000L) != 0) {
				if (ShowPagerBool) {
					dirtyFlags |= 0x800L;
				}
				else {
					dirtyFlags |= 0x400L;
				}
			}
			if ((dirtyFlags & 0x40000000L) != 0) {
				if (ShowPagerBool) {
					dirtyFlags |= 0x800000L;
				}
				else {
					dirtyFlags |= 0x400000L;
				}
			}
			showPagerBool = ShowPagerBool;
			if ((dirtyFlags & 0x300L) != 0) {
				if (showPagerBool) {
					dirtyFlags |= 0x8000L;
					dirtyFlags |= 0x800000000L;
				}
				else {
					dirtyFlags |= 0x4000L;
					dirtyFlags |= 0x400000000L;
				}
			}
			// ivPrev is selected when showCharts is false and ivNext when it is true, so the block
			// below leaves exactly one of the two arrows selected.
			showPagerBoolNot = !showPagerBool;
		}
		// Runs only when the earlier block marked showPager false (0x100000 or 0x40000000).
		// Otherwise both fallback values stay 0 (VISIBLE) and are not used.
		if ((dirtyFlags & 0x40100000L) != 0) {

			// Unboxed again here because this block can run when only showPager changed, in which
			// case the 0x300 block above was skipped.
			boolean ShowPagerBool = ViewDataBinding.safeUnbox(ShowPager);
			if ((dirtyFlags & 0x100000L) != 0) {
				if (ShowPagerBool) {
					dirtyFlags |= 0x800L;
				}
				else {
					dirtyFlags |= 0x400L;
				}
			}
			if ((dirtyFlags & 0x40000000L) != 0) {
				if (ShowPagerBool) {
					dirtyFlags |= 0x800000L;
				}
				else {
					dirtyFlags |= 0x400000L;
				}
			}
			if ((dirtyFlags & 0x100000L) != 0) {
				// Line chart is shown when showCharts is false, bar chart when it is true. For
				// example, showPager=false and showCharts=true gives the bar chart VISIBLE and the
				// line chart GONE.
				lineChartFallbackVisibility = ShowPagerBool ? android.view.View.GONE : android.view.View.VISIBLE;
			}
			if ((dirtyFlags & 0x40000000L) != 0) {
				// The bar chart falls back to VISIBLE only for showCharts true. A null showCharts
				// unboxes to false, giving bar GONE and line VISIBLE.
				barChartFallbackVisibility = ShowPagerBool ? android.view.View.VISIBLE : android.view.View.GONE;
			}
		}
		// With showPager false the fallbacks decide. For example, showPager false and showCharts
		// false gives lineChartVisibility VISIBLE and barChartVisibility GONE.
		if ((dirtyFlags & 0x310L) != 0) {

			// showPager=true hides both charts, and at 828 it also hides the container and pager.
			// In that case the empty layout receives the same flag.
			lineChartVisibility = showChartsBool ? android.view.View.GONE : lineChartFallbackVisibility;
			barChartVisibility = showChartsBool ? android.view.View.GONE : barChartFallbackVisibility;
		}
		// Both chart visibilities are applied whenever either flag or a full rebind is dirty,
		// since each depends on both values.
		if ((dirtyFlags & 0x310L) != 0) {

			this.barChart.setVisibility(barChartVisibility);
			this.lineChart.setVisibility(lineChartVisibility);
		}
		// dotsIndicator visibility follows the loading LiveData, not the pager position.
		if ((dirtyFlags & 0x224L) != 0) {

			this.dotsIndicator.setVisibility(chartViewModelLmShowLoadingGetBooleanVISIBLEGONE);
		}
		if ((dirtyFlags & 0x210L) != 0) {

			// Passes the boxed showPager value unchanged to the included binding, so a null
			// reaches it as null.
			this.layoutListNoData.setSelected(ShowCharts);
			this.chartContainer.setVisibility(showChartsBoolGONEVISIBLE);
			this.chartPager.setVisibility(showChartsBoolGONEVISIBLE);
		}
		// Only the full-rebind bit attaches listeners; they are final fields and never replaced,
		// so one pass is enough.
		if ((dirtyFlags & 0x200L) != 0) {

			this.dateRangeText.setOnClickListener(mClickCallback1);
			this.ivNext.setOnClickListener(mClickCallback9);
			this.ivPrev.setOnClickListener(mClickCallback8);
			this.tvDaily.setOnClickListener(mClickCallback2);
			this.tvEndDate.setOnClickListener(mClickCallback7);
			this.tvMonthly.setOnClickListener(mClickCallback4);
			this.tvStartDate.setOnClickListener(mClickCallback6);
			this.tvWeekly.setOnClickListener(mClickCallback3);
			this.tvYearly.setOnClickListener(mClickCallback5);
		}
		if ((dirtyFlags & 0x280L) != 0) {

			TextBindings.setSelectedState(this.dateRangeText, pagerPositionEquals0);
			TextBindings.setSelectedState(this.tvDaily, pagerPositionEquals1);
			TextBindings.setSelectedState(this.tvWeekly, pagerPositionEquals2);
			TextBindings.setSelectedState(this.tvMonthly, pagerPositionEquals3);
			TextBindings.setSelectedState(this.tvYearly, pagerPositionEquals4);
		}
		if ((dirtyFlags & 0x300L) != 0) {

			TextBindings.setSelectedState(this.ivPrev, showPagerBoolNot);
			TextBindings.setSelectedState(this.ivNext, showPagerBool);
		}
		// Written only when the start LiveData, the view model or a full rebind is dirty;
		// tvStartDate shows getStartDate's value even though the local carries a title name.
		if ((dirtyFlags & 0x221L) != 0) {

			TextViewBindingAdapter.setText(this.tvStartDate, ChartViewModelLmReportTitleGet);
		}
		if ((dirtyFlags & 0x228L) != 0) {

			TextViewBindingAdapter.setText(this.tvEndDate, chartViewModelLmStatDate);
		}
		// Flushes the included empty-state binding within this pass, after its setSelected value
		// was updated above.
		executeBindingsOn(this.layoutListNoData);
	}

	/**
	 * Ids 1 to 5 call setSelectedMode with 0 to 4, the same indexes pagerPosition uses to select
	 * dateRangeText through tvYearly. Ids 6 and 7 open the date picker for tvStartDate (0) and
	 * tvEndDate (1), and ids 8 and 9 call toggleDisplayMode with 0 for ivPrev and 1 for ivNext.
	 * Every case does nothing while barChartData is null.
	 */
	@Override
	public final void onItemClick(int positionInList, android.view.View view) {
		switch(positionInList) {
			case 1: {
				// localize variables for thread safety
				// barChartData != null
				boolean barChartDataJavaLangObjectNull = false;
				// barChartData
				EarningGraphsFragment barChartData = this.barChartData;

				barChartDataJavaLangObjectNull = (barChartData) != (null);
				if (barChartDataJavaLangObjectNull) {



					barChartData.setSelectedMode(0);
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// barChartData != null
				boolean barChartDataJavaLangObjectNull = false;
				// barChartData
				EarningGraphsFragment barChartData = this.barChartData;

				barChartDataJavaLangObjectNull = (barChartData) != (null);
				if (barChartDataJavaLangObjectNull) {



					barChartData.setSelectedMode(1);
				}
				break;
			}
			case 3: {
				// localize variables for thread safety
				// barChartData != null
				boolean barChartDataJavaLangObjectNull = false;
				// barChartData
				EarningGraphsFragment barChartData = this.barChartData;

				barChartDataJavaLangObjectNull = (barChartData) != (null);
				if (barChartDataJavaLangObjectNull) {



					barChartData.setSelectedMode(2);
				}
				break;
			}
			case 4: {
				// localize variables for thread safety
				// barChartData != null
				boolean barChartDataJavaLangObjectNull = false;
				// barChartData
				EarningGraphsFragment barChartData = this.barChartData;

				barChartDataJavaLangObjectNull = (barChartData) != (null);
				if (barChartDataJavaLangObjectNull) {



					barChartData.setSelectedMode(3);
				}
				break;
			}
			case 5: {
				// localize variables for thread safety
				// barChartData != null
				boolean barChartDataJavaLangObjectNull = false;
				// barChartData
				EarningGraphsFragment barChartData = this.barChartData;

				barChartDataJavaLangObjectNull = (barChartData) != (null);
				if (barChartDataJavaLangObjectNull) {



					barChartData.setSelectedMode(4);
				}
				break;
			}
			case 6: {
				// localize variables for thread safety
				// barChartData != null
				boolean barChartDataJavaLangObjectNull = false;
				// barChartData
				EarningGraphsFragment barChartData = this.barChartData;

				barChartDataJavaLangObjectNull = (barChartData) != (null);
				if (barChartDataJavaLangObjectNull) {



					barChartData.showDatePickerFor(0);
				}
				break;
			}
			case 7: {
				// localize variables for thread safety
				// barChartData != null
				boolean barChartDataJavaLangObjectNull = false;
				// barChartData
				EarningGraphsFragment barChartData = this.barChartData;

				barChartDataJavaLangObjectNull = (barChartData) != (null);
				if (barChartDataJavaLangObjectNull) {



					barChartData.showDatePickerFor(1);
				}
				break;
			}
			case 8: {
				// localize variables for thread safety
				// barChartData != null
				boolean barChartDataJavaLangObjectNull = false;
				// barChartData
				EarningGraphsFragment barChartData = this.barChartData;

				barChartDataJavaLangObjectNull = (barChartData) != (null);
				if (barChartDataJavaLangObjectNull) {



					barChartData.toggleDisplayMode(0);
				}
				break;
			}
			case 9: {
				// localize variables for thread safety
				// barChartData != null
				boolean barChartDataJavaLangObjectNull = false;
				// barChartData
				EarningGraphsFragment barChartData = this.barChartData;

				barChartDataJavaLangObjectNull = (barChartData) != (null);
				if (barChartDataJavaLangObjectNull) {



					barChartData.toggleDisplayMode(1);
				}
				break;
			}
		}
	}
	/**
	 * Forwards the owner to the included binding so that its own bindings observe with the same
	 * lifecycle.
	 */
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		layoutListNoData.setLifecycleOwner(lifecycleOwner);
	}

}
