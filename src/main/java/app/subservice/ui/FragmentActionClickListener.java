/*
 * Opens a help web page when a view in the sub-service fragment is clicked. The URL is built from
 * a default tag and a lazily computed help path.
 */
package app.subservice.ui;

import android.content.Context;
import android.view.View;

import app.extensions.Analytics;
import app.util2.AppUtils;
import app.util2.LazyStamps;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final SubServiceFragment fragment;

    public FragmentActionClickListener(SubServiceFragment subServiceFragment) {
        this.fragment = subServiceFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubServiceFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        // A fragment with no context ends the click here, so nothing is opened.
        if (context == null) {
            return;
        }
        // helpPath is a lazy holder whose value is resolved on first access and cast to String
        // before the URL is built.
        AppUtils.INSTANCE.openUrl(context, Analytics.buildUrl(LazyStamps.defaultTag, (String) LazyStamps.helpPath.getValue()));
    }
}
