package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.job.viewmodel.CreateJobViewModel;
import app.list.click.ItemClickListener;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.job.ui.CreateJobActivity;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Data binding for the create-job form; it redraws only the views whose dirty bits are set and
 * sends view clicks back to the activity by a numeric source id.
 */
public class FragmentRecurringJobBindingImpl extends FragmentRecurringJobBinding implements ItemClickListener.Callback2 {

	/**
	 * Maps layout view ids that carry no binding expression to their slot in the array from
	 * mapBindings; slots 0 to 17 are the tagged views.
	 */
	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	public FragmentRecurringJobBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
		this(
				dataBindingComponent,
				view,
				ViewDataBinding.mapBindings(
						dataBindingComponent,
						view,
						27,
						null,
						sViewIdMap
				)
		);
	}

	private FragmentRecurringJobBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
		super(
				dataBindingComponent,
				view,
				(int) 7,
				(Barrier) objectArray[21],
				(Barrier) objectArray[25],
				(Barrier) objectArray[23],

				(Guideline) objectArray[20],
				(Guideline) objectArray[19],

				(LinearLayout) objectArray[3],
				(LinearLayout) objectArray[13],
				(LinearLayout) objectArray[9],
				(LinearLayout) objectArray[6],

				(AppCompatTextView) objectArray[1],
				(AppCompatTextView) objectArray[17],
				(AppCompatTextView) objectArray[24],
				(AppCompatTextView) objectArray[15],
				(AppCompatTextView) objectArray[16],
				(AppCompatTextView) objectArray[26],
				(AppCompatTextView) objectArray[22],

				(AppCompatTextView) objectArray[12],

				(View) objectArray[2],
				(View) objectArray[18]
		);

		// Tags are cleared once the views are found, because mapBindings uses them only to locate
		// the views.
		container1.setTag(null);
		container2.setTag(null);
		row1.setTag(null);
		row2.setTag(null);

		rootLayout = (ConstraintLayout) objectArray[0];
		rootLayout.setTag(null);

		tvStart = (AppCompatTextView) objectArray[10];
		tvStart.setTag(null);

		tvStartValue = (AppCompatTextView) objectArray[11];
		tvStartValue.setTag(null);

		tvEnd = (AppCompatTextView) objectArray[14];
		tvEnd.setTag(null);

		tvScheduleLabel = (AppCompatTextView) objectArray[4];
		tvScheduleLabel.setTag(null);

		tvScheduleValue = (AppCompatTextView) objectArray[5];
		tvScheduleValue.setTag(null);

		tvPriorityLabel = (AppCompatTextView) objectArray[7];
		tvPriorityLabel.setTag(null);

		tvPriorityValue = (AppCompatTextView) objectArray[8];
		tvPriorityValue.setTag(null);

		label1.setTag(null);
		label2.setTag(null);
		label3.setTag(null);
		label4.setTag(null);
		label5.setTag(null);

		divider.setTag(null);

		// Stores this binding on the root view so the view can be mapped back to its binding.
		view.setTag(R.id.dataBinding, this);

		// The second argument is the source id that onClick switches on; an id here with no
		// matching case in onClick makes that click do nothing.
		clickListener1 = new ItemClickListener(this, 1);
		clickListener5 = new ItemClickListener(this, 5);
		clickListener2 = new ItemClickListener(this, 2);
		clickListener6 = new ItemClickListener(this, 6);
		clickListener4 = new ItemClickListener(this, 4);
		clickListener9 = new ItemClickListener(this, 9);
		clickListener3 = new ItemClickListener(this, 3);
		clickListener7 = new ItemClickListener(this, 7);
		clickListener8 = new ItemClickListener(this, 8);
		// Forces the first executeBindings to fill every view, since all variables start out
		// unset.
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int fieldIndex, Object objectObject, int flag) {
		boolean singleFlag = true;
		// flag 0 means the whole observable changed
		switch (fieldIndex) {
			case 0: {
				MutableLiveData observed = (MutableLiveData) objectObject;
				if (flag == 0) {
					synchronized (this) {
						// Bit 0 belongs to the job end time; this method and executeBindings must
						// agree on every bit.
						dirtyFlags |= 1L;
					}
				} else {
					singleFlag = false;
				}
				return singleFlag;
			}
			case 1: {
				MutableLiveData observed = (MutableLiveData) objectObject;
				if (flag == 0) {
					synchronized (this) {
						dirtyFlags |= 2L;
					}
				} else {
					singleFlag = false;
				}
				return singleFlag;
			}
			case 2: {
				MutableLiveData observed = (MutableLiveData) objectObject;
				if (flag == 0) {
					synchronized (this) {
						dirtyFlags |= 4L;
					}
				} else {
					singleFlag = false;
				}
				return singleFlag;
			}
			case 3: {
				MutableLiveData observed = (MutableLiveData) objectObject;
				if (flag == 0) {
					synchronized (this) {
						dirtyFlags |= 8L;
					}
				} else {
					singleFlag = false;
				}
				return singleFlag;
			}
			case 4: {
				MutableLiveData observed = (MutableLiveData) objectObject;
				if (flag == 0) {
					synchronized (this) {
						dirtyFlags |= 0x10L;
					}
				} else {
					singleFlag = false;
				}
				return singleFlag;
			}
			case 5: {
				LiveData observed = (LiveData) objectObject;
				if (flag == 0) {
					synchronized (this) {
						// Index 5 is the LiveData returned by the activity's getClipboard, not a
						// view-model field, and it is paired with bit 0x20.
						dirtyFlags |= 0x20L;
					}
				} else {
					singleFlag = false;
				}
				return singleFlag;
			}
			case 6: {
				MutableLiveData observed = (MutableLiveData) objectObject;
				if (flag == 0) {
					synchronized (this) {
						dirtyFlags |= 0x40L;
					}
				} else {
					singleFlag = false;
				}
				return singleFlag;
			}

		}
		return false;
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 63) {
            setActivity((CreateJobActivity) variable);
            return true;
        }
        if (variableId == 64) {
            setJob((CreateJobViewModel) variable);
            return true;
        }
        if (variableId == 147) {
            setCount((Integer) variable);
            return true;
        }
        if (variableId == 242) {
            setPosition((Integer) variable);
            return true;
        }
        return false;
    }

	@Override
	public void setActivity(@Nullable CreateJobActivity createJobActivity) {
		this.activity = createJobActivity;
		synchronized (this) {
			// 0x200 marks the activity as changed; the clipboard block checks it through the
			// 0x1220 mask.
			dirtyFlags |= 0x200L;
		}
		// The numbers passed to notifyPropertyChanged are the ids of the bound variables; each
		// setter pairs one id with its own dirty bit.
		notifyPropertyChanged(63);
		requestRebind();
	}

	@Override
	public void setJob(@Nullable CreateJobViewModel value) {
		this.job = value;
		synchronized (this) {
			dirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(64);
		requestRebind();
	}

	@Override
	public void setCount(@Nullable Integer value) {
        this.count = value;
        synchronized(this) {
            // 0x800 marks count as changed; together with 0x1000 it forms the 0x1800 mask used for
            // clickability and alpha.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer value) {
        this.position = value;
        synchronized(this) {
            // 0x80 marks position as changed; it drives the 0x1080 mask that selects the priority
            // labels.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(242);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Bits 0-6 track the observed LiveData fields, 0x80-0x800 the variables and 0x1000 a full rebind.
        long dirty;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that comes in while
            // binding sets fresh bits for the next pass and is not lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
		Integer bindPosition = this.position;
		CreateJobViewModel bindJob = this.job;
		CreateJobActivity bindActivity = this.activity;
		Integer bindCount = this.count;
		long positionDirty = dirty & 0x1080L;
		boolean positionIs2;
		boolean positionIs0;
		boolean label3Selected;
		boolean label2Selected;
		boolean label4Selected;
		boolean positionIs1;
		if (positionDirty != 0L) {
			// A null position is unboxed to 0, so by default the first priority label shows as
			// selected.
			int positionValue = ViewDataBinding.safeUnbox(bindPosition);
			positionIs0 = positionValue == 0;
			positionIs2 = positionValue == 2;
			positionIs1 = positionValue == 1;
			if (positionDirty != 0L) {
				if (positionIs0) {
					// These higher bits only record which branch was taken; no later step reads
					// them.
					dirty |= 0x100000L | 68719476736L;
				} else {
					dirty |= 0x80000L | 34359738368L;
				}
			}
			if ((dirty & 0x1080L) != 0L) {
				if (positionIs2) {
					dirty |= 0x10000L | 268435456L;
				} else {
					dirty |= 0x8000L | 134217728L;
				}
			}
			if ((dirty & 0x1080L) != 0L) {
				if (positionIs1) {
					dirty |= 0x400000L | 17179869184L;
				} else {
					dirty |= 0x200000L | 8589934592L;
				}
			}
			label3Selected = positionIs0;
			label2Selected = positionIs2;
			label4Selected = positionIs1;
		} else {
			positionIs1 = false;
			label4Selected = false;
			positionIs0 = false;
			positionIs2 = false;
			label3Selected = false;
			label2Selected = false;
		}

		String stringJobJobEndTime;
		int tvStartVisibility;
		int tvPriorityLabelVisibility;
		String stringJobEndDate;
		int rootVisibility;
		int tvScheduleLabelVisibility;
		String jobNote;
		String stringJobPreferredDate;
		String stringJobPreferredTime;
		if ((dirty & 0x115fL) != 0L) {
			// The root starts hidden and is shown only when the schedule type is 1, or when the
			// schedule type did not need to be read on this pass.
			rootVisibility = View.GONE;
			long jobEndTimeDirty = dirty & 0x1101L;
			if (jobEndTimeDirty != 0L) {
				LiveData jobJobEndTime;
				if (bindJob != null) {
					jobJobEndTime = bindJob.getJobEndTimeLive();
				} else {
					jobJobEndTime = null;
				}
				// Each read re-registers the observer on the current LiveData, so replacing the
				// view model moves the observer to the new field. A null job leaves nothing
				// registered.
				updateLiveDataRegistration(0, jobJobEndTime);
				if (jobJobEndTime != null) {
					stringJobJobEndTime = (String) jobJobEndTime.getValue();
				} else {
					stringJobJobEndTime = null;
				}
				boolean isEmptyJobEndTime = TextUtils.isEmpty(stringJobJobEndTime);
				if (jobEndTimeDirty != 0L) {
					dirty |= isEmptyJobEndTime ? 67108864L : 33554432L;
				}
				// With an empty or null end time the start label is hidden.
				tvStartVisibility = isEmptyJobEndTime ? View.GONE : View.VISIBLE;
			} else {
				stringJobJobEndTime = null;
				tvStartVisibility = View.VISIBLE;
			}

			if ((dirty & 0x1102L) != 0L) {
				LiveData jobEndDate;
				if (bindJob != null) {
					jobEndDate = bindJob.getEndDateLive();
				} else {
					jobEndDate = null;
				}
				updateLiveDataRegistration(1, jobEndDate);
				if (jobEndDate != null) {
					stringJobEndDate = (String) jobEndDate.getValue();
				} else {
					stringJobEndDate = null;
				}
			} else {
				stringJobEndDate = null;
			}

			long preferredTimeDirty = dirty & 0x1104L;
			if (preferredTimeDirty != 0L) {
				LiveData jobPreferredTime;
				if (bindJob != null) {
					jobPreferredTime = bindJob.getPreferredTimeLive();
				} else {
					jobPreferredTime = null;
				}
				updateLiveDataRegistration(2, jobPreferredTime);
				if (jobPreferredTime != null) {
					stringJobPreferredTime = (String) jobPreferredTime.getValue();
				} else {
					stringJobPreferredTime = null;
				}
				boolean isEmptyJobPreferredTime = TextUtils.isEmpty(stringJobPreferredTime);
				if (preferredTimeDirty != 0L) {
					dirty |= isEmptyJobPreferredTime ? 16384L : 8192L;
				}
				tvPriorityLabelVisibility = isEmptyJobPreferredTime ? View.GONE : View.VISIBLE;
			} else {
				stringJobPreferredTime = null;
				tvPriorityLabelVisibility = View.VISIBLE;
			}

			long preferredDateDirty = dirty & 0x1108L;
			if (preferredDateDirty != 0L) {
				LiveData jobPreferredDate;
				if (bindJob != null) {
					jobPreferredDate = bindJob.getPreferredDateLive();
				} else {
					jobPreferredDate = null;
				}
				updateLiveDataRegistration(3, jobPreferredDate);
				if (jobPreferredDate != null) {
					stringJobPreferredDate = (String) jobPreferredDate.getValue();
				} else {
					stringJobPreferredDate = null;
				}
				boolean isEmptyJobPreferredDate = TextUtils.isEmpty(stringJobPreferredDate);
				if (preferredDateDirty != 0L) {
					dirty |= isEmptyJobPreferredDate ? 1073741824L : 536870912L;
				}
				tvScheduleLabelVisibility = isEmptyJobPreferredDate ? View.GONE : View.VISIBLE;
			} else {
				stringJobPreferredDate = null;
				tvScheduleLabelVisibility = View.VISIBLE;
			}

			long scheduleTypeDirty = dirty & 0x1110L;
			if (scheduleTypeDirty != 0L) {
				LiveData jobScheduleType;
				if (bindJob != null) {
					jobScheduleType = bindJob.getScheduleTypeLive();
				} else {
					jobScheduleType = null;
				}
				updateLiveDataRegistration(4, jobScheduleType);
				// A null LiveData or a null value is unboxed to 0, so the root stays hidden until
				// the type is exactly 1.
				boolean isScheduleTypeSelected = ViewDataBinding.safeUnbox(
						jobScheduleType != null ? (Integer) jobScheduleType.getValue() : null) == 1;
				if (scheduleTypeDirty != 0L) {
					dirty |= isScheduleTypeSelected ? 4294967296L : 2147483648L;
				}
				if (isScheduleTypeSelected) {
					rootVisibility = View.VISIBLE;
				}
			} else {
				// When this block runs only because of other fields, the visibility value is
				// computed but not applied; the apply step is guarded by the 0x1110 mask.
				rootVisibility = View.VISIBLE;
			}

			if ((dirty & 0x1140L) != 0L) {
				LiveData jobNoteData;
				if (bindJob != null) {
					jobNoteData = bindJob.getNoteLive();
				} else {
					jobNoteData = null;
				}
				updateLiveDataRegistration(6, jobNoteData);
				if (jobNoteData != null) {
					jobNote = (String) jobNoteData.getValue();
				} else {
					jobNote = null;
				}
			} else {
				jobNote = null;
			}
		} else {
			stringJobPreferredDate = null;
			stringJobEndDate = null;
			stringJobJobEndTime = null;
			stringJobPreferredTime = null;
			jobNote = null;
			rootVisibility = View.VISIBLE;
			tvScheduleLabelVisibility = View.VISIBLE;
			tvStartVisibility = View.VISIBLE;
			tvPriorityLabelVisibility = View.VISIBLE;
		}

		String activityOnJobBookedItemString;
		if ((dirty & 0x1220L) != 0L) {
			LiveData<CompanyBranchesBean> activityOnSuperClipboard;
			if (bindActivity != null) {
				activityOnSuperClipboard = bindActivity.getViewModel().getBranchLive();
			} else {
				activityOnSuperClipboard = null;
			}
			updateLiveDataRegistration(5, activityOnSuperClipboard);
			CompanyBranchesBean activityOnJobBooked;
			if (activityOnSuperClipboard != null) {
				activityOnJobBooked = activityOnSuperClipboard.getValue();
			} else {
				activityOnJobBooked = null;
			}
			if (activityOnJobBooked != null) {
				// A null activity, a null clipboard or a null bean each leave label1 with null
				// text.
				activityOnJobBookedItemString = activityOnJobBooked.name;
			} else {
				activityOnJobBookedItemString = null;
			}
		} else {
			activityOnJobBookedItemString = null;
		}

		long countDirty = dirty & 0x1800L;
		boolean countIs1;
		float alpha;
		boolean countIsNot1;
		boolean clickable;
		if (countDirty != 0L) {
			// A null count is unboxed to 0, which counts as not 1, so the rows stay clickable at
			// full alpha.
			int countValue = ViewDataBinding.safeUnbox(bindCount);
			countIsNot1 = countValue != 1;
			countIs1 = countValue == 1;
			if (countDirty != 0L) {
				dirty |= countIsNot1 ? 262144L : 131072L;
			}
			if ((dirty & 0x1800L) != 0L) {
				dirty |= countIs1 ? 16777216L : 8388608L;
			}
			// A count of exactly 1 fades label1 and the divider to half opacity and makes every
			// row not clickable.
			alpha = countIs1 ? 0.5F : 1.0F;
			clickable = countIsNot1;
		} else {
			countIs1 = false;
			// This zero alpha is never applied, because the block that uses it is guarded by the
			// same 0x1800 mask.
			alpha = 0.0F;
			countIsNot1 = false;
			clickable = false;
		}

		long priorityDirty = dirty & 0x1080L;
		int label4Priority;
		int label3Priority;
		int label2Priority;
		if (priorityDirty != 0L) {
			// The label that matches the position gets the position value as its priority, and
			// every other label gets -1. For example, position 2 gives label2 the value 2 and
			// label3 and label4 the value -1.
			Integer label2Position = positionIs2 ? ViewDataBinding.safeUnbox(bindPosition) : -1;
			Integer label3Position = positionIs0 ? ViewDataBinding.safeUnbox(bindPosition) : -1;
			Integer label4Position = label4Selected ? ViewDataBinding.safeUnbox(bindPosition) : -1;
			label2Priority = ViewDataBinding.safeUnbox(label2Position);
			label3Priority = ViewDataBinding.safeUnbox(label3Position);
			label4Priority = ViewDataBinding.safeUnbox(label4Position);
		} else {
			label3Priority = 0;
			label2Priority = 0;
			label4Priority = 0;
		}

		if ((dirty & 0x1800L) != 0L) {
			this.container1.setOnClickListener(this.clickListener2);
			this.container1.setClickable(clickable);
			this.container2.setOnClickListener(this.clickListener6);
			this.container2.setClickable(clickable);
			this.row1.setOnClickListener(this.clickListener4);
			this.row1.setClickable(clickable);
			this.row2.setOnClickListener(this.clickListener3);
			this.row2.setClickable(clickable);
			this.label1.setEnabled(countIsNot1);
			this.label1.setOnClickListener(this.clickListener1);
			this.label1.setClickable(clickable);
			this.label2.setOnClickListener(this.clickListener9);
			this.label2.setClickable(clickable);
			this.label3.setOnClickListener(this.clickListener7);
			this.label3.setClickable(clickable);
			this.label4.setOnClickListener(this.clickListener8);
			this.label4.setClickable(clickable);
			this.label5.setOnClickListener(this.clickListener5);
			this.label5.setClickable(clickable);
			this.divider.setEnabled(countIs1);

			// View.setAlpha exists only from API 11, so older devices keep the default opacity.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				this.label1.setAlpha(alpha);
				this.divider.setAlpha(alpha);
			}
		}

		if ((dirty & 0x1110L) != 0L) {
			this.rootLayout.setVisibility(rootVisibility);
		}

		if ((dirty & 0x1101L) != 0L) {
			this.tvStart.setVisibility(tvStartVisibility);
			TextViewBindingAdapter.setText(this.tvStartValue, stringJobJobEndTime);
		}

		if ((dirty & 0x1102L) != 0L) {
			TextViewBindingAdapter.setText(this.tvEnd, stringJobEndDate);
		}

		if ((dirty & 0x1108L) != 0L) {
			this.tvScheduleLabel.setVisibility(tvScheduleLabelVisibility);
			TextViewBindingAdapter.setText(this.tvScheduleValue, stringJobPreferredDate);
		}

		if ((dirty & 0x1104L) != 0L) {
			this.tvPriorityLabel.setVisibility(tvPriorityLabelVisibility);
			TextViewBindingAdapter.setText(this.tvPriorityValue, stringJobPreferredTime);
		}

		if ((dirty & 0x1220L) != 0L) {
			TextViewBindingAdapter.setText(this.label1, activityOnJobBookedItemString);
		}

		if (priorityDirty != 0L) {
			TextBindings.setSelectedState(this.label2, label2Selected);
			TextBindings.setPriorityColor(this.label2, label2Priority);
			TextBindings.setSelectedState(this.label3, label3Selected);
			TextBindings.setPriorityColor(this.label3, label3Priority);
			TextBindings.setSelectedState(this.label4, positionIs1);
			TextBindings.setPriorityColor(this.label4, label4Priority);
        }

		if ((dirty & 0x1140L) != 0L) {
			TextViewBindingAdapter.setText(this.label5, jobNote);
		}
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		// Each case matches a source id given to an ItemClickListener in the constructor. A null
		// activity turns the click into a no-op.
		switch (sourceId) {
			case 1: {
				CreateJobActivity bindActivity = this.activity;
				if (bindActivity != null) {
					bindActivity.selectBranch();
				}
				return;
			}
			case 2: {
				CreateJobActivity bindActivity = this.activity;
				if (bindActivity != null) {
					bindActivity.selectOption(0);
				}
				return;
			}
			case 3: {
				CreateJobActivity bindActivity = this.activity;
				if (bindActivity != null) {
					bindActivity.selectOption(1);
				}
				return;
			}
			case 4: {
				CreateJobActivity bindActivity = this.activity;
				if (bindActivity != null) {
					bindActivity.selectOption(3);
				}
				return;
			}
			case 5: {
				CreateJobActivity bindActivity = this.activity;
				if (bindActivity != null) {
					bindActivity.editNote();
				}
				return;
			}
			case 6: {
				CreateJobActivity bindActivity = this.activity;
				if (bindActivity != null) {
					bindActivity.selectOption(2);
				}
				return;
			}
			case 7: {
				CreateJobActivity bindActivity = this.activity;
				if (bindActivity != null) {
					bindActivity.selectPriority(0);
				}
				return;
			}
			case 8: {
				CreateJobActivity bindActivity = this.activity;
				if (bindActivity != null) {
					bindActivity.selectPriority(1);
				}
				return;
			}
			case 9: {
				CreateJobActivity bindActivity = this.activity;
				if (bindActivity != null) {
					bindActivity.selectPriority(2);
				}
				return;
			}
			default:
				return;
		}
	}


	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets only the full-rebind bit; every mask in executeBindings includes 0x1000, so
			// every block runs.
			dirtyFlags = 0x1000L;
		}
		requestRebind();
	}

	/**
	 * Starts at -1 so that a pending binding is reported until invalidateAll resets the flags.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final AppCompatTextView tvStart;
	@NonNull
	public final AppCompatTextView tvStartValue;
	@NonNull
	public final AppCompatTextView tvEnd;
	@NonNull
	public final AppCompatTextView tvScheduleLabel;
	@NonNull
	public final AppCompatTextView tvScheduleValue;

	@NonNull
	public final AppCompatTextView tvPriorityLabel;

	@NonNull
	public final AppCompatTextView tvPriorityValue;

    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener6;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener9;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener7;
    @Nullable
    public final View.OnClickListener clickListener8;

    static {
        sViewIdMap.put(R.id.viewLineSelectRepeat, 18);
        sViewIdMap.put(R.id.guideLineStart, 19);
        sViewIdMap.put(R.id.guideLineEnd, 20);
        sViewIdMap.put(R.id.barrierBranch, 21);
        sViewIdMap.put(R.id.tvSchedule, 22);
        sViewIdMap.put(R.id.barrierSchedule, 23);
        sViewIdMap.put(R.id.tvJobRepeat, 24);
        sViewIdMap.put(R.id.barrierRepeat, 25);
        sViewIdMap.put(R.id.tvPriority, 26);
    }
}
