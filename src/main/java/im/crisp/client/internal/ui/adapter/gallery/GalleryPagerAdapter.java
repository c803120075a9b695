/*
 * Feeds a ViewPager with one ZoomableImageView per attachment, building each page on demand from
 * the attachment's URL and removing it when the pager discards it. Each page gets its index and
 * the shared zoom listener so that callbacks can say which page they come from.
 */
package im.crisp.client.internal.ui.adapter.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import im.crisp.client.internal.data.content.AttachmentContent;

import java.lang.ref.WeakReference;
import java.util.List;

public class GalleryPagerAdapter
    extends PagerAdapter {
  private final Context context;
  private final List<
      AttachmentContent> items;
  /**
   * Held weakly so the adapter does not keep the listener alive, and once it is collected, new
   * pages receive a null listener.
   */
  private final WeakReference<
      ZoomableImageView.GalleryZoomListener> listener;

  public GalleryPagerAdapter(
      Context context,
      List<AttachmentContent> items,
      ZoomableImageView.GalleryZoomListener listener) {
    this.context = context;
    this.items = items;
    this.listener
        = new WeakReference<>(
            listener);
  }

  @Override
  public void destroyItem(
      ViewGroup container,
      int position, Object object) {
    container
        .removeView((View) object);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object instantiateItem(
      ViewGroup container,
      int position) {
    // A new view is built on every call, and the view itself is returned as the page key that
    // isViewFromObject and destroyItem rely on.
    ZoomableImageView imageView
        = new ZoomableImageView(
            context);
    // Position and listener are set before setImageURL, so if the bitmap is set during that call,
    // notifyScaleChanged already sees the right page and listener.
    imageView
        .setPosition(position);
    imageView.setListener(
        listener.get());
    imageView
        .setImageURL(items
            .get(position)
            .getUrl());

    // Add view to container
    container.addView(imageView,
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams
                .MATCH_PARENT,
            ViewGroup.LayoutParams
                .MATCH_PARENT));

    return imageView;
  }

  @Override
  public boolean isViewFromObject(
      View view,
      Object object) {
    return view == object;
  }
}
