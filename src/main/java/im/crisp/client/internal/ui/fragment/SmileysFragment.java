/*
 * Shows the smiley list in an eight-column grid, with a decoration that spaces the cells evenly.
 * The layout manager and adapter are built on attach from Smiley.getList(), and onCreateView wires
 * them and the spacing into the RecyclerView. While started, the fragment listens on the shared
 * EventBus and, on a settings event, runs setupSmileys again on the main thread.
 */
package im.crisp.client.internal.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.WidgetSettings;
import im.crisp.client.internal.data.content.AttachmentContent;
import im.crisp.client.internal.data.content.LinkContent;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.network.events.inbound.BucketUploadGeneratedEvent;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSearchedEvent;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSuggestedEvent;
import im.crisp.client.internal.network.events.inbound.MediaAnimationListedEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.ui.adapter.smileys.SmileyAdapter;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.Smiley;

import java.util.List;

/**
 * A {@link Fragment} that displays every available {@link Smiley}.
 */
public final class SmileysFragment extends Fragment {

    private static final String TAG = SmileysFragment.class.getSimpleName();

    /**
     * Grid width. The GridLayoutManager's span count is built from it, and the decoration divides
     * layout positions by it to find the row, so both stay in step.
     */
    private static final int COLUMNS = 8;
    /**
     * Gap between cells in dp, converted to pixels in onCreateView.
     */
    private static final int SPACING_DP = 10;

    /**
     * Spacing is split across both sides of each cell and added above every row except the first.
     */
    public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private final int spacing;

        public GridSpacingDecoration(final int pSpacing) {
            spacing = pSpacing;
        }

        @Override
        public void getItemOffsets(final Rect pOutRect, final View pView, final RecyclerView pParent, final RecyclerView.State pState) {
            // Half the spacing on each side gives neighbours a full gap between them. Integer
            // division drops a remainder: for 25px each side gets 12 and the gap is 24.
            pOutRect.right = spacing / 2;
            pOutRect.bottom = 0;
            pOutRect.left = spacing / 2;

            // Layout position divided by the column count gives the row. Positions 0 to 7 are row
            // 0 with no top offset; position 8 starts row 1 and gets the full spacing above it.
            final int pRowPosition = pParent.getChildLayoutPosition(pView) / COLUMNS;
            if (pRowPosition == 0) {
                // First row
                pOutRect.top = 0;
            } else {
                // Not first row
                pOutRect.top = spacing;
            }
        }
    }

    /**
     * Listener of network events.
     */
    private final EventBus.Listener networkListener = new EventBus.Listener() {
        @Override
        public void onReset() {
            // Unused here
        }

        @Override
        public void onConversationSent(final Message pSentMessage) {
            // Unused here
        }

        @Override
        public void onContentAdded(final LinkContent pContent) {
            // Unused here
        }

        @Override
        public void onAttachmentAdded(final AttachmentContent pContent) {
            // Unused here
        }

        @Override
        public void onSettings(final SettingsEvent pSettings) {
            // Dropped once detached; otherwise setupSmileys runs on the main thread, where views
            // may be changed.
            final Activity pActivity = getActivity();
            if (pActivity == null) {
                return;
            }
            pActivity.runOnUiThread(() -> refreshSmileys());
        }

        @Override
        public void onIdentityOption(final WidgetSettings.IdentityOption pIdentityOption) {
            // Unused here
        }

        @Override
        public void onBucketUploadGenerated(final BucketUploadGeneratedEvent pEvent) {
            // Unused here
        }

        @Override
        public void onSmiley(final Smiley pSmiley) {
            // Unused here
        }

        @Override
        public void onArticleSearched(final HelpdeskArticleSearchedEvent pEvent) {
            // Unused here
        }

        @Override
        public void onArticleSuggested(final HelpdeskArticleSuggestedEvent pEvent) {
            // Unused here
        }

        @Override
        public void onAnimationListed(final MediaAnimationListedEvent pEvent) {
            // Unused here
        }

        @Override
        public void onConversationReceived(final Message pMessage) {
            // Unused here
        }

        @Override
        public void onConversationRemoved(final Message pMessage) {
            // Unused here
        }

        @Override
        public void onConversationUpdated(final Message pMessage) {
            // Unused here
        }

        @Override
        public void onMessagesAcknowledged(final List<Long> pFingerprints) {
            // Unused here
        }

        @Override
        public void onConversationAdded(final Message pMessage) {
            // Unused here
        }

        @Override
        public void onConversationRead(final Message pMessage) {
            // Unused here
        }

        @Override
        public void onTypingState(final boolean pOnline) {
            // Unused here
        }

        @Override
        public void onRefresh() {
            // Unused here
        }

        @Override
        public void onSessionJoined(final SessionJoinedEvent pEvent) {
            // Unused here
        }

        @Override
        public void onError(final Throwable pError) {
            // Unused here
        }

        @Override
        public void onClosed() {
            // Unused here
        }

        @Override
        public void onDisconnected() {
            // Unused here
        }

        private void refreshSmileys() {
            setupSmileys();
        }
    };

    private GridLayoutManager layoutManager;
    private SmileyAdapter smileysAdapter;

    @Override
    public void onAttach(final Context pContext) {
        super.onAttach(pContext);

        // Both objects are made once per attach and reused by every view created afterwards.
        layoutManager = new GridLayoutManager(pContext, COLUMNS);
        smileysAdapter = new SmileyAdapter(Smiley.getList());
    }

    @Override
    public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {
        final View pView = pInflater.inflate(R.layout.crisp_fragment_smileys, pContainer, false);

        // dpToPx's result is truncated to whole pixels before being used as spacing.
        final int pSpacingPx = (int) DisplayUtils.dpToPx(SPACING_DP);
        final GridSpacingDecoration pItemDecoration = new GridSpacingDecoration(pSpacingPx);

        final RecyclerView gifPreviewRecyclerView = pView.findViewById(R.id.recycler_smileys);
        gifPreviewRecyclerView.setLayoutManager(layoutManager);
        gifPreviewRecyclerView.addItemDecoration(pItemDecoration);
        gifPreviewRecyclerView.setAdapter(smileysAdapter);

        setupSmileys();

        return pView;
    }

    @Override
    public void onStart() {
        super.onStart();
        final EventBus pEventManager = EventBus.getInstance();
        // Registered only between onStart and onStop, so settings events that arrive while stopped
        // are missed.
        pEventManager.addListener(networkListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        final EventBus pEventManager = EventBus.getInstance();
        pEventManager.removeListener(networkListener);
    }

    private void setupSmileys() {
    }
}
