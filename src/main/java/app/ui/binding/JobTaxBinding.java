/*
 * Binds a job's tax section: a MeasureRecyclerView of tax rows and a total text. Its variables are
 * the JobEntity, the BusinessTaxResponse, and loading and empty flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.velrevo.model.BusinessTaxResponse;

import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.widgets.MeasureRecyclerView;

public abstract class JobTaxBinding extends ViewDataBinding {
    public JobTaxBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MeasureRecyclerView itemList, AppCompatTextView totalText){
        super(_bindingComponent, _root, _localFieldCount);
            this.itemList=itemList;
			this.totalText=totalText;
    }
    /**
     * All four variables start null, including the flags, which are boxed.
     */
    public Boolean loading;
    public JobEntity job;
    public Boolean empty;
    public BusinessTaxResponse taxResponse;
    public final MeasureRecyclerView itemList;
	public final AppCompatTextView totalText;
    public abstract void setLoading(Boolean loading);

    public abstract void setJob(JobEntity job);

    public abstract void setEmpty(Boolean empty);

    public abstract void setTaxResponse(BusinessTaxResponse taxResponse);

}
