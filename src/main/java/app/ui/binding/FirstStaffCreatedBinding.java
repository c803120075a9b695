/*
 * Holds a binding with one activity variable, set through an abstract setter, and two views, a
 * button and a text, stored under new names.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.staff.ui.FirstStaffCreatedActivity;

public abstract class FirstStaffCreatedBinding extends ViewDataBinding{
    public abstract void setActivity(FirstStaffCreatedActivity activity);
    /**
     * Not final, so it may be reassigned at any time.
     */
    public FirstStaffCreatedActivity activity;
    public final MaterialButton continueButton;
    public final AppCompatTextView messageText;

    public FirstStaffCreatedBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnGoToMyDashboard, AppCompatTextView tvCreatedDescription) {
        super(bindingComponent, root, localFieldCount);

        // btnGoToMyDashboard is kept as continueButton and tvCreatedDescription as messageText;
        // callers use the field names.
        this.continueButton=btnGoToMyDashboard;
        this.messageText=tvCreatedDescription;
    }
}
