/*
 * Spreads one loaded branch record across the detail screen. It republishes the record to the view
 * model, sets the title, decodes the stored branch-head JSON and publishes an email text, then
 * starts a BranchCustomerCountUpdater. A null record is accepted throughout and yields the default
 * title, a null head and the no-email label.
 */
package app.settings.listeners;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.velrevo.model.BranchHead;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.settings.ui.BranchDetailActivity;

import app.ui.binding.BranchDetailBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BranchDataObserver implements Observer {
	public final BranchDetailActivity branchDetailActivity;

	public BranchDataObserver(BranchDetailActivity branchDetailActivity) {
		this.branchDetailActivity = branchDetailActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		BranchDetailActivity this$0 = this.branchDetailActivity;
		CompanyBranchesBean it = (CompanyBranchesBean) obj;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.getViewModel().getBranchLiveData().setValue(it);
		BranchDetailBinding branchDetailBinding = this$0.binding;
		String name = null;
		if (branchDetailBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		TextView textView = branchDetailBinding.progress.titleText;
		if (it != null) {
			name = it.name;
		}
		if (name == null) {
			// The default title is used whenever the record or its name is null.
			name = this$0.getString(R.string.title_branch_detail);
		}
		textView.setText(name);
		// Gson returns null for a null JSON string, so a missing record or branch head publishes a
		// null BranchHead.
		this$0.getViewModel().getBranchHeadLiveData().setValue(new Gson().fromJson(it == null ? null : it.branchHead, BranchHead.class));
		MutableLiveData mutableLiveData = (MutableLiveData) this$0.getViewModel().getOtherLiveData();
		boolean noEmail = true;
		String branchEmail;
		if (it != null && it.email != null) {
			// Only the part before the first "-" is tested for blankness, so "-x" counts as no
			// email. When the test passes, the full stored string, including any "-" suffix, is
			// published.
			branchEmail = StringsKt.substringBefore(it.email, "-", it.email);
		} else {
			branchEmail = null;
		}
		if (branchEmail != null && !StringsKt.isBlank(branchEmail)) {
			noEmail = false;
		}
		mutableLiveData.setValue(noEmail ? this$0.getString(R.string.lbl_no_email) : it != null ? it.email : null);
		new BranchCustomerCountUpdater(this$0).start();
	}
}
