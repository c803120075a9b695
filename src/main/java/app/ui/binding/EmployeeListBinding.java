package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.job.callbacks.JobVisitsFragment;
import app.job.viewmodel.JobDetailViewModel;

/**
 * DataBinding class for an employee list.
 */
public abstract class EmployeeListBinding extends ViewDataBinding {
    /**
     * Fixed value of zero, set in the static block.
     */
    public static final int INITIAL_VALUE;
    /**
     * FrameLayout holding the employee list.
     */
    public final FrameLayout frame;
    /**
     * RecyclerView to display the employee list.
     */
    public final RecyclerView recyclerView;
    /**
     * Text views of the layout.
     */
    public final AppCompatTextView textOne, textTwo, textThree;
    /**
     * The JobVisitsFragment bound to this layout.
     */
    public JobVisitsFragment employee;
    /**
     * The JobDetailViewModel bound to this layout.
     */
    public JobDetailViewModel role;

    static {
        // A static initializer assigns the constant at class load. Its value is always 0.
        INITIAL_VALUE = 0;
    }

    /**
     * Constructs an instance of the employee list binding.
     *
     * @param frame        The FrameLayout holding the employee list.
     * @param recyclerView The RecyclerView displaying the employee list.
     */
    public EmployeeListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame, RecyclerView recyclerView, AppCompatTextView employeeSection, AppCompatTextView addEmployeeBtn, AppCompatTextView deleteRule) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.recyclerView = recyclerView;
        // The parameter names employeeSection, addEmployeeBtn and deleteRule map in order to
        // textOne, textTwo and textThree.
        this.textOne = employeeSection;
        this.textTwo = addEmployeeBtn;
        this.textThree = deleteRule;
    }

    /**
     * Sets the JobVisitsFragment.
     *
     * @param employeeParam The JobVisitsFragment to set.
     */

    public abstract void setEmployee(JobVisitsFragment employeeParam);

    /**
     * Sets the job detail view model for the employee list view.
     *
     * @param jobDetailViewParameter The job detail view model to be used for the employee list view.
     */

    public abstract void setRole(JobDetailViewModel jobDetailViewParameter);


}
