/*
 * Click handler for a job-photo row that chooses the reported row from a text captured at
 * construction. It then passes that row, the constant 0 and the row's primary image view to the
 * adapter's onPhotoClick callback.
 */
package app.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.LoaderImageBinding;
import app.util2.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ImageFallbackClickListener implements View.OnClickListener {
    /**
     * Captured once; a null or zero-length value counts as empty.
     */
    public final String text;
    public final JobPhotosAdapter owner;
    public final BindingViewHolder holder;

    public ImageFallbackClickListener(String str, JobPhotosAdapter jobPhotosAdapter, BindingViewHolder bindingViewHolder) {
        this.text = str;
        this.owner = jobPhotosAdapter;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        String str = this.text;
        JobPhotosAdapter jobPhotosAdapter = this.owner;
        BindingViewHolder bindingViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(jobPhotosAdapter, "this$0");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$holder");
        // 1 marks a null or zero-length text, and 0 marks any text with at least one character.
        int isEmpty = str == null || str.length() == 0 ? 1 : 0;
        AppCompatImageView primaryImage = ((LoaderImageBinding) bindingViewHolder.binding).primaryIcon;
        Intrinsics.checkNotNullExpressionValue(primaryImage, "holder.binding.ivJobImage");
        // The middle argument is 0 here, where the plain image listener sends 1.
        Integer childPosition = 0;
        // An empty text reports no row (-1) instead of the holder's position.
        Integer rowIndex = isEmpty != 0 ? -1 : bindingViewHolder.getAdapterPosition();
        jobPhotosAdapter.getOnPhotoClick().invoke(rowIndex, childPosition, primaryImage);
    }
}
