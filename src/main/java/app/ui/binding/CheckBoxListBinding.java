package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.listeners.PriorityFilterListener;

import java.util.ArrayList;

/**
 * Provides the base class for implementing custom bindings for a checkbox list.
 */
public abstract class CheckBoxListBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final FrameLayout frameOne, frameTwo, frameThree, frameFour;
    /**
     * This field holds the label parameter, not the last parameter that is itself named labelText.
     */
    public final AppCompatTextView labelText;
    public PriorityFilterListener account;
    /**
     * The items in the list.
     */
    public ArrayList items;

    /**
     * Stores the bound views.
     *
     * @param localFieldCount The number of local fields.
     * @param label           The label text view.
     */
    public CheckBoxListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox cbox, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, AppCompatTextView label, AppCompatTextView d1, AppCompatTextView d2, AppCompatTextView d3) {
        // The checkbox, four frames and one label are kept; the other three text views are not
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = cbox;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.labelText = label;
    }

    /**
     * Sets the items in the list.
     */
    public abstract void setItems(ArrayList items);

    public abstract void setAccount(PriorityFilterListener account);


}
