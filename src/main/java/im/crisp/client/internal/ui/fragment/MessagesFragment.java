/*
 * Shows the chat's messages in a RecyclerView whose adapter is filled, on attach, with the cached
 * messages ordered by date. While the fragment is started, a listener on the shared EventBus turns
 * network events into adapter calls, each posted to the main thread. Received and added messages
 * are inserted and the list is scrolled to the end; sent, removed, updated, read and acknowledged
 * events go to matching adapter methods. Added messages are also acknowledged back through the
 * bus, and an identity option is handed to the adapter and scrolled into view.
 */
package im.crisp.client.internal.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.cache.CacheManager;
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
import im.crisp.client.internal.ui.adapter.messages.MessageAdapter;
import im.crisp.client.internal.utils.Smiley;

import java.util.List;

/**
 * A {@link Fragment} that displays every {@link Message} present in the Chat Box.
 */
public final class MessagesFragment extends Fragment {

    private RecyclerView messagesView;
    /**
     * Created in onAttach, before onCreateView needs it, and shared with the listener's helper
     * methods below.
     */
    private MessageAdapter messagesAdapter;

    @Override
    public void onAttach(final Context pContext) {
        super.onAttach(pContext);

        final CacheManager pCacheManager = CacheManager.getInstance();
        // The adapter starts from the cache's messages by date; later changes reach it only
        // through the event listener.
        messagesAdapter = new MessageAdapter(pContext, pCacheManager.getMessagesByDate());
    }

    @Override
    public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {
        final View pView = pInflater.inflate(R.layout.crisp_fragment_messages, pContainer, false);

        messagesView = pView.findViewById(R.id.fragment_messages);
        messagesView.setAdapter(messagesAdapter);

        // Opens on the newest message, which is the last adapter position.
        scrollToLatestMessage();

        return pView;
    }

    @Override
    public void onStart() {
        super.onStart();
        final EventBus pEventManager = EventBus.getInstance();
        // Registered after onCreateView has set messagesView and removed in onStop, so events are
        // only received while the view exists.
        pEventManager.addListener(networkListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        final EventBus pEventManager = EventBus.getInstance();
        pEventManager.removeListener(networkListener);
    }

    private void scrollToLatestMessage() {
        // The last index is itemCount - 1; with an empty adapter this passes -1.
        messagesView.scrollToPosition(messagesAdapter.getItemCount() - 1);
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
            // Each handler drops the event if the fragment is detached, then moves the adapter
            // work to the main thread, since RecyclerView and its adapter may only be changed
            // there.
            final Activity pActivity = getActivity();
            if (pActivity == null) {
                return;
            }
            // A sent message is handed to the adapter's onMessageFailed through replaceMessage.
            pActivity.runOnUiThread(() -> replaceMessage(pSentMessage));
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
            // Unused here
        }

        @Override
        public void onIdentityOption(final WidgetSettings.IdentityOption pIdentityOption) {
            final Activity pActivity = getActivity();
            if (pActivity == null) {
                return;
            }
            pActivity.runOnUiThread(() -> addEventAndScroll(pIdentityOption));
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
            final Activity pActivity = getActivity();
            if (pActivity == null) {
                return;
            }
            // Received messages are inserted and scrolled to but, unlike onConversationAdded, are
            // not acknowledged.
            pActivity.runOnUiThread(() -> addMessage(pMessage));
        }

        @Override
        public void onConversationRemoved(final Message pMessage) {
            final Activity pActivity = getActivity();
            if (pActivity == null) {
                return;
            }
            // Removed, updated and read messages go to the adapter's onMessageDeleted,
            // onMessageUpdated and onMessageRead respectively.
            pActivity.runOnUiThread(() -> deleteMessage(pMessage));
        }

        @Override
        public void onConversationUpdated(final Message pMessage) {
            final Activity pActivity = getActivity();
            if (pActivity == null) {
                return;
            }
            pActivity.runOnUiThread(() -> updateMessage(pMessage));
        }

        @Override
        public void onMessagesAcknowledged(final List<Long> pFingerprints) {
            final Activity pActivity = getActivity();
            if (pActivity == null) {
                return;
            }
            // Acknowledged fingerprints are passed to the adapter's onMessagesRemoved.
            pActivity.runOnUiThread(() -> refreshMessages(pFingerprints));
        }

        @Override
        public void onConversationAdded(final Message pMessage) {
            final Activity pActivity = getActivity();
            if (pActivity == null) {
                return;
            }
            pActivity.runOnUiThread(() -> addMessageAndAcknowledge(pMessage));
        }

        @Override
        public void onConversationRead(final Message pMessage) {
            final Activity pActivity = getActivity();
            if (pActivity == null) {
                return;
            }
            pActivity.runOnUiThread(() -> updateMessageState(pMessage));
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

        private void replaceMessage(final Message pMessage) {
            messagesAdapter.onMessageFailed(pMessage);
        }

        private void deleteMessage(final Message pMessage) {
            messagesAdapter.onMessageDeleted(pMessage);
        }

        private void updateMessage(final Message pMessage) {
            messagesAdapter.onMessageUpdated(pMessage);
        }

        private void updateMessageState(final Message pMessage) {
            messagesAdapter.onMessageRead(pMessage);
        }

        private void refreshMessages(final List<Long> pFingerprints) {
            messagesAdapter.onMessagesRemoved(pFingerprints);
        }

        private void addEventAndScroll(final WidgetSettings.IdentityOption pIdentityOption) {
            // -1 means the adapter has no identity item; the option is then dropped and nothing
            // scrolls.
            final int pIdentityPosition = messagesAdapter.getIdentityPosition();

            if (pIdentityPosition == -1) {
                return;
            }

            // The option is given to the adapter before the list scrolls to the identity item's
            // position.
            messagesAdapter.setCallback(pIdentityOption);
            messagesView.scrollToPosition(pIdentityPosition);
        }

        private void addMessage(final Message pMessage) {
            messagesAdapter.onMessageInserted(pMessage);
            // The scroll comes after the insert so the new item is counted by getItemCount.
            scrollToLatestMessage();
        }

        private void addMessageAndAcknowledge(final Message pMessage) {
            messagesAdapter.onMessageInserted(pMessage);
            scrollToLatestMessage();

            final EventBus pEventBus = EventBus.getInstance();
            // The acknowledgement is sent only after the message is in the list and scrolled to.
            pEventBus.acknowledgeMessage(pMessage);
        }
    };
}
