package app.ui.callbacks;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ClientListObserver implements Observer {

    public final ChangePasswordDismissListener fragment;

    public ClientListObserver(ChangePasswordDismissListener changePasswordDismissListener) {
        this.fragment = changePasswordDismissListener;
    }

    @Override
    public final void onChanged(Object obj) {
        ChangePasswordDismissListener changePasswordDismissListener = this.fragment;
        List list = (List) obj;
        ChangePasswordDismissListener.Companion companion = ChangePasswordDismissListener.Companion;
        Intrinsics.checkNotNullParameter(changePasswordDismissListener, "this$0");
        // The list is rebuilt from scratch, and a trailing null entry is always appended after the
        // items.
        changePasswordDismissListener.getViewModel().itemList.clear();
        changePasswordDismissListener.getViewModel().itemList.addAll(list);
        changePasswordDismissListener.getViewModel().itemList.add(null);
        // The list always holds at least that null, so this check always passes. An empty input
        // list selects null.
        if (!changePasswordDismissListener.getViewModel().itemList.isEmpty()) {
            changePasswordDismissListener.getViewModel().getSelectedLiveData().setValue(changePasswordDismissListener.getViewModel().itemList.get(0));
        }
    }
}
