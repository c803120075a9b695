package im.crisp.client.internal.ui.adapter.messages;

import static im.crisp.client.internal.utils.DisplayUtils.dpToPx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import im.crisp.client.R;
import im.crisp.client.internal.utils.ImageDrawableTarget;

import java.net.URL;

/**
 * Message row showing an image
 */
public final class ImageFileMessageHolder extends MessageHolder {

    private ImageDrawableTarget imageView;

    /**
     * Fixed image box size, converted once from dp to pixels when the class loads;
     * onCreateViewHolder applies it to the content placeholder for image rows.
     */
    public static final int IMAGE_WIDTH = (int) dpToPx(180);
    public static final int IMAGE_HEIGHT = (int) dpToPx(100);
    public static final int IMAGE_MARGIN_HORIZONTAL = (int) dpToPx(6);
    public static final int IMAGE_MARGIN_VERTICAL = (int) dpToPx(7);

    public ImageFileMessageHolder(Context context, View view) {
        super(view);

        final FrameLayout frame = (FrameLayout) view.findViewById(R.id.message_content);
        this.imageView = new ImageDrawableTarget(context);
        // The image fills the content frame, so its drawn size is set by the frame's layout
        // params.
        frame.addView(this.imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    /**
     * Overrides the base margin so a pending image gets the vertical image margin and a settled
     * one sits flush at 0, instead of the base class's negative offset.
     */
    @Override
    public void setTopMargin(boolean pending) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.contentView.getLayoutParams();
        int topMargin = pending ? IMAGE_MARGIN_VERTICAL : 0;
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
        this.contentView.setLayoutParams(params);
    }

    public final void showImage(URL imageURL) {
        this.imageView.setImageURL(imageURL);
    }
}
