/*
 * Smoothly scrolls the edit business profile form's scroll view to a vertical offset equal to the
 * name layout's bottom edge, measured in that layout's parent coordinates.
 */
package app.settings.listeners;

import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity;

import app.ui.binding.EditBusinessProfileBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToBottomRunnable implements Runnable {
	public final EditBusinessProfileActivity profileActivity;

	public ScrollToBottomRunnable(EditBusinessProfileActivity editBusinessProfileActivity) {
		this.profileActivity = editBusinessProfileActivity;
	}

	@Override
	public final void run() {
		EditBusinessProfileActivity this$0 = this.profileActivity;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		EditBusinessProfileBinding editBusinessProfileBinding = this$0.binding;
		if (editBusinessProfileBinding != null) {
			// getBottom reads 0 until layout has run, so the scroll lands correctly only when this
			// runs after layout. If binding is unset, the call throws instead.
			editBusinessProfileBinding.scrollView.smoothScrollTo(0, editBusinessProfileBinding.nameLayout.getBottom());
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
