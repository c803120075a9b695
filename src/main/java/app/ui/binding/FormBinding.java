package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.job.model.UtilityModel;
import field.service.schedule.management.software.widgets.AutoResizeEditText;

/**
 * This class is a binding for the form used in the application.
 * It binds the form to the view in the layout file.
 */
public abstract class FormBinding extends ViewDataBinding {
    public final AppCompatEditText etDescription, etName;
    public final LinearLayout container;
    public final TextInputLayout inputLayoutOne, inputLayoutTwo, inputLayoutThree, inputLayoutFour, inputLayoutFive;
    public final AutoResizeEditText etQty, etTotal, etUnitCost;
    public final AppCompatImageView imageView;
    /**
     * The title of the form.
     */
    public String title;
    /**
     * The state of the form.
     */
    public UtilityModel formState;

    /**
     * Constructs a new instance of the FormBinding class.
     *
     * @param editText    The first edit text.
     * @param editText2   The second edit text.
     * @param inputLayout The image view.
     */


    public FormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText editText, AppCompatEditText editText2, AutoResizeEditText framenested, AutoResizeEditText r2, AutoResizeEditText linearRoot, AppCompatImageView inputLayout, LinearLayout inputLayoutTwo, TextInputLayout inputLayout2, TextInputLayout inputLayout3, TextInputLayout inputLayoutNested, TextInputLayout inputLayout4, TextInputLayout layout) {
        // The parameter names do not match the types: inputLayout is the image view,
        // inputLayoutTwo is the LinearLayout, and framenested, r2 and linearRoot are the three
        // auto-resize fields.
        super(bindingComponent, root, localFieldCount);
        this.etDescription = editText;
        this.etName = editText2;
        this.etQty = framenested;
        this.etTotal = r2;
        this.etUnitCost = linearRoot;
        // The javadoc's "inputLayout" is this AppCompatImageView.
        this.imageView = inputLayout;
        // The container field takes the LinearLayout parameter named inputLayoutTwo. The
        // inputLayoutTwo field holds inputLayout3 instead.
        this.container = inputLayoutTwo;
        // The five text input layouts are stored in parameter order, from inputLayout2 to layout.
        this.inputLayoutOne = inputLayout2;
        this.inputLayoutTwo = inputLayout3;
        this.inputLayoutThree = inputLayoutNested;
        this.inputLayoutFour = inputLayout4;
        this.inputLayoutFive = layout;
    }

    /**
     * Sets the title of the form.
     *
     * @param title the new value
     */
    public abstract void setTitle(String title);

    /**
     * Sets the state of the form.
     *
     * @param formState The value to set.
     */
    public abstract void setFormState(UtilityModel formState);


}
