/*
 * Opens a help web page when a view in the service categories fragment is clicked. The URL is
 * built from a default tag and a lazily resolved help path.
 */
package app.subservice.ui;

import android.content.Context;
import android.view.View;

import app.extensions.Analytics;
import app.util2.AppUtils;
import app.util2.LazyStamps;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final ServiceCategoriesFragment fragment;

    public FragmentClickListener(ServiceCategoriesFragment serviceCategoriesFragment) {
        this.fragment = serviceCategoriesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ServiceCategoriesFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        // Without a context, for example after the fragment detaches, the click does nothing.
        if (context == null) {
            return;
        }
        // The lazy helpPath value is fetched and cast to String each click; the URL is handed to
        // the shared opener with the fragment's context.
        AppUtils.INSTANCE.openUrl(context, Analytics.buildUrl(LazyStamps.defaultTag, (String) LazyStamps.helpPath.getValue()));
    }
}
