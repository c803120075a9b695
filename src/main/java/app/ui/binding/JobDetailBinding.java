/*
 * Binds a job-detail screen: job header texts, price lines, two dates, a notes footer, tax text,
 * and a header and list whose visibility follows an empty flag. Four setters store a value, raise
 * its dirty bit and request a rebind. executeBindings snapshots and clears the bits under a lock
 * and computes text and visibility only for the groups whose bit, or the full-rebind bit 0x10, is
 * set. It then writes those groups to the views. Job values pass through AppUtils.formatPrice and
 * string resources into the text views, while TextBindings formats the two dates and the tax
 * response.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevo.model.BusinessTaxResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.widgets.MeasureRecyclerView;

import app.util2.AppUtils;
import app.util2.TextBindings;

public class JobDetailBinding extends JobTaxBinding {
    /**
     * Maps tvJobInstruction to slot 16 so mapBindings can find that view by its id; it is handed
     * to the superclass and not updated in executeBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 0x1 empty, 0x2 job, 0x4 taxResponse, 0x8 showDetails, 0x10 full rebind
    public long mDirtyFlags = -1L;
    public final NestedScrollView rootScrollView;
    public final LinearLayout layoutContainer;
    public final AppCompatTextView tvAmount;
    public final AppCompatTextView tvDiscount;
    public final AppCompatTextView tvNotes;
    public final AppCompatTextView tvSurcharge;
    public final AppCompatTextView tvTotalLabel;
    public final AppCompatTextView tvTaxAmount;
    public final AppCompatTextView tvCustomerName;
    public final AppCompatTextView tvJobIdLabel;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvDue;
    public final LinearLayout layoutFooter;
    public final AppCompatTextView tvHeader;
    public final AppCompatTextView tvAmountSecondary;

    static {
        sViewsWithIds.put(R.id.tvJobInstruction, 16);
    }

    public JobDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seventeen slots: sixteen views found through the layout's binding tags
        // plus the id-mapped instruction text at 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private JobDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the measured recycler list and slot 16 the instruction text; the superclass
        // stores both.
        super(bindingComponent, root, 0
                , (MeasureRecyclerView) bindings[7]
                , (AppCompatTextView) bindings[16]
        );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.layoutContainer = (android.widget.LinearLayout) bindings[1];
        this.layoutContainer.setTag(null);
        this.tvAmount = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.tvAmount.setTag(null);
        this.tvDiscount = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.tvDiscount.setTag(null);
        this.tvNotes = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.tvNotes.setTag(null);
        this.tvSurcharge = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.tvSurcharge.setTag(null);
        this.tvTotalLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.tvTotalLabel.setTag(null);
        this.tvTaxAmount = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.tvTaxAmount.setTag(null);
        this.tvCustomerName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvCustomerName.setTag(null);
        this.tvJobIdLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvJobIdLabel.setTag(null);
        this.tvDate = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvDate.setTag(null);
        this.tvDue = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvDue.setTag(null);
        this.layoutFooter = (android.widget.LinearLayout) bindings[6];
        this.layoutFooter.setTag(null);
        this.tvHeader = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.tvHeader.setTag(null);
        this.tvAmountSecondary = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.tvAmountSecondary.setTag(null);
        this.itemList.setTag(null);
        // Registers the binding on the root view, then requests the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces pending bits, and 0x10 is part of every mask tested in
            // executeBindings (0x11, 0x12, 0x14, 0x18), so one pass redoes every view group.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEmpty(@Nullable Boolean Empty) {
        this.empty = Empty;
        synchronized (this) {
            // Raises only 0x1, so the next pass touches just the header and list visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(161);
        requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean ShowDetails) {
        this.loading = ShowDetails;
        synchronized (this) {
            // Bit 0x8 drives only the visibility of tvNotes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step keeps bits raised during this pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read after the lock is released; a setter that changes one now raises its
        // bit again, so the next pass picks up the newer value.
        java.lang.Boolean empty = this.empty;
        JobEntity job = this.job;
        com.velrevo.model.BusinessTaxResponse taxResponse = this.taxResponse;
        java.lang.Boolean showDetails = this.loading;
        // Example: setEmpty(true) marks 0x1, so the header becomes VISIBLE and the list GONE;
        // false, or null through safeUnbox, gives the reverse.
        long emptyDirtyFlags = dirtyFlags & 0x11L;
        int itemListVisibility;
        int headerVisibility;
        if (emptyDirtyFlags != 0L) {
            boolean isEmpty = ViewDataBinding.safeUnbox(empty);
            if (emptyDirtyFlags != 0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 2048L;
                }
            }
            if (isEmpty) {
                headerVisibility = View.VISIBLE;
            } else {
                headerVisibility = View.GONE;
            }
            if (isEmpty) {
                itemListVisibility = View.GONE;
            } else {
                itemListVisibility = View.VISIBLE;
            }
        } else {
            itemListVisibility = 0;
            headerVisibility = 0;
        }

        java.lang.Double jobDiscountDouble = null;
        java.lang.Long JobDueLong = null;
        // Job texts are rebuilt when the job changed (0x2) or on a full rebind.
        long jobDirtyFlags = dirtyFlags & 0x12L;
        java.lang.String amountText;
        int footerVisibility;
        java.lang.String jobIdText;
        java.lang.String surchargeText;
        java.lang.String discountText;
        java.lang.String totalLabelText;
        java.lang.String totalText;
        java.lang.String customerName2;
        java.lang.Long jobStartTimeLong2;
        if (jobDirtyFlags != 0L) {
            java.lang.Double amountDouble;
            java.lang.String currency;
            java.lang.Double jobSurcharge;
            java.lang.String jobNotes;
            java.lang.String jobNumber2;
            java.lang.Double jobTotalDouble;
            // A null job leaves every source value null, and the texts below are still built from
            // those nulls.
            if (job != null) {
                JobDueLong = job.dueDate;
                // A stored job has no customer-name or surcharge column, so those two stay null.
                customerName2 = null;
                jobDiscountDouble = job.discountAmount;
                amountDouble = job.amount;
                jobStartTimeLong2 = job.prefferedDate;
                currency = job.currencyCode;
                jobSurcharge = null;
                jobNotes = job.notes;
                jobTotalDouble = job.amount;
                jobNumber2 = job.jobId;
            } else {
                jobTotalDouble = null;
                jobNumber2 = null;
                amountDouble = null;
                jobStartTimeLong2 = null;
                currency = null;
                jobSurcharge = null;
                JobDueLong = null;
                jobNotes = null;
                customerName2 = null;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            // formatPrice receives the discount, job.amount twice (once for amountText, once for
            // totalText) and a surcharge that is null in both branches.
            java.lang.String jobTotalString = appUtils.formatPrice(jobDiscountDouble);
            java.lang.String jobTotalStringValue1 = appUtils.formatPrice(amountDouble);
            // Example: with currencyCode "USD", the label becomes the lbl_total string followed by
            // " (USD", and the closing parenthesis is added further down.
            java.lang.String jobPriceStringValue2 = tvTotalLabel.getResources().getString(R.string.lbl_total) + " (" + currency;
            java.lang.String priceStringValue1 = appUtils.formatPrice(jobSurcharge);
            boolean notesEmpty = TextUtils.isEmpty(jobNotes);
            java.lang.String taxStringValue2 = appUtils.formatPrice(jobTotalDouble);
            // The job id label is the lbl_job_id string, a space, then job.jobId.
            jobIdText = tvJobIdLabel.getResources().getString(R.string.lbl_job_id) + " " + jobNumber2;

            if (jobDirtyFlags != 0L) {
                if (notesEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: if formatPrice returns "5.00" for the discount, the text is "- 5.00"; the
            // surcharge text gets "+" with no space.
            discountText = "- " + jobTotalString;
            // amountText feeds both tvAmount and tvAmountSecondary.
            amountText = "" + jobTotalStringValue1;
            totalLabelText = jobPriceStringValue2 + ")";
            surchargeText = "+" + priceStringValue1;
            // The footer layout is hidden when the job has no notes and shown otherwise.
            footerVisibility = notesEmpty ? View.GONE : View.VISIBLE;
            totalText = "" + taxStringValue2;
        } else {
            footerVisibility = 0;
            customerName2 = null;
            jobStartTimeLong2 = null;
            totalLabelText = null;
            amountText = null;
            totalText = null;
            surchargeText = null;
            discountText = null;
            jobIdText = null;
        }

        // tvNotes visibility follows the loading flag (0x8) or a full rebind: true shows it, while
        // false or null hides it.
        long showDetailsDirtyFlags = dirtyFlags & 0x18L;
        int notesVisibility;
        if (showDetailsDirtyFlags != 0L) {
            boolean isShowDetails = ViewDataBinding.safeUnbox(showDetails);
            if (showDetailsDirtyFlags != 0L) {
                if (isShowDetails) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if (!isShowDetails) {
                notesVisibility = View.GONE;
            } else {
                notesVisibility = View.VISIBLE;
            }
        } else {
            notesVisibility = 0;
        }

        // All text writes for a job change happen together; tvCustomerName receives null on every
        // job rebind.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvAmount, amountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvDiscount, discountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSurcharge, surchargeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTotalLabel, totalLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTaxAmount, totalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvCustomerName, customerName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvJobIdLabel, jobIdText);
            // The start date comes from prefferedDate and the due date from dueDate, and
            // TextBindings formats both.
            TextBindings.setDateText(tvDate, jobStartTimeLong2);
            TextBindings.setDateText(tvDue, JobDueLong);
            layoutFooter.setVisibility(footerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvAmountSecondary, amountText);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            tvNotes.setVisibility(notesVisibility);
        }

        // The tax response is written into tvNotes when it changes (0x4) or on a full rebind;
        // job.notes only decides the footer's visibility.
        if ((dirtyFlags & 0x14L) != 0) {
            TextBindings.setTaxText(tvNotes, taxResponse);
        }

        // The header and list visibilities are written as a pair, so they always flip together.
        if ((dirtyFlags & 0x11L) != 0) {
            tvHeader.setVisibility(headerVisibility);
            itemList.setVisibility(itemListVisibility);
        }
    }

    @Override
    public void setJob(@Nullable JobEntity job) {
        this.job = job;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 190 is the BR id announced for the job; bit 0x2 limits the next pass to the job text
        // group.
        notifyPropertyChanged(190);
        requestRebind();
    }

    @Override
    public void setTaxResponse(@Nullable com.velrevo.model.BusinessTaxResponse taxResponse) {
        this.taxResponse = taxResponse;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 299 is the BR id announced for the tax response; bit 0x4 reruns only the tax text on
        // tvNotes.
        notifyPropertyChanged(299);
        requestRebind();
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
