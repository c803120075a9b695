/*
 * Turns an emitted list of categories into one comma-separated label and stores it in the setup
 * view model's industries value. Each name is trimmed. An entry whose name contains "Others" also
 * gets the view model's pending text appended in parentheses, but only when that text is
 * non-empty.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import app.util.CommonUtils;

import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;
import field.service.schedule.management.software.database.entities.CategoryBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class CategoryNamesObserver implements Observer {

    public final SetupAccountActivity activity;

    public CategoryNamesObserver(SetupAccountActivity setupAccountActivity) {
        this.activity = setupAccountActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null list skips the loop, so industries becomes the empty string.
        List<CategoryBean> list = (List) obj;
        SetupAccountActivity.Companion companion = SetupAccountActivity.Companion;
        SetupAccountActivity setupAccountActivity = this.activity;
        Intrinsics.checkNotNullParameter(setupAccountActivity, "this$0");
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (CategoryBean categoryBean : list) {
                String name = categoryBean.name;
                String str = null;
                String trimmedName = name == null ? null : StringsKt.trim(name).toString();
                // Throws NullPointerException when a category has a null name, so every entry must
                // carry one before the list is emitted.
                Intrinsics.checkNotNull(trimmedName);
                String item;
                // The match is a case-sensitive substring test (ignoreCase false): "Others - misc"
                // matches but "Other services" does not. An empty pending value falls back to the
                // plain trimmed name even for a match.
                if (!StringsKt.contains(trimmedName, "Others", false) || setupAccountActivity.getViewModel().getPendingValue().length() <= 0) {
                    String name2 = categoryBean.name;
                    if (name2 != null) {
                        str = StringsKt.trim(name2).toString();
                    }
                    item = str == null ? "" : str;
                } else {
                    // "Others" also shows the text the user typed for it.
                    StringBuilder sb = new StringBuilder();
                    String name3 = categoryBean.name;
                    if (name3 != null) {
                        str = StringsKt.trim(name3).toString();
                    }
                    sb.append((Object) str);
                    sb.append(" (");
                    item = CommonUtils.appendStringThenChar(sb, setupAccountActivity.getViewModel().getPendingValue(), ')');
                    // A null result from the helper becomes "", so every category still adds
                    // exactly one item.
                    if (item == null) {
                        item = "";
                    }
                }
                arrayList.add(item);
            }
        }
        // A limit of -1 means no truncation, so the "..." marker is never used. Example: names "
        // Cleaning " and "Repairs" with no match give "Cleaning, Repairs".
        setupAccountActivity.getViewModel().getIndustries().setValue(CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null));
    }
}
