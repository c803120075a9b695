/*
 * Handles the result of fetching a job's forms before submission. On a successful response it
 * rebuilds the list view model's labelList from the uuids of the forms left after filtering. It
 * then calls requestLocationAndSubmit for the job in every case, whatever the result.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.velrevo.model.FCForm;
import com.velrevo.model.JobResponse;
import com.velrevo.model.JobResponseResponseData;

import app.network.result.ApiResult;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class JobFormsObserver implements Observer{ public final  JobListFragment owner; public final  JobWithCustomerModel job;

	@Override public final void onChanged(Object obj){
		JobListFragment owner = this.owner;
		JobWithCustomerModel job = this.job;
		ApiResult result = (ApiResult) obj;
		int defaultIndex = JobListFragment.defaultIndex;
		Intrinsics
			.checkNotNullParameter(owner,"this$0");
		// A result with no data skips the label update entirely and goes straight to submission.
		Object data = result.data;
		if(data != null){
			Integer responseCode = ((JobResponse)data)
				.responseCode;
			// The form uuids (labelList) are only replaced when data is present, the code is 200 and forms is
			// non-null. Otherwise the previous uuids stay as they were.
			if((responseCode != null && responseCode.intValue() == 200)){
				JobResponse response = (JobResponse) result.data;
				List list = null;
				JobResponseResponseData responseData;
				List<FCForm> forms;
				if(response != null && (responseData = response.responseData) != null)
					forms = responseData.forms;
				else
					forms = null;
				if (forms != null){
					if(response != null){
						JobResponseResponseData responseData2 = response.responseData;
						if(responseData2 != null){
							List<FCForm> responseList = responseData2.forms;
							if(responseList != null)
								list = CollectionsKt
									.toMutableList(responseList);
						}
					}
					// Forms matched by UnpaidFormFilter are dropped before their uuids are
					// collected.
					if(list != null)
						CollectionsKt
							.removeAll(list,
								UnpaidFormFilter.INSTANCE);
					owner.getViewModel().getLabelList().clear();
					if(list != null){
						for(FCForm form : (List<FCForm>) list){
							ArrayList<String> uuids = owner.getViewModel().getLabelList();
							String uuid = form.uuid;
							// A form with a null uuid still adds an entry, stored as "", so the
							// list keeps one entry per remaining form.
							if(uuid == null)
								uuid = "";
							uuids.add(uuid);
						}
					}
				}
			}
		}
		// This runs even for failed or non-200 results. In those cases it submits with whatever
		// uuids labelList already held.
		owner.requestLocationAndSubmit(
			job);
	}

	public JobFormsObserver(JobListFragment owner, JobWithCustomerModel job){
		this.owner = owner;
		this.job = job;
	}
}
