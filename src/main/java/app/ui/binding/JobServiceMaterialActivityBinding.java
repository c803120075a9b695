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

/**
 * Base binding for adding a service or material line to a job.
 */
public abstract class JobServiceMaterialActivityBinding extends ViewDataBinding {


        public final MaterialButton saveButton;
        public final AppCompatCheckBox taxableCheckBox;
        public final AppCompatCheckBox inclusiveCheckBox;
    /**
     * Rate and quantity use NumericEditText, while name and description use plain edit texts.
     */
    public final NumericEditText rateInput;
        public final AppCompatEditText nameInput;
        public final NumericEditText quantityInput;
        public final AppCompatEditText descriptionInput;
        public final NetworkConnectionBinding networkConnection;
        public final Spinner unitSpinner;
        public final TextInputLayout rateLayout;
        public final TextInputLayout descriptionLayout;
        public final ToolbarElevationBinding toolbarLayout;
        /**
         * A nullable Integer, so "no tax rate" can be null and is kept apart from 0.
         */
        public Integer taxRateId;
        public JobServiceMaterialViewModel viewModel;
        public JobServiceMaterialActivity activity;

        /**
         * The parameter order must match the subclass call exactly. Two TextInputLayouts and
         * several edit texts share types, so a swap would still compile.
         */
        public JobServiceMaterialActivityBinding(Object component, View root, int fieldId, MaterialButton saveButton, AppCompatCheckBox taxableCheckBox, AppCompatCheckBox inclusiveCheckBox, NumericEditText rateInput, AppCompatEditText nameInput, NumericEditText quantityInput, AppCompatEditText descriptionInput, NetworkConnectionBinding networkConnection, Spinner unitSpinner, TextInputLayout rateLayout, TextInputLayout descriptionLayout, ToolbarElevationBinding toolbarLayout) {
            super(component, root, fieldId);
            this.saveButton = saveButton;
            this.taxableCheckBox = taxableCheckBox;
            this.inclusiveCheckBox = inclusiveCheckBox;
            this.rateInput = rateInput;
            this.nameInput = nameInput;
            this.quantityInput = quantityInput;
            this.descriptionInput = descriptionInput;
            this.networkConnection = networkConnection;
            this.unitSpinner = unitSpinner;
            this.rateLayout = rateLayout;
            this.descriptionLayout = descriptionLayout;
            this.toolbarLayout = toolbarLayout;
        }

        /**
         * Each setter is abstract, and the subclass decides which dirty bit it marks.
         */
        public abstract void setTaxRateId(Integer taxRateId);

        public abstract void setViewModel(JobServiceMaterialViewModel activityViewModel);

        public abstract void setActivity(JobServiceMaterialActivity materialActivity);
}
