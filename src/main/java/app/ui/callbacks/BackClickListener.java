/*
 * Handles the back button on the document preview screen: each click calls onBackPressed on the
 * PreviewDocumentsActivity passed to the constructor.
 */
package app.ui.callbacks;

import android.view.View;

import field.service.schedule.management.software.customer.ui.PreviewDocumentsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener 
	implements View.OnClickListener{ 
		public final  PreviewDocumentsActivity activity;

	@Override public final void onClick(View view){
		PreviewDocumentsActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity,"this$0");
		activity.onBackPressed();
	}

	public BackClickListener(PreviewDocumentsActivity activity){
		this.activity = activity;
	}
}
