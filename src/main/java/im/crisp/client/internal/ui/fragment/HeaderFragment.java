/*
 * Draws the chat header from cached settings, session and operator. The background is the theme
 * color, or a gradient with a tiled pattern when settings name a usable tile. Then it shows one of
 * two layouts: an "opened" layout with theme text, status and operator avatars when no operator is
 * set, or an "ongoing" layout with the operator's name, avatar, status and channels.
 * `updateHeader` does all of this; it runs once when the view is created and again on the UI
 * thread after session-joined, settings and conversation-read events while the fragment is
 * started. The close button finishes the host activity.
 */
package im.crisp.client.internal.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.cache.ImageCache;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Person;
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
import im.crisp.client.internal.ui.adapter.header.ChannelAdapter;
import im.crisp.client.internal.ui.adapter.header.OperatorAdapter;
import im.crisp.client.internal.utils.DateFormatter;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.Smiley;
import im.crisp.client.internal.utils.TileDrawable;
import im.crisp.client.internal.utils.ThemeUtils;

import java.util.List;

public final class HeaderFragment extends Fragment {
    /**
     * Carries the repeating tile pattern drawn over the header's gradient.
     */
    private FrameLayout tileContainer;

    // Opened chatbox
    private LinearLayout openedHeader;
    /**
     * Shown when there is a session but no operator.
     */
    private AppCompatTextView openedText;
    private AppCompatTextView openedStatus;
    private RecyclerView operatorAvatars;

    // Ongoing chat
    private LinearLayout ongoingHeader;
    /**
     * Shown when the cache has an operator.
     */
    private AppCompatImageView ongoingAvatar;

