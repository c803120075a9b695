/*
 * Reacts to a change in an observed list of staff headers on the job creation screen. Only when
 * the list has exactly one header whose role equals "company" (case-sensitive, since the
 * ignore-case flag is false) does it gather that header's user id and ask the activity's view
 * model to load staff for it. Any other size or role leaves the view model untouched.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.staff.model.StaffHeaderBean;
import field.service.schedule.management.software.job.ui.CreateJobActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * When the list holds a single entry with the role "company", collects the user ids
 * (null as 0) and loads the staff for them.
 */
public final class CreateJobCompanyObserver implements Observer {
    public final CreateJobActivity activity;

    public CreateJobCompanyObserver(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        CreateJobActivity activity = this.activity;
        List list = (List) t;
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        // Kotlin's parameter check throws a NullPointerException if this observer was built with a
        // null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The size check comes first, so the loop below only ever sees one header; a list of two
        // company headers loads nothing.
        if (list.size() == 1) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            StaffHeaderBean header = (StaffHeaderBean) CollectionsKt.first(list);
            if (StringsKt.equals(header == null ? null : header.userRole, "company", false)) {
                ArrayList<Integer> userIds = new ArrayList<>();
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    Integer userId = ((StaffHeaderBean) iterator.next()).userId;
                    // A header with no user id yields 0, so a single company header with a null id
                    // sends the list [0] to loadStaff.
                    userIds.add(Integer.valueOf(userId == null ? 0 : userId.intValue()));
                }

                activity.getViewModel().loadStaff(userIds);
            }
        }
    }
}
