/*
 * Shows the cached attachments in a swipeable pager with overlay buttons to go back and forward,
 * close, download the current item and leave zoom. The item list and start page are fixed when the
 * fragment is built. Page changes update `position`, the controls' top margin and which arrows
 * show. Scrolling hides the controls and they reappear when the pager is idle. Download first asks
 * for storage permission through `LifecycleTracker`, whose answer comes back in
 * `onRequestPermissionsResult`. Starting a zoom locks the pager and hides the controls until the
 * zoom button resets it.
 */
package im.crisp.client.internal.ui.fragment;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.data.content.AttachmentContent;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.ui.adapter.gallery.GalleryPagerAdapter;
import im.crisp.client.internal.ui.adapter.gallery.ZoomableImageView;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.GalleryViewPager;
import im.crisp.client.internal.utils.LifecycleTracker;
import im.crisp.client.internal.utils.RoundedDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryFragment extends Fragment
        implements ZoomableImageView.GalleryZoomListener, LifecycleTracker.PermissionCallback {
    /**
     * Lets `onRequestPermissionsResult` recognise the answer to this fragment's own storage
     * request.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x3000;

    /**
     * Taken from the cache once, at construction; its indexes are shared with `topMargins` and
     * `position`.
     */
    private final @NonNull List<AttachmentContent> items;
    /**
     * Index of the page on screen; kept current by `onPageSelected` and read by the navigation,
     * margin and download code.
     */
    private int position;

    private GalleryViewPager pager;
    private FrameLayout controls;
    private AppCompatImageButton previousButton;
    private AppCompatImageButton downloadButton;
    private AppCompatImageButton closeButton;
    private AppCompatImageButton nextButton;
    private AppCompatImageButton zoomButton;

    /**
     * One margin per item, all starting at 0, filled in by `onScaleChanged` and applied when that
     * page is current.
     */
    private final List<Integer> topMargins;
    /**
     * The image currently zoomed, or null when nothing is zoomed; whether it is null decides the
     * state applied by `updateZoomState`.
     */
    private ZoomableImageView adapter;

    /**
     * With no attachment given, the gallery opens on the first item.
     */
    public GalleryFragment() {
        this(null);
    }

    /**
     * Falls back to page 0 when the attachment is null or not in the cached list; for example,
     * with items [a, b, c], c opens at 2 and an unknown attachment opens at 0.
     */
    private GalleryFragment(@Nullable AttachmentContent attachmentContent) {
        this.items = CacheManager.getInstance().getAttachments();
        // `nCopies` gives an immutable list, so it is copied into an `ArrayList` to allow `set` in
        // `onScaleChanged`.
        this.topMargins = new ArrayList<>(Collections.nCopies(this.items.size(), 0));

        int position;
        if (attachmentContent != null) {
            position = this.items.indexOf(attachmentContent);
        } else {
            position = -1;
        }

        if (position != -1) {
            this.position = position;
        } else {
            this.position = 0;
        }
    }

    @NonNull
    public static GalleryFragment newInstance(@Nullable AttachmentContent attachmentContent) {
        return new GalleryFragment(attachmentContent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_fragment_gallery, container, false);

        pager = new GalleryViewPager(inflater.getContext());
        pager.setAdapter(new GalleryPagerAdapter(getContext(), items, this));
        // The page listener is only added later in `setupListeners`, so this first selection does
        // not run it; arrow visibility is set directly below instead.
        pager.setCurrentItem(position);

        FrameLayout placeholder = view.findViewById(R.id.gallery_pager_placeholder);
        placeholder.addView(
                        pager,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                );

        controls = view.findViewById(R.id.gallery_controls);
        previousButton = view.findViewById(R.id.gallery_previous);
        downloadButton = view.findViewById(R.id.gallery_download);
        closeButton = view.findViewById(R.id.gallery_close);
        nextButton = view.findViewById(R.id.gallery_next);
        zoomButton = view.findViewById(R.id.gallery_zoom);

        // The buttons must be found before these calls, since all three use them.
        styleButtons();
        updateNavigationVisibility();
        setupListeners();

        return view;
    }

    private void styleButtons() {
        int color = getResources().getColor(R.color.crisp_chat_imagegallery_button_normal_background);
        // A single drawable instance serves as the background of all five buttons.
        RoundedDrawable bg = new RoundedDrawable(color, (int) DisplayUtils.dpToPx(40));
        previousButton.setBackgroundDrawable(bg);
        downloadButton.setBackgroundDrawable(bg);
        closeButton.setBackgroundDrawable(bg);
        nextButton.setBackgroundDrawable(bg);
        zoomButton.setBackgroundDrawable(bg);
    }

    private void setupListeners() {
        // With one item or none there is nothing to swipe to, so no page listener is added and the
        // controls are never hidden by scrolling.
        if (items.size() > 1) {
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // `position` is stored first because both calls below read it.
                    GalleryFragment.this.position = position;

                    updateTopMargin();
                    updateNavigationVisibility();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    switch (state) {
                        case ViewPager.SCROLL_STATE_IDLE:
                            showControls();
                            break;
                        case ViewPager.SCROLL_STATE_DRAGGING:
                        case ViewPager.SCROLL_STATE_SETTLING:
                            hideControls();
                            break;
                    }
                }
            });
        }

        previousButton.setOnClickListener(this::goToPrevious);
        nextButton.setOnClickListener(this::goToNext);

        closeButton.setOnClickListener(GalleryFragment::closeGallery);
        downloadButton.setOnClickListener(this::requestDownloadPermission);
        zoomButton.setOnClickListener(this::dismissZoom);
    }

    /**
     * With 3 items, page 0 shows only next, page 1 shows both and page 2 shows only previous; with
     * one item, page 0 hides both.
     */
    private void updateNavigationVisibility() {
        if (position == 0) { // If at the start
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(items.size() <= 1 ? View.GONE : View.VISIBLE);
        } else if (position == items.size() -1) { // If at the end
            nextButton.setVisibility(View.GONE);
            previousButton.setVisibility(items.size() <= 1 ? View.GONE : View.VISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes the existing layout params in place, using the margin stored for the current page.
     */
    private void updateTopMargin() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) controls.getLayoutParams();
        layoutParams.topMargin = topMargins.get(position);
    }

    private void showControls() {
        if (controls.getVisibility() != View.VISIBLE) {
            controls.setVisibility(View.VISIBLE);
        }
    }

    private void hideControls() {
        if (controls.getVisibility() != View.GONE) {
            controls.setVisibility(View.GONE);
        }
    }

    /**
     * Has no bounds check of its own; it relies on the previous button being hidden on the first
     * page.
     */
    private void goToPrevious(View view) {
        pager.setCurrentItem(position - 1, true);
    }

    /**
     * Likewise relies on the next button being hidden on the last page.
     */
    private void goToNext(View view) {
        pager.setCurrentItem(position + 1, true);
    }

    /**
     * Closing is announced over the `EventBus` rather than handled by this fragment.
     */
    private static void closeGallery(View view) {
        EventBus.getInstance().dispatchClosed();
    }

    /**
     * Passes `this` as the callback, so the result arrives in `onRequestPermissionsResult` along
     * with the title and rationale strings shown to the user.
     */
    private void requestDownloadPermission(View view) {
        LifecycleTracker
                .getInstance()
                .requestPermission(
                        getActivity(),
                        PERMISSION_REQUEST_CODE,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        getResources().getString(R.string.crisp_permission_writeexternalstorage_title),
                        getResources().getString(R.string.crisp_permission_writeexternalstorage_why),
                        this
                );
    }

    /**
     * Queues the current page's attachment with the system `DownloadManager`, using the app
     * context, into the public Downloads folder, with a notification shown during the download and
     * after it completes.
     */
    private void downloadFile() {
        DownloadManager downloadManager = (DownloadManager) Crisp.getAppContext()
                .getSystemService(Context.DOWNLOAD_SERVICE);

        AttachmentContent attachmentContent = items.get(position);
        Uri uri = Uri.parse(attachmentContent.getUrl().toString());
        String filename = attachmentContent.getName();

        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(filename)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, toFileName(filename));
        downloadManager.enqueue(request);
    }

    /**
     * Turns a display name into a single path segment: "a/b\c.png" becomes "a_b_c.png", "."
     * becomes "_" and ".." becomes "__"; null stays null.
     */
    @Nullable
    private static String toFileName(@Nullable String name) {
        if (name == null) {
            return null;
        }
        String fileName = name.replace('/', '_').replace('\\', '_');
        if (fileName.equals(".") || fileName.equals("..")) {
            fileName = fileName.replace('.', '_');
        }
        return fileName;
    }

    /**
     * The zoom button is only visible while `adapter` is set (see `updateZoomState`), which is how
     * this method is reached.
     */
    private void dismissZoom(View view) {
        adapter.resetZoom();
        adapter = null;
        updateZoomState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permission, int grantResult) {
        if (
                requestCode == PERMISSION_REQUEST_CODE
                        && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                downloadFile();
            } else {
                Toast.makeText(
                        getActivity(),
                        getResources().getText(R.string.crisp_permission_writeexternalstorage_failed),
                        Toast.LENGTH_LONG
                ).show();
            }
        }
    }

    @Override
    public void onScaleChanged(int position, int topMarginRes) {
        topMargins.set(position, topMarginRes);
        if (position == this.position) {
            updateTopMargin();
            showControls();
        }
    }

    @Override
    public void onZoomStart(ZoomableImageView image) {
        adapter = image;
        updateZoomState();
    }

    /**
     * Locks or unlocks swiping, hides or shows the controls and toggles the zoom button together,
     * so these three never disagree.
     */
    private void updateZoomState() {
        if (adapter != null) {
            pager.setEnabled(false);
            hideControls();
            zoomButton.setVisibility(View.VISIBLE);
        } else {
            pager.setEnabled(true);
            showControls();
            zoomButton.setVisibility(View.GONE);
        }
    }
}
