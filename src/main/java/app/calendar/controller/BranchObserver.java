/*
 * Responds to a branch change on the timeline by loading either jobs or staff headers into the
 * owning fragment. If staff ids are already selected, it only reapplies the staff filter. A user
 * whose role is staff, compared ignoring case, gets jobs with period type 1, observed through
 * observerJobs. Everyone else gets the staff headers of the currently selected branch, observed
 * through observerFieldStaff. Each new LiveData is stored on the fragment before it is observed
 * against the view lifecycle.
 */
package app.calendar.controller;

import androidx.lifecycle.LiveData;

import app.db.repository.coroutines.AppRepository;
import app.schedule.viewmodel.ScheduleViewModel;

import com.velrevo.model.User;

import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

import androidx.lifecycle.Observer;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BranchObserver implements Observer {
  public final TimelineCalendarFragment owner;

  @Override
  public final void onChanged(Object obj) {
    CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) obj;
    Intrinsics.checkNotNullParameter(this.owner, "this$0");
    // An existing staff selection takes precedence: after filtering, the method returns early, so
    // no jobs or headers are reloaded.
    if (this.owner.getViewModel().getStaffIds().size() > 0) {
      this.owner.getViewModel().filterStaff(this.owner.getViewModel().getStaffIds());
      return;
    }
    // Branch id for the header query; it stays 0 when there is no branch value or the branch has
    // no id.
    int i = 0;
    User user = this.owner.getViewModel().user;
    String role;
    boolean z;
    if (user != null && (role = user.role) != null && StringsKt.equals(role, "staff", true)) {
      z = true;
    } else {
      z = false;
    }
    if (z) {
      this.owner.getViewModel().periodType = 1;
      LiveData liveData = this.owner.getViewModel().loadJobs();
      this.owner.jobsLiveData = liveData;
      if (liveData != null) {
        liveData.observe(this.owner.getViewLifecycleOwner(), this.owner.observerJobs);
      }
      return;
    }
    ScheduleViewModel viewModel = this.owner.getViewModel();
    AppRepository lHelper = MyBaseApp.getInstance().getLHelper();
    CompanyBranchesBean value = (CompanyBranchesBean) viewModel.getBranch().getValue();
    if (!(value == null || value.id == null)) {
      i = value.id;
    }
    viewModel.startMillis();
    viewModel.endMillis();
    // Headers are read for the branch held in the view model, not for the value passed to
    // onChanged.
    LiveData liveData2 = lHelper.getScheduleDao().observeStaffHeaders(i);
    this.owner.staffLiveData = liveData2;
    if (liveData2 != null) {
      liveData2.observe(this.owner.getViewLifecycleOwner(), this.owner.observerFieldStaff);
    }
  }

  public BranchObserver(TimelineCalendarFragment owner) {
    this.owner = owner;
  }
}
