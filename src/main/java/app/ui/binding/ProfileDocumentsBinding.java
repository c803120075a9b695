/*
 * Binds a staff profile settings layout to a StaffProfileCreateViewModel. Four switches mirror
 * four Boolean LiveData values in both directions. The isAdmin and hasSeveralCategories variables
 * decide whether a divider and a frame are shown, and the photo image and submit button pass their
 * clicks to a PriorityFilterListener. Each setter and each observed LiveData change sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. The inverse listeners run when a switch is toggled and write
 * its state back into the matching LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listener.DialogListener;
import app.listeners.PriorityFilterListener;
import app.list.click.ItemClickListener;
import app.staff.viewmodel.StaffProfileCreateViewModel;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ProfileDocumentsBinding extends SettingsSwitchBinding implements ItemClickListener.Callback2 {

	/**
	 * Maps view ids to binding array slots 9–15. Slots 0–8 are not listed here, so mapBindings
	 * finds them through their layout tags.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.flPhoto, 9);
		sViewsWithIds.put(R.id.tvPhoto, 10);
		sViewsWithIds.put(R.id.flIdProof, 11);
		sViewsWithIds.put(R.id.tvIDProof, 12);
		sViewsWithIds.put(R.id.flAddress, 13);
		sViewsWithIds.put(R.id.tvAddress, 14);
		sViewsWithIds.put(R.id.tvServiceExpertise, 15);
	}

	// views
	public final MaterialButton submitButton;
	public final View dividerView;

	public final View.OnClickListener photoClickListener;
	public final View.OnClickListener submitClickListener;

	public final LinearLayout rootLayout;
	public final AppCompatImageView photoImage;

	/**
	 * Runs when switchOne's checked state changes and writes it into getAllowFieldLiveData. It
	 * does nothing while no view model is set or the getter returns null. Setting the value
	 * notifies observers, including this binding's slot 2 registration, which marks bit 0x4.
	 */
	public InverseBindingListener firstArray = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = switchOne.isChecked();
			StaffProfileCreateViewModel viewModel = settingsOption;
			boolean hasViewModel;
			if (viewModel != null) {
				hasViewModel = true;
			} else {
				hasViewModel = false;
			}

			if (hasViewModel) {
				boolean hasData;
				MutableLiveData<Boolean> data = viewModel.getAllowFieldLiveData();
				if (data != null) {
					hasData = true;
				} else {
					hasData = false;
				}

				if (hasData) {
					data.setValue(checked);
				}
			}
		}
	};
	/**
	 * Same pattern as firstArray, for switchTwo and getAllowAdminLiveData (registration slot 1,
	 * bit 0x2).
	 */
	public InverseBindingListener secondArray = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = switchTwo.isChecked();
			StaffProfileCreateViewModel viewModel = settingsOption;
			boolean hasViewModel;
			if (viewModel != null) {
				hasViewModel = true;
			} else {
				hasViewModel = false;
			}

			if (hasViewModel) {
				boolean hasData;
				MutableLiveData<Boolean> data = viewModel.getAllowAdminLiveData();
				if (data != null) {
					hasData = true;
				} else {
					hasData = false;
				}

				if (hasData) {
					data.setValue(checked);
				}
			}
		}
	};
	/**
	 * Same pattern as firstArray, for switchThree and getAdminFlagLiveData (registration slot 3,
	 * bit 0x8).
	 */
	public InverseBindingListener thirdArray = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = switchThree.isChecked();
			StaffProfileCreateViewModel viewModel = settingsOption;
			boolean hasViewModel;
			if (viewModel != null) {
				hasViewModel = true;
			} else {
				hasViewModel = false;
			}

			if (hasViewModel) {
				boolean hasData;
				MutableLiveData<Boolean> data = viewModel.getAdminFlagLiveData();
				if (data != null) {
					hasData = true;
				} else {
					hasData = false;
				}

				if (hasData) {
					data.setValue(checked);
				}
			}
		}
	};
	/**
	 * Same pattern as firstArray, for switchFour and getAllowBranchLiveData (registration slot 0,
	 * bit 0x1).
	 */
	public InverseBindingListener fourthArray = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = switchFour.isChecked();
			StaffProfileCreateViewModel viewModel = settingsOption;
			boolean hasViewModel;
			if (viewModel != null) {
				hasViewModel = true;
			} else {
				hasViewModel = false;
			}

			if (hasViewModel) {
				boolean hasData;
				MutableLiveData<Boolean> data = viewModel.getAllowBranchLiveData();
				if (data != null) {
					hasData = true;
				} else {
					hasData = false;
				}

				if (hasData) {
					data.setValue(checked);
				}
			}
		}
	};

	/**
	 * Bit set of pending work: 0x1–0x8 are the four LiveData slots, 0x10 is hasSeveralCategories,
	 * 0x20 isAdmin, 0x40 account, 0x80 settingsOption and 0x100 a full rebind. Higher bits are
	 * only ever added to the local copy inside executeBindings. The field starts at -1, but the
	 * constructor's invalidateAll replaces it with 0x100.
	 */
	public long dirtyFlags = -1L;

	public ProfileDocumentsBinding(DataBindingComponent component, View view) {
		// 16 is the size of the bindings array, one entry for each index 0–15 read by the private
		// constructor.
		this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds));
	}

	// the mapped views are handed to the super constructor before any field can be set
	private ProfileDocumentsBinding(DataBindingComponent component, View view, Object[] bindings) {
		// The 4 is the number of LiveData registration slots, matching indices 0–3 passed to
		// updateLiveDataRegistration in executeBindings.
		super(component, view, 4, (FrameLayout) bindings[13], (FrameLayout) bindings[11], (FrameLayout) bindings[9],
				(FrameLayout) bindings[5], (SwitchCompat) bindings[4], (SwitchCompat) bindings[3],
				(SwitchCompat) bindings[2], (SwitchCompat) bindings[6], (AppCompatTextView) bindings[14],
				(AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[15]);
		// Clears the tags that mapBindings used to locate the views. The root view instead keeps
		// this binding under R.id.dataBinding.
		frameOne.setTag(null);
		view.setTag(R.id.dataBinding, this);
		submitButton = (MaterialButton) bindings[8];
		submitButton.setTag(null);
		dividerView = (View) bindings[7];
		dividerView.setTag(null);
		photoImage = (AppCompatImageView) bindings[1];
		photoImage.setTag(null);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		switchFour.setTag(null);
		switchOne.setTag(null);
		switchThree.setTag(null);
		switchTwo.setTag(null);
		// The ids 1 and 2 come back to onItemClick, where they tell a photo click from a submit
		// click.
		photoClickListener = new ItemClickListener(this, 1);
		submitClickListener = new ItemClickListener(this, 2);
		// Sets only 0x100, so the first executeBindings attaches the listeners and evaluates every
		// view expression.
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int index, Object object, int fieldId) {
		MutableLiveData liveData;
		boolean handled = false;
		switch (index) {
			case 0:
				liveData = (MutableLiveData) object;
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
						handled = true;
					}
				}
				break;
			case 1:
				liveData = (MutableLiveData) object;
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 2L;
						handled = true;
					}
				}
				break;
			case 2:
				liveData = (MutableLiveData) object;
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 4L;
						handled = true;
					}
				}
				break;
			case 3:
				liveData = (MutableLiveData) object;
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 8L;
						handled = true;
					}
				}
				break;
			default:
				break;
		}
		return handled;
	}

	@Override
	public void setAccount(PriorityFilterListener account) {
		this.account = account;
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(107);
		super.requestRebind();
	}

	@Override
	public void setIsAdmin(Boolean item) {
		isAdmin = item;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(128);
		super.requestRebind();
	}

	@Override
	public void setHasSeveralCategories(Boolean item) {
		hasSeveralCategories = item;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(172);
		super.requestRebind();
	}

	@Override
	public void setSettingsOption(StaffProfileCreateViewModel item) {
		settingsOption = item;
		synchronized (this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(289);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int index, View view) {
		switch (index) {
			case 1:
				PriorityFilterListener callback = account;
				boolean hasCallback;
				if (callback != null) {
					hasCallback = true;
				} else {
					hasCallback = false;
				}

				if (hasCallback) {
					callback.onDismiss();
				}
				break;
			case 2:
				PriorityFilterListener listener = account;
				boolean hasListener;
				if (listener != null) {
					hasListener = true;
				} else {
					hasListener = false;
				}

				if (hasListener) {
					listener.onApply();
				}
				break;
		}
	}

	@Override
	public void executeBindings() {
		long flags;
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}

		Boolean severalCategories = hasSeveralCategories;
		Boolean admin = isAdmin;
		StaffProfileCreateViewModel viewModel = settingsOption;

		int dividerVisibility;
		boolean notAdmin;
		// isAdmin is unboxed with null treated as false. Bit 0x1000 is added to the local flags
		// for a non-admin and 0x800 for an admin, and the expertise step below reads 0x1000.
		if ((flags & 0x130L) != 0L) {
			boolean adminOn = ViewDataBinding.safeUnbox(admin);
			if ((flags & 0x120L) != 0L) {
				flags |= adminOn ? 1024L : 512L;
			}
			// For example, for an admin with 0x20 dirty the divider gets GONE. Otherwise it
			// stays VISIBLE.
			dividerVisibility = (flags & 0x120L) != 0L && adminOn ? View.GONE : View.VISIBLE;
			notAdmin = !adminOn;
			if ((flags & 0x130L) != 0L) {
				if (notAdmin) {
					flags |= 0x1000L;
				} else {
					flags |= 0x800L;
				}
			}
		} else {
			notAdmin = false;
			dividerVisibility = 0;
		}

		boolean fourChecked;
		boolean twoChecked;
		boolean oneChecked;
		boolean threeChecked;
		// 0x18f covers the four LiveData bits plus 0x80 and 0x100. Each switch value is read only
		// when its own slot bit, 0x80 or 0x100 is set, and a missing view model, LiveData or value
		// gives false.
		if ((flags & 0x18fL) != 0L) {
			if ((flags & 0x181L) != 0L) {
				LiveData data;
				if (viewModel != null) {
					data = viewModel.getAllowBranchLiveData();
				} else {
					data = null;
				}
				// Registering a null LiveData drops whatever slot 0 observed before, so a cleared
				// view model stops feeding updates.
				updateLiveDataRegistration(0, data);
				fourChecked = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
			} else {
				fourChecked = false;
			}
			if ((flags & 0x182L) != 0L) {
				LiveData data;
				if (viewModel != null) {
					data = viewModel.getAllowAdminLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(1, data);
				twoChecked = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
			} else {
				twoChecked = false;
			}
			if ((flags & 0x184L) != 0L) {
				LiveData data;
				if (viewModel != null) {
					data = viewModel.getAllowFieldLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(2, data);
				oneChecked = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
			} else {
				oneChecked = false;
			}
			if ((flags & 0x188L) != 0L) {
				LiveData data;
				if (viewModel != null) {
					data = viewModel.getAdminFlagLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(3, data);
				threeChecked = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
			} else {
				threeChecked = false;
			}
		} else {
			threeChecked = false;
			oneChecked = false;
			fourChecked = false;
			twoChecked = false;
		}

		boolean showExpertise;
		// 0x1000 is set above only for a non-admin, so otherwise the expertise row is hidden.
		if ((flags & 0x1000L) != 0L) {
			showExpertise = ViewDataBinding.safeUnbox(severalCategories);
		} else {
			showExpertise = false;
		}

		long frameFlags = flags & 0x130L;
		int frameVisibility;
		// For example, isAdmin false with hasSeveralCategories true gives notAdmin true, 0x1000
		// set and showExpertise true, so the frame is VISIBLE. isAdmin null counts as false, while
		// a null hasSeveralCategories hides the frame.
		if (frameFlags != 0L) {
			// the frame is shown only to a non-admin with several categories
			if (!notAdmin) {
				showExpertise = false;
			}
			if (frameFlags != 0L) {
				flags |= showExpertise ? 16384L : 8192L;
			}
			if (!showExpertise) {
				frameVisibility = View.GONE;
			} else {
				frameVisibility = View.VISIBLE;
			}
		} else {
			frameVisibility = 0;
		}

		if ((0x130L & flags) != 0L) {
			frameOne.setVisibility(frameVisibility);
		}

		// Listeners are attached only on a full rebind (0x100), which invalidateAll sets. The
		// inverse listeners are what let switch toggles flow back into the view model.
		if ((0x100L & flags) != 0L) {
			photoImage.setOnClickListener(photoClickListener);
			submitButton.setOnClickListener(submitClickListener);
			CompoundButtonBindingAdapter.setListeners(switchOne, null, firstArray);
			CompoundButtonBindingAdapter.setListeners(switchTwo, null, secondArray);
			CompoundButtonBindingAdapter.setListeners(switchThree, null, thirdArray);
			CompoundButtonBindingAdapter.setListeners(switchFour, null, fourthArray);
		}

		if ((flags & 0x120L) != 0L) {
			dividerView.setVisibility(dividerVisibility);
		}

		// switchOne shows the allow-field value (slot 2), switchTwo allow-admin (slot 1),
		// switchThree admin-flag (slot 3) and switchFour allow-branch (slot 0), so the masks are
		// not in switch order.
		if ((flags & 0x184L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(switchOne, oneChecked);
		}

		if ((flags & 0x182L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(switchTwo, twoChecked);
		}

		if ((flags & 0x188L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(switchThree, threeChecked);
		}

		if ((flags & 0x181L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(switchFour, fourChecked);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// True from construction until the first executeBindings, and again after any setter call
		// or LiveData change.
		synchronized (this) {
			if (dirtyFlags != 0x0L) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void invalidateAll() {
		// Replaces all pending bits with 0x100 rather than adding to them. Every view step in
		// executeBindings includes 0x100 in its mask.
		synchronized (this) {
			dirtyFlags = 0x100L;
		}
		super.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof PriorityFilterListener) {
            setAccount((PriorityFilterListener) variable);
            return true;
        }
        if (variable instanceof StaffProfileCreateViewModel) {
            setSettingsOption((StaffProfileCreateViewModel) variable);
            return true;
        }
        return false;
    }
}
