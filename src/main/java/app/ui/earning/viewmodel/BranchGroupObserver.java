/*
 * Groups the combined job and contract earnings list by currency code in the view model's
 * earningsByCurrency map and flags whether more than one currency appears. It then resubscribes
 * the view model to branch earning payments from the schedule DAO, for the selected branch, the
 * range fixed at construction and the user's currency. Each result goes through an
 * EarningListObserver into the view model's earnings.
 */
package app.ui.earning.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velrevo.model.User;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

import app.job.dao.ScheduleDao;

import app.db.repository.coroutines.AppRepository;

import earnings.bean.JobAndContractEarningBean;

import java.util.ArrayList;
import java.util.List;

public final class BranchGroupObserver implements Observer {
    public final EarningViewModel owner;
    public final long startTime;
    public final long endTime;

    public BranchGroupObserver(EarningViewModel owner, long startTime, long endTime) {
        this.owner=owner;
        this.startTime=startTime;
        this.endTime=endTime;
    }
    @Override
    public final void onChanged(Object v) {
        List list = (List) v;
        // Cleared on every emission so the groups reflect only the latest list.
        owner.earningsByCurrency.clear();
        for (JobAndContractEarningBean bean : (List<JobAndContractEarningBean>) list) {
            ArrayList<JobAndContractEarningBean> group;
            if (owner.earningsByCurrency.containsKey(bean.getCurrencyCode())) {
                group = owner.earningsByCurrency.get(bean.getCurrencyCode());
            } else {
                owner.earningsByCurrency.put(bean.getCurrencyCode(), new ArrayList<>());
                group = owner.earningsByCurrency.get(bean.getCurrencyCode());
            }
            if (group != null) {
                group.add(bean);
            }
        }
        // For example, beans in two different currency codes give true, while an empty list or a
        // single currency gives false.
        owner.getHasMultipleCurrencies().setValue(owner.earningsByCurrency.size() > 1);
        AppRepository repository = MyBaseApp.getInstance().getLHelper();
        CompanyBranchesBean branch = (CompanyBranchesBean) owner.getSelectedBranch().getValue();
        int branchId;
        if (branch != null && branch.id != null) {
            branchId = branch.id;
        } else {
            // Branch id 0 is queried when no branch is selected or the selected one has no id.
            branchId = 0;
        }
        User user = owner.user;
        // Stays null when the repository has no DAO, which leaves the view model with no earnings
        // source.
        LiveData data = null;
        String currency;
        if (user == null) {
            currency = null;
        } else {
            currency = user.currencyCode;
        }
        // fall back to USD when the user has no currency
        if (currency == null) {
            currency = owner.getApplication().getString(R.string.lbl_currency_code_usd);
        }
        ScheduleDao dao = repository.getScheduleDao();
        if (dao != null) {
            data = dao.observeBranchEarningPayments(branchId, startTime, endTime, currency);
        }
        // The source and observer are kept on the view model even when null, so this subscription
        // can be reached later; the one kept before is detached first.
        if (owner.earningsSource != null) {
            owner.earningsSource.removeObserver(owner.earningsObserver);
        }
        owner.earningsSource = data;
        EarningListObserver observer = new EarningListObserver(owner);
        owner.earningsObserver = observer;
        if (data != null) {
            // observeForever has no lifecycle owner, so this observer stays attached until the
            // next emission removes it above.
            data.observeForever(observer);
        }
    }
}
