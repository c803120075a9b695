/*
 * Handles item clicks in the request-detail popup menu. Delete closes the menu and shows a yes/no
 * dialog with a ShowLoadingDialogAction as its action. Edit closes the menu and opens
 * CreateRequestActivity with the request id. Job opens CreateJobActivity prefilled from the
 * current detail LiveData. Quote shows a coming-soon toast. Every path returns true, including ids
 * that match no branch, so the click is always reported as handled.
 */
package app.request.callbacks;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.ui.CreateJobActivity;
import field.service.schedule.management.software.request.models.RequestDetailModel;
import field.service.schedule.management.software.request.ui.CreateRequestActivity;
import field.service.schedule.management.software.request.ui.RequestDetailActivity;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PopupMenu popupMenu;
    public final RequestDetailActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        PopupMenu this_apply = this.popupMenu;
        RequestDetailActivity this_clicks = this.activity;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this_clicks, "this$0");
        // Branching is by menu item id. Delete and Edit dismiss the menu before acting, while the
        // Job branch launches its screen without calling dismiss.
        int itemId = it.getItemId();
        if (itemId == R.id.itemDelete) {
            this_apply.dismiss();
            // Default-argument variant; mask 2 marks the title as defaulted
            AppUtils.INSTANCE.showYesNoDialog(this_clicks, this_clicks.getString(R.string.app_name), this_clicks.getString(R.string.msg_delete_request), this_clicks.getString(R.string.btn_delete), this_clicks.getString(R.string.btn_cancel), new ShowLoadingDialogAction(this_clicks));
        } else if (itemId != R.id.itemEdit) {
            if (itemId == R.id.itemJob) {
                Intent intent = new Intent(this_clicks, CreateJobActivity.class);
                // The detail LiveData is read again for each field and every read is null-checked.
                // A detail that has not loaded yet still opens the job form, just with nothing
                // prefilled.
                RequestDetailModel customerCheck = (RequestDetailModel) this_clicks.getViewModel().getDetailLiveData().getValue();
                // The customer and property extras are added only when present, so
                // CreateJobActivity finds those keys missing rather than null. branch_id and
                // converted_from_id are always put, possibly holding null.
                if ((customerCheck == null ? null : customerCheck.customerEntity) != null) {
                    RequestDetailModel customerDetail = (RequestDetailModel) this_clicks.getViewModel().getDetailLiveData().getValue();
                    intent.putExtra("customer_bean", customerDetail == null ? null : customerDetail.customerEntity);
                }
                RequestDetailModel propertyCheck = (RequestDetailModel) this_clicks.getViewModel().getDetailLiveData().getValue();
                if ((propertyCheck == null ? null : propertyCheck.propertyEntity) != null) {
                    RequestDetailModel propertyDetail = (RequestDetailModel) this_clicks.getViewModel().getDetailLiveData().getValue();
                    intent.putExtra("property_bean", propertyDetail == null ? null : propertyDetail.propertyEntity);
                }
                RequestDetailModel branchDetail = (RequestDetailModel) this_clicks.getViewModel().getDetailLiveData().getValue();
                JobEntity branchJob;
                Integer branchId;
                if (branchDetail != null && (branchJob = branchDetail.requestEntity) != null) {
                    branchId = branchJob.branchId;
                } else {
                    branchId = null;
                }
                intent.putExtra("branch_id", branchId);
                RequestDetailModel sourceDetail = (RequestDetailModel) this_clicks.getViewModel().getDetailLiveData().getValue();
                Integer convertedFromId = null;
                if (sourceDetail != null) {
                    JobEntity sourceJob = sourceDetail.requestEntity;
                    if (sourceJob != null) {
                        convertedFromId = sourceJob.id;
                    }
                }
                intent.putExtra("converted_from_id", convertedFromId);
                // The literal type request goes with converted_from_id, so the job screen receives
                // both the source id and its kind.
                intent.putExtra("converted_from_type", "request");
                // The job form is launched for a result, and that result is handed to
                // IgnoreActivityResultAction.
                this_clicks.launchForResult(intent, IgnoreActivityResultAction.INSTANCE);
            } else if (itemId != R.id.itemQuote) {
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                String string = this_clicks.getString(R.string.msg_coming_soon);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_coming_soon)");
                Intrinsics.checkNotNullParameter(this_clicks, "mContext");
                Intrinsics.checkNotNullParameter(string, "message");
                // Quote is not built yet. The menu is left open here.
                Toast.makeText(this_clicks, string, Toast.LENGTH_LONG).show();
                return true;
            }
        } else {
            this_apply.dismiss();
            Intent intent2 = new Intent(this_clicks, CreateRequestActivity.class);
            Integer requestId = null;
            RequestDetailModel requestDetailModel = (RequestDetailModel) this_clicks.getViewModel().getDetailLiveData().getValue();
            if (requestDetailModel != null) {
                JobEntity jobEntity = requestDetailModel.requestEntity;
                if (jobEntity != null) {
                    requestId = jobEntity.id;
                }
            }
            // When no request is loaded, request_id is still put, holding null. The create screen
            // then gets the key with no id behind it.
            intent2.putExtra("request_id", requestId);
            this_clicks.startActivity(intent2);
        }
        return true;
    }

    public PopupMenuListener(PopupMenu popupMenu, RequestDetailActivity requestDetailActivity) {
        this.popupMenu = popupMenu;
        this.activity = requestDetailActivity;
    }
}