    private AppCompatTextView ongoingFrom;
    private AppCompatTextView ongoingStatus;
    private RecyclerView channelsRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_fragment_header, container, false);

        tileContainer = view.findViewById(R.id.tile_chat_header);

        openedHeader = view.findViewById(R.id.chat_header_opened);
        openedText = view.findViewById(R.id.text_chat_header_opened_text);
        openedStatus = view.findViewById(R.id.text_chat_header_opened_status);
        operatorAvatars = view.findViewById(R.id.recycler_chat_header_operator_avatar);

        ongoingHeader = view.findViewById(R.id.chat_header_ongoing);
        ongoingAvatar = view.findViewById(R.id.image_chat_header_ongoing_operator_avatar);
        ongoingFrom = view.findViewById(R.id.text_chat_header_ongoing_from);
        ongoingStatus = view.findViewById(R.id.text_chat_header_ongoing_status);
        channelsRecycler = view.findViewById(R.id.recycler_chat_header_channels);

        // The view is passed in directly because `getView()` is still null until `onCreateView`
        // returns; all the fields above must be bound first, since `updateHeader` writes into
        // them.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            updateHeader(activity, view);
        }

        bindCloseButton(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Refreshes happen only while started; events that arrive while stopped do not update the
        // header.
        EventBus.getInstance().addListener(chatListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getInstance().removeListener(chatListener);
    }

    private final EventBus.Listener chatListener = new EventBus.Listener() {
        // Each refresh passes a null view, so `updateHeader` falls back to `getView()`.
        private void refreshOnJoin(Activity activity) {
            updateHeader(activity, null);
        }

        private void refreshOnSettings(Activity activity) {
            updateHeader(activity, null);
        }

        private void refreshOnRead(Activity activity) {
            updateHeader(activity, null);
        }

        @Override
        public void onSessionJoined(SessionJoinedEvent event) {
           // The activity is read once and captured, so the posted task uses the same instance; if
           // it is null the event is ignored.
           final Activity activity = getActivity();
           if (activity != null) {
               activity.runOnUiThread(() -> refreshOnJoin(activity));
           }
        }

        @Override
        public void onSettings(SettingsEvent event) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> refreshOnSettings(activity));
            }
        }

        @Override
        public void onConversationRead(Message message) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> refreshOnRead(activity));
            }
        }

        @Override
        public void onReset() {

        }

        @Override
        public void onClosed() {

        }

        @Override
        public void onConversationReceived(Message message) {

        }

        @Override
        public void onConversationRemoved(Message message) {}

        @Override
        public void onConversationSent(Message message) {

        }

        @Override
        public void onConversationUpdated(Message message) {

        }

        @Override
        public void onConversationAdded(Message message) {

        }

        @Override
        public void onError(Throwable throwable) {

        }

        @Override
        public void onMessagesAcknowledged(List<Long> list) {

        }

        @Override
        public void onDisconnected() {

        }

        @Override
        public void onTypingState(boolean composing) {

        }

        @Override
        public void onAttachmentAdded(AttachmentContent attachmentContent) {}

        @Override
        public void onContentAdded(LinkContent linkContent) {

        }

        @Override
        public void onRefresh() {

        }

        @Override
        public void onSmiley(Smiley smiley) {

        }

        @Override
        public void onBucketUploadGenerated(BucketUploadGeneratedEvent event) {

        }

        @Override
        public void onAnimationListed(MediaAnimationListedEvent event) {

        }

        @Override
        public void onIdentityOption(WidgetSettings.IdentityOption identityOption) {

        }

        @Override
        public void onArticleSuggested(HelpdeskArticleSuggestedEvent event) {

        }

        @Override
        public void onArticleSearched(HelpdeskArticleSearchedEvent event) {

        }
    };

    private void bindCloseButton(View view) {
        view.findViewById(R.id.button_chat_header_close)
                .setOnClickListener(this::onCloseClicked);
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    private void onCloseClicked(View view) {
        final Activity activity = getActivity();
        if (activity != null) activity.finish();
    }

    /**
     * Needs cached settings to do anything; without a session it only sets the background. After
     * that, whether an operator is set picks the layout.
     */
    private void updateHeader(Activity activity, @Nullable View headerView) {
        CacheManager cacheManager = CacheManager.getInstance();
        SettingsEvent events = cacheManager.getSettings();
        SessionJoinedEvent sessionJoined = cacheManager.getSession();
        Person operator = cacheManager.getOperator();

        if (events == null) {
            return;
        }

        // Refreshes from events have no view passed in; if the view is gone by then, nothing is
        // drawn.
        if (headerView == null) {
            headerView = getView();
            if (headerView == null) return;
        }

        // Background color
        final ThemeUtils.ThemeColor themeColor = ThemeUtils.ThemeColor.getThemeColor();
        final int regularColor = themeColor.getRegular();
        final int darkerColor = themeColor.getShade900();

        // Tile
        final String tile = events.settings.tile;
        // Maps the tile name to a drawable name: "some-tile" is looked up as
        // "crisp_tile_some_tile"; a null tile gives 0, and 0 means no drawable.
        final int tileResource = tile != null
                ? DisplayUtils.getDrawableId(
                        new StringBuilder("crisp_tile_")
                                .append(tile.replace('-', '_'))
                                .toString()
        ) : 0;

        // Set header colors based on the tile
        if (!"default".equals(tile) && tileResource != 0) {
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    new int[]{ regularColor, darkerColor }
            );
            headerView.setBackground(gradient);

            Drawable tileDrawable = ContextCompat.getDrawable(activity, tileResource);
            tileContainer.setBackground(new TileDrawable(tileDrawable, Shader.TileMode.REPEAT));
        } else {
            headerView.setBackgroundColor(regularColor);
        }

        // Without a session, the visibility of both layouts is left as it is.
        if (sessionJoined == null) {
            return;
        }

        if (operator != null) { // Chat in-progress
            // Make views visible
            ongoingAvatar.setVisibility(View.VISIBLE);
            ongoingHeader.setVisibility(View.VISIBLE);

            // Make chat box status visible
            openedHeader.setVisibility(View.GONE);

            String operatorName = operator.getFirstName();
            ongoingFrom.setText(operatorName);

            // Passing true for an ongoing chat means the status is always the plain online or away
            // text, whatever the metrics setting.
            String status = this.buildStatusText(activity, sessionJoined, true, events.settings.activityMetrics);
            ongoingStatus.setText(status);

            // The avatar is requested at 42 dp converted to pixels.
            ImageCache.getInstanceDefault().displayOperatorAvatar(
                            ongoingAvatar,
                            (int) DisplayUtils.dpToPx(42),
                            operator
                    );

            // Display channels list
            ChannelAdapter channelAdapter = new ChannelAdapter(
                            activity,
                            events.channels.getChannels()
                    );
            channelsRecycler.setAdapter(channelAdapter);
        } else { // Chat opened
            // Make chat box status visible
            openedHeader.setVisibility(View.VISIBLE);

            // Make other views gone
            ongoingAvatar.setVisibility(View.GONE);
            ongoingHeader.setVisibility(View.GONE);

            // Push top header
            int headerTextId = DisplayUtils.getStringId(
                    "crisp_theme_text_" + events.settings.textTheme + "_chat"
            );
            headerTextId = headerTextId != 0 ? headerTextId : R.string.crisp_theme_text_default_chat;
            openedText.setText(headerTextId);

            String status = this.buildStatusText(activity, sessionJoined, false, events.settings.activityMetrics);
            openedStatus.setText(status);

            // Push operator avatar
            OperatorAdapter operatorAdapter = new OperatorAdapter(events.operators);
            operatorAvatars.setAdapter(operatorAdapter);
        }
    }

    /**
     * Picks one of three texts. In an opened chat with metrics on, it shows the last-response text
     * when users are available and the last-available text otherwise. In every other case it shows
     * plain online or away text. For example, an opened chat with metrics on and nobody available
     * gets the last-available text.
     */
    private String buildStatusText(
            @NonNull Context context,
            @NonNull SessionJoinedEvent sessionJoined,
            boolean ongoingChat,
            boolean metrics
    ) {
        final boolean online = sessionJoined.isUsersAvailable();
        final Resources resources = context.getResources();

        // Status text
        String status = null;
        if (!ongoingChat && metrics) {
            // Chat opened and metrics activated
            if (online) { // There are online users
                // Display last response date
                String lastResponseDate = DateFormatter.format(
                        context,
                        sessionJoined.getResponseMetrics().getLastResponseDate()
                );
                status = resources.getString(
                        R.string.crisp_chat_chat_header_ongoing_status_metrics,
                        lastResponseDate
                );
            } else { // All users are offline
                String lastAvailableDate = DateFormatter.format(
                        context,
                        sessionJoined.getLastAvailable()
                );
                status = resources.getString(
                        R.string.crisp_chat_chat_header_ongoing_status_last,
                        lastAvailableDate
                );
            }
        } else { // Normal status display (online, away)
            // Display current operator status
            @StringRes int statusRes = online
                    ? R.string.crisp_chat_chat_header_ongoing_status_online
                    : R.string.crisp_chat_chat_header_ongoing_status_away;
            status = resources.getString(statusRes);
        }
        return status;
    }
}
