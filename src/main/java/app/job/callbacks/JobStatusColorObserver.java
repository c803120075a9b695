/*
 * Styles a job card's status label from the observed job. The status is read from the job entity,
 * and a missing model, entity or status is treated as 1. Each case sets three things on the
 * fragment's binding: the label text, its text color and the card background. Status 1 shows
 * pending on the pending color, 4 shows active on the active color, 6 shows complete, 7 shows
 * cancelled on red, and every other value shows the active label in black on the complete-job
 * color. Each step reads the binding again and throws UninitializedPropertyAccessException if it
 * is unset.
 */
package app.job.callbacks;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import app.ui.binding.FragmentJobBinding;
import kotlin.jvm.internal.Intrinsics;

/*
 Callback for the status label of this job
 */

public final class JobStatusColorObserver implements Observer {
    /**
     * Fragment that owns the label and card views and supplies the resources for the strings and
     * colors.
     */
    public final JobFragment fragment;

    public JobStatusColorObserver(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        JobFragment jobFragment = this.fragment;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        Intrinsics.checkNotNullParameter(jobFragment, "this$0");
        // A null observed value is accepted and styled as the default status 1 rather than
        // skipped.
        JobEntity jobEntity = jobWithCustomerModel == null ? null : jobWithCustomerModel.jobEntity;
        Integer status;
        // Example: a job whose status is null, or no job at all, gives 1 and the pending style.
        int intValue = (jobEntity == null || (status = jobEntity.status) == null) ? 1 : status.intValue();
        // The nested inequality checks act as a switch. The innermost block handles values other
        // than 1, 4, 6 and 7, and the later blocks handle 7, 6, 4 and 1 in that order.
        if (intValue != 1) {
            if (intValue != 4) {
                if (intValue != 6) {
                    if (intValue != 7) {
                        // Fallback for unlisted statuses such as 2, 3 or 5: active text in black
                        // on the complete-job background, unlike status 4's white text on the
                        // active background.
                        FragmentJobBinding cardItemBinding2 = jobFragment.binding;
                        if (cardItemBinding2 != null) {
                            // The label text comes from string resources, so the words shown
                            // follow the device locale.
                            cardItemBinding2.label.setText(jobFragment.getString(R.string.lbl_active));
                            FragmentJobBinding cardItemBinding22 = jobFragment.binding;
                            if (cardItemBinding22 != null) {
                                // Colors are resolved through requireActivity, which throws
                                // IllegalStateException if the fragment is not attached to an
                                // activity.
                                cardItemBinding22.label.setTextColor(ContextCompat.getColor(jobFragment.requireActivity(), R.color.colorBlack));
                                FragmentJobBinding cardItemBinding23 = jobFragment.binding;
                                if (cardItemBinding23 != null) {
                                    cardItemBinding23.card.setCardBackgroundColor(ContextCompat.getColor(jobFragment.requireActivity(), R.color.colorCompleteJob));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Status 7: cancelled label in white on the red background.
                    FragmentJobBinding cardItemBinding24 = jobFragment.binding;
                    if (cardItemBinding24 != null) {
                        cardItemBinding24.label.setText(jobFragment.getString(R.string.lbl_cancelled));
                        FragmentJobBinding cardItemBinding25 = jobFragment.binding;
                        if (cardItemBinding25 != null) {
                            cardItemBinding25.label.setTextColor(ContextCompat.getColor(jobFragment.requireActivity(), R.color.colorWhite));
                            FragmentJobBinding cardItemBinding26 = jobFragment.binding;
                            if (cardItemBinding26 != null) {
                                cardItemBinding26.card.setCardBackgroundColor(ContextCompat.getColor(jobFragment.requireActivity(), R.color.colorRed60));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Status 6: complete label in black on the complete-job background.
                FragmentJobBinding cardItemBinding27 = jobFragment.binding;
                if (cardItemBinding27 != null) {
                    cardItemBinding27.label.setText(jobFragment.getString(R.string.lbl_complete));
                    FragmentJobBinding cardItemBinding28 = jobFragment.binding;
                    if (cardItemBinding28 != null) {
                        cardItemBinding28.label.setTextColor(ContextCompat.getColor(jobFragment.requireActivity(), R.color.colorBlack));
                        FragmentJobBinding cardItemBinding29 = jobFragment.binding;
                        if (cardItemBinding29 != null) {
                            cardItemBinding29.card.setCardBackgroundColor(ContextCompat.getColor(jobFragment.requireActivity(), R.color.colorCompleteJob));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Status 4: active label in white on the active-job background.
            FragmentJobBinding cardItemBinding210 = jobFragment.binding;
            if (cardItemBinding210 != null) {
                cardItemBinding210.label.setText(jobFragment.getString(R.string.lbl_active));
                FragmentJobBinding cardItemBinding211 = jobFragment.binding;
                if (cardItemBinding211 != null) {
                    cardItemBinding211.label.setTextColor(ContextCompat.getColor(jobFragment.requireActivity(), R.color.colorWhite));
                    FragmentJobBinding cardItemBinding212 = jobFragment.binding;
                    if (cardItemBinding212 != null) {
                        cardItemBinding212.card.setCardBackgroundColor(ContextCompat.getColor(jobFragment.requireActivity(), R.color.colorActiveJob));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Status 1, also reached for a missing job or status: pending label in white on the
        // pending background.
        FragmentJobBinding cardItemBinding213 = jobFragment.binding;
        if (cardItemBinding213 != null) {
            cardItemBinding213.label.setText(jobFragment.getString(R.string.lbl_pending));
            FragmentJobBinding cardItemBinding214 = jobFragment.binding;
            if (cardItemBinding214 != null) {
                cardItemBinding214.label.setTextColor(ContextCompat.getColor(jobFragment.requireActivity(), R.color.colorWhite));
                FragmentJobBinding cardItemBinding215 = jobFragment.binding;
                if (cardItemBinding215 != null) {
                    cardItemBinding215.card.setCardBackgroundColor(ContextCompat.getColor(jobFragment.requireActivity(), R.color.colorPendingJob));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Thrown when the binding is unset at the first read for status 1, before the card has
        // been changed.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
