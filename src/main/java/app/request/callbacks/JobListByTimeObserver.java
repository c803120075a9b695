/*
 * Reloads the request list whenever the selected time range changes. The pair of start and end
 * times, together with a staff id derived from the current user, is turned into a database query
 * for request details. The fragment keeps a single current LiveData and one shared observer. Each
 * new query replaces the previous one so that only the latest range feeds the list.
 */
package app.request.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velrevo.model.User;

import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.request.models.RequestDetailModel;

import app.job.dao.ScheduleDao;
import app.db.repository.coroutines.AppRepository;
import app.request.viewmodel.RequestListViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class JobListByTimeObserver implements Observer {
    public final RequestListFragment fragment;

    public JobListByTimeObserver(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RequestListFragment requestListFragment = this.fragment;
        Pair pair = (Pair) obj;
        RequestListViewModel viewModel = requestListFragment.getViewModel();
        // The pair holds the range bounds as numbers: first is the start time and second is the
        // end time.
        long startTime = ((Number) pair.getFirst()).longValue();
        long endTime = ((Number) pair.getSecond()).longValue();
        Objects.requireNonNull(viewModel);
        AppRepository appRepository = MyBaseApp.getInstance().getLHelper();
        User user = viewModel.getCurrentUser();
        boolean z = false;
        // The role comparison is exact and case-sensitive, so only the role "staff" sets z.
        if (user != null && user.role != null) {
            z = user.role.equals("staff");
        }
        // only staff users are limited to their own jobs
        int staffId = 0;
        if (z) {
            User staffUser = viewModel.getCurrentUser();
            if (staffUser != null) {
                Integer id = staffUser.id;
                if (id != null) {
                    staffId = id;
                }
            }
        }
        Objects.requireNonNull(appRepository);
        ScheduleDao jobDao = appRepository.getScheduleDao();
        LiveData<List<RequestDetailModel>> liveData;
        if (jobDao == null) {
            liveData = null;
        } else {
            // When the repository has no schedule DAO, the query is skipped and requestList ends
            // up null, so the list stops receiving updates.
            liveData = jobDao.loadRequestDetails(startTime, endTime, staffId, "request");
        }
        // Each range change removes the observer from the previous LiveData before attaching the
        // new one.
        if (requestListFragment.requestList != null) {
            // Without this removal, the previous range's LiveData would keep delivering rows to
            // the same requestObserver alongside the new one.
            requestListFragment.requestList.removeObserver(requestListFragment.requestObserver);
        }
        requestListFragment.requestList = liveData;
        if (liveData != null) {
            // The query is bound to the fragment's view lifecycle, so it stops delivering when the
            // view is destroyed.
            liveData.observe(requestListFragment.getViewLifecycleOwner(), requestListFragment.requestObserver);
        }
    }
}
