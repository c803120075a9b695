/*
 * Declares the abstract view holder for a form that edits one service or material line. It holds
 * name and description inputs with their TextInputLayouts, numeric price and quantity inputs, a
 * unit spinner, taxable and save check boxes, a next button, and two nested bindings for the
 * network area and the toolbar. Views are fixed at construction in the order of the constructor
 * parameters. The tax rate id, JobServiceMaterialViewModel and activity are provided through
 * abstract setters for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.job.viewmodel.JobServiceMaterialViewModel;
import field.service.schedule.management.software.job.ui.JobServiceMaterialActivity;
import field.service.schedule.management.software.widgets.NumericEditText;

public abstract class JobServiceMaterialActivityBinding extends ViewDataBinding {


        public final MaterialButton nextButton;
        public final AppCompatCheckBox saveCheckBox;
        public final AppCompatCheckBox taxableCheckBox;
    public final NumericEditText priceInput;
        public final AppCompatEditText descriptionInput;
        public final NumericEditText quantityInput;
        public final AppCompatEditText nameInput;
        public final NetworkConnectionBinding networkConnectionBinding;
        public final Spinner unitSpinner;
        public final TextInputLayout descriptionLayout;
        public final TextInputLayout nameLayout;
        public final ToolbarElevationBinding toolbarElevationBinding;
        /**
         * A boxed Integer, so an absent tax rate can be held as null rather than as a special
         * number.
         */
        public Integer taxRateId;
        public JobServiceMaterialViewModel viewModel;
        public JobServiceMaterialActivity activity;

        /**
         * The subclass must pass the views in exactly this parameter order. Two NumericEditText
         * parameters and two AppCompatEditText parameters sit close together, so a swapped
         * argument would still compile.
         */
        public JobServiceMaterialActivityBinding(Object component, View root, int fieldId, MaterialButton nextButton, AppCompatCheckBox saveCheckBox, AppCompatCheckBox taxableCheckBox, NumericEditText priceInput, AppCompatEditText descriptionInput, NumericEditText quantityInput, AppCompatEditText nameInput, NetworkConnectionBinding networkConnectionBinding, Spinner unitSpinner, TextInputLayout descriptionLayout, TextInputLayout nameLayout, ToolbarElevationBinding toolbarElevationBinding) {
            super(component, root, fieldId);
            this.nextButton = nextButton;
            this.saveCheckBox = saveCheckBox;
            this.taxableCheckBox = taxableCheckBox;
            this.priceInput = priceInput;
            this.descriptionInput = descriptionInput;
            this.quantityInput = quantityInput;
            this.nameInput = nameInput;
            this.networkConnectionBinding = networkConnectionBinding;
            this.unitSpinner = unitSpinner;
            this.descriptionLayout = descriptionLayout;
            this.nameLayout = nameLayout;
            this.toolbarElevationBinding = toolbarElevationBinding;
        }

        public abstract void setTaxRateId(Integer taxRateId);

        public abstract void setViewModel(JobServiceMaterialViewModel activityViewModel);

        public abstract void setActivity(JobServiceMaterialActivity materialActivity);
}
