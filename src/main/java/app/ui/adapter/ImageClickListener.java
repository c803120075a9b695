/*
 * Click handler for a job-photo row that gives the adapter's onPhotoClick callback the holder's
 * adapter position, the constant 1, and the row's primary image view from its LoaderImageBinding.
 */
package app.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.LoaderImageBinding;
import app.util2.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ImageClickListener implements View.OnClickListener {
    public final JobPhotosAdapter owner;
    public final BindingViewHolder holder;

    public ImageClickListener(JobPhotosAdapter jobPhotosAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = jobPhotosAdapter;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        JobPhotosAdapter jobPhotosAdapter = this.owner;
        BindingViewHolder bindingViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(jobPhotosAdapter, "this$0");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$holder");
        // The binding is cast to LoaderImageBinding, so the holder must carry that binding type or
        // the cast throws ClassCastException.
        AppCompatImageView primaryImage = ((LoaderImageBinding) bindingViewHolder.binding).primaryIcon;
        // Throws if the binding's image view is null.
        Intrinsics.checkNotNullExpressionValue(primaryImage, "holder.binding.ivJobImage");
        Integer validAdapterPosition = Integer.valueOf(bindingViewHolder.getAdapterPosition());
        jobPhotosAdapter.getOnPhotoClick().invoke(validAdapterPosition, 1, primaryImage);
    }
}
