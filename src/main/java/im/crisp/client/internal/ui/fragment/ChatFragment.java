/*
 * Hosts the chat screen. On first creation it inflates the layout, adds the header, messages,
 * media selection and compose child fragments, and shows a loading dialog until a session is
 * joined. While the fragment is started, one listener on the EventBus and one on the RestClient
 * receive socket and REST events. Each posts its UI changes through runOnUiThread: the offline,
 * dead-status and identity alert banners, the media panel's visibility, the gallery back-stack
 * entry, and the one shared dialog slot. Dialogs share a single tag, so each new one removes the
 * previous dialog first.
 */
package im.crisp.client.internal.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.crisp.client.R;
import im.crisp.client.internal.cache.CacheManager;
import errors.SocketException;
import im.crisp.client.internal.data.Channels;
import im.crisp.client.internal.data.HealthStatus;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.WidgetSettings;
import im.crisp.client.internal.data.content.AttachmentContent;
import im.crisp.client.internal.data.content.LinkContent;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.network.NetworkConnection;
import im.crisp.client.internal.network.events.inbound.BucketUploadGeneratedEvent;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSearchedEvent;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSuggestedEvent;
import im.crisp.client.internal.network.events.inbound.MediaAnimationListedEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.rest.RestClient;
import im.crisp.client.internal.ui.fragment.dialog.ConfirmDialogFragment;
import im.crisp.client.internal.ui.fragment.dialog.HelpdeskDialogFragment;
import im.crisp.client.internal.ui.fragment.dialog.InfoDialogFragment;
import im.crisp.client.internal.ui.fragment.dialog.LoadingDialogFragment;
import im.crisp.client.internal.utils.Smiley;
import im.crisp.client.internal.utils.StringUtils;
import im.crisp.client.internal.utils.ThemeUtils;

import java.util.EnumSet;
import java.util.List;

public final class ChatFragment extends Fragment {

    /**
     * 1000 ms × 60 × 3 = 180000 ms. A DEAD health status must have lasted longer than this before
     * the dead banner is shown.
     */
    private static final int DEAD_TIMEOUT_MS = 1000 * 60 * 3;  // 3 min
    /**
     * Bundle key holding whether the media selection panel was open; onCreateView reads it back on
     * restore.
     */
    private static final String MEDIA_SELECTION_SHOWN_KEY = "mediaSelectionShown";
    /**
     * The loading, confirm and helpdesk dialogs all use this tag, so removeDialog and
     * dismissSessionDialog can find whichever one is current.
     */
    private static final String DIALOG_TAG = "im.crisp.client.dialog";
    /**
     * Back stack name for gallery transactions. Popping it inclusively removes the gallery entry
     * together with anything added after it.
     */
    private static final String GALLERY_TAG = "Gallery";

    /**
     * Holds the no-action-bar style id seen on the first applyTheme call; 0 means it has not been
     * recorded yet. A later different value triggers activity recreation.
     */
    private int themeKey = 0;

    // Base components
    private FrameLayout mediaSelectionContainer;
    private LinearLayout bannerOffline;
    private View separatorBannerOffline;
    private LinearLayout bannerDead;
    private View separatorBannerDead;
    private AppCompatTextView alertText;
    private FloatingActionButton debugButton;

    /**
     * The transaction is committed even when no dialog is found. Both this commit and the dialog's
     * show commit on the same manager, so the removal runs before the new dialog is added.
     */
    private static void removeDialog(FragmentManager fragmentManager) {
        // Queues and commits the removal of a previous dialog
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment dialog = fragmentManager.findFragmentByTag(DIALOG_TAG);
        if (dialog != null) {
            transaction.remove(dialog);
        }
        transaction.commit();
    }

    /**
     * Static entry points that forward to the matching private instance method. The listeners
     * below call them with ChatFragment.this.
     */
    public static void updateAlertBannerFor(ChatFragment fragment) {
        fragment.updateAlertBanner();
    }

    public static void popGallery(ChatFragment fragment) {
        fragment.popGalleryBackStack();
    }

    public static void toggleMediaSelectionFor(ChatFragment fragment) {
        fragment.toggleMediaSelection();
    }

    public static void applyThemeFor(ChatFragment fragment) {
        fragment.applyTheme();
    }

    public static void showDeadBannerFor(ChatFragment fragment, final Context context, final Channels.Channel statusChannel) {
        fragment.showDeadBanner(context, statusChannel);
    }

    public static void hideMediaSelectionFor(ChatFragment fragment) {
        fragment.hideMediaSelection();
    }

    public static void showGalleryFor(ChatFragment fragment, AttachmentContent attachmentContent) {
        fragment.showGallery(attachmentContent);
    }

    public static void showRetryDialogFor(ChatFragment fragment) {
        fragment.showRetryDialog();
    }

    public static void showConfirmDialogFor(ChatFragment fragment, final Runnable exitRunnable) {
        fragment.showConfirmDialog(exitRunnable);
    }

    public static void setOfflineBannerVisibleFor(ChatFragment fragment, boolean visible) {
        fragment.setOfflineBannerVisible(visible);
    }

    public static void dismissSessionDialogFor(ChatFragment fragment) {
        fragment.dismissSessionDialog();
    }

    /**
     * Identity clicks only publish the chosen option on the EventBus; this fragment's own
     * onIdentityOption handler does nothing with it.
     */
    private static void onPhoneClick(View view) {
        EventBus.getInstance().dispatchIdentityOption(WidgetSettings.IdentityOption.PHONE);
    }

    private static void onEmailClick(View view) {
        EventBus.getInstance().dispatchIdentityOption(WidgetSettings.IdentityOption.EMAIL);
    }

    /**
     * Opens the status channel with the context captured when the dead banner was shown.
     */
    private static void onDeadBannerClick(Channels.Channel statusChannel, Context context, View v) {
        statusChannel.open(context);
    }

    /**
     * Tapping the invalid-email alert asks the EventBus to restore the session.
     */
    private static void retryConnection(View view) {
        EventBus.getInstance().restoreSession();
    }

    /**
     * Reachable only through the debug button, which onCreateView hides. The dialog is shown
     * without a tag, so it neither replaces nor is replaced by dialogs under DIALOG_TAG.
     */
    private void showInfoDialog(View fab) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            DialogFragment infoDialog = InfoDialogFragment.newInstance();
            infoDialog.show(fragmentManager, null);
        }
    }

    /**
     * Socket event listener. It keeps the latest SettingsEvent, and each handler that touches
     * views first checks that an activity is attached, then posts its work to the UI thread.
     * Handlers with empty bodies ignore their events.
     */
    private final EventBus.Listener socketListener = new EventBus.Listener() {

        // Latest settings from onSettings. onSessionJoined and displayDeadBanner read it, so they
        // depend on onSettings having run before them.
        private SettingsEvent settingsEvent;

        // A reset hides the offline banner only if RestClient also reports connected; otherwise
        // the banner stays up.
        @Override
        public void onReset() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> this.hideOfflineBannerIfReady());
            }
        }

        @Override
        public void onRefresh() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> this.showOfflineBanner());
            }
        }

        // On close, any open gallery is popped off the back stack.
        @Override
        public void onClosed() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> this.closeGallery());
            }
        }

        @Override
        public void onMessagesAcknowledged(List<Long> list) {

        }

        @Override
        public void onConversationRead(Message message) {

        }

        @Override
        public void onConversationUpdated(Message message) {

        }

        @Override
        public void onConversationRemoved(Message message) {

        }

        @Override
        public void onConversationSent(Message message) {

        }

        @Override
        public void onConversationReceived(Message message) {

        }

        // Only a message whose fingerprint equals -10002 refreshes the alert banner; every other
        // added message is ignored here.
        @Override
        public void onConversationAdded(Message message) {
            if (message.getFingerprint() == -10002L) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> this.refreshAlertAfterMessage());
                }
            }
        }

        // The event is stored before the theme refresh is posted, so later session handling sees
        // these settings.
        @Override
        public void onSettings(SettingsEvent event) {
            settingsEvent = event;
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> this.refreshTheme());
            }
        }

        @Override
        public void onAnimationListed(MediaAnimationListedEvent event) {

        }

        @Override
        public void onArticleSearched(HelpdeskArticleSearchedEvent event) {

        }

        @Override
        public void onArticleSuggested(HelpdeskArticleSuggestedEvent event) {

        }

        @Override
        public void onBucketUploadGenerated(BucketUploadGeneratedEvent event) {

        }

        // First reveals the view and dismisses the loading dialog. It then decides separately
        // whether to show the dead banner and whether to refresh the identity alert.
        @Override
        public void onSessionJoined(SessionJoinedEvent event) {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> this.revealChat());

                HealthStatus status = event.getStatus();

                // The settings flag must be set and health must be DEAD. For example, DEAD since
                // 200000 ms ago gives 200000 > 180000, so the banner shows; at 100000 ms it does
                // not.
                if (settingsEvent.settings.statusHealthDead && status != null && status.getHealth() == HealthStatus.Health.DEAD) {
                    long currentTime = System.currentTimeMillis();
                    long difference = currentTime - status.getSince().getTime();

                    if (difference > DEAD_TIMEOUT_MS) {
                        activity.runOnUiThread(() -> this.displayDeadBanner(activity));
                    }
                }

                // updateAlertBanner reads the session and settings from CacheManager, not from
                // this event.
                if (CacheManager.getInstance().shouldShowAlert()) {
                    activity.runOnUiThread(() -> this.refreshAlertAfterSession());
                }
            }
        }

        @Override
        public void onIdentityOption(WidgetSettings.IdentityOption identity) {

        }

        // Picking a smiley closes the media selection panel.
        @Override
        public void onSmiley(Smiley incomingSmiley) {
            Activity activity = getActivity();
            if (activity != null) {
                ChatFragment fragment = ChatFragment.this;
                activity.runOnUiThread(() -> hideMediaSelectionOnSmiley(fragment));
            }
        }

        // The toggle value is not read; every typing-state event flips the panel's visibility.
        @Override
        public void onTypingState(boolean toggle) {
            Activity activity = getActivity();
            if (activity != null) {
                ChatFragment fragment = ChatFragment.this;
                activity.runOnUiThread(() -> toggleMediaSelectionOf(fragment));
            }
        }

        // A new attachment opens a gallery fragment for it.
        @Override
        public void onAttachmentAdded(AttachmentContent content) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> openGallery(content));
            }
        }

        @Override
        public void onContentAdded(LinkContent content) {
            Activity activity = getActivity();
            if (activity != null) {
                ChatFragment fragment = ChatFragment.this;
                activity.runOnUiThread(() -> hideMediaSelectionOnLink(fragment));
            }
        }

        // Only SocketException.Recoverable is handled here. It opens a confirm dialog whose
        // proceed action runs the exception's action; other errors get no UI here.
        @Override
        public void onError(Throwable throwable) {
            if (throwable instanceof SocketException.Recoverable) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> this.handleRecoverableError(throwable));
                }
            }
        }

        // A disconnection replaces any current dialog with the helpdesk dialog.
        @Override
        public void onDisconnected() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> this.showRetry());
            }
        }

        private void refreshTheme() {
            applyThemeFor(ChatFragment.this);
        }

        private static void hideMediaSelectionOnSmiley(ChatFragment f) {
            hideMediaSelectionFor(f);
        }

        private static void hideMediaSelectionOnLink(ChatFragment f) {
            hideMediaSelectionFor(f);
        }

        private static void toggleMediaSelectionOf(ChatFragment f) {
            toggleMediaSelectionFor(f);
        }

        private void openGallery(AttachmentContent content) {
            showGalleryFor(ChatFragment.this, content);
        }

        private void closeGallery() {
            popGallery(ChatFragment.this);
        }

        // The socket side hides the banner only when RestClient also reports connected, so both
        // connections must be up.
        private void hideOfflineBannerIfReady() {
            if (RestClient.isConnected()) {
                setOfflineBannerVisibleFor(ChatFragment.this, false);
            }
        }

        private void showOfflineBanner() {
            setOfflineBannerVisibleFor(ChatFragment.this, true);
        }

        private void refreshAlertAfterMessage() {
            updateAlertBannerFor(ChatFragment.this);
        }

        // Both steps are skipped when the fragment no longer has a view.
        private void revealChat() {
            View view = getView();
            if (view != null) {
                dismissSessionDialogFor(ChatFragment.this);
                view.setVisibility(View.VISIBLE);
            }
        }

        private void refreshAlertAfterSession() {
            updateAlertBannerFor(ChatFragment.this);
        }

        // The cast holds because onError posts this only for SocketException.Recoverable.
        private void handleRecoverableError(Throwable throwable) {
            SocketException.Recoverable exception = (SocketException.Recoverable) throwable;
            Runnable runnable = exception.action;
            showConfirmDialogFor(ChatFragment.this, runnable);
        }

        private void showRetry() {
            showRetryDialogFor(ChatFragment.this);
        }

        // The status channel comes from the channels of the stored settings.
        private void displayDeadBanner(FragmentActivity activity) {
            showDeadBannerFor(ChatFragment.this, activity, settingsEvent.channels.getStatusChannel());
        }
    };

    /**
     * REST connection listener. It mirrors the socket listener, but it checks the device network
     * instead of the REST client before hiding the banner.
     */
    private final RestClient.ConnectionListener restListener = new RestClient.ConnectionListener() {
        @Override
        public void onConnected() {
            // The banner is hidden only if the network connection reports connected now and
            // NetworkConnection.isOnline() is still true when the UI thread runs the post.
            if (NetworkConnection.getInstance().isConnected()) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> this.hideOfflineBannerIfReady());
                }
            }
        }

        @Override
        public void onDisconnected() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> this.showOfflineBanner());
            }
        }

        private void showOfflineBanner() {
            setOfflineBannerVisibleFor(ChatFragment.this, true);
        }

        private void hideOfflineBannerIfReady() {
            if (NetworkConnection.isOnline()) {
                setOfflineBannerVisibleFor(ChatFragment.this, false);
            }
        }
    };

    /**
     * Removes the gallery entry and everything added above it in a single inclusive pop.
     */
    private void popGalleryBackStack() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack(GALLERY_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Called only when there is no saved state. After recreation the child manager restores these
     * fragments itself, and adding them again would duplicate them.
     */
    private void addChildFragments() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        HeaderFragment headerFragment = new HeaderFragment();
        transaction.add(R.id.fragment_header_placeholder, headerFragment);

        MessagesFragment messagesFragment = new MessagesFragment();
        transaction.add(R.id.fragment_messages_placeholder, messagesFragment);

        MediaSelectionFragment mediaSelectionFragment = new MediaSelectionFragment();
        transaction.add(R.id.fragment_media_selection_placeholder, mediaSelectionFragment);

        ComposeFragment composeFragment = new ComposeFragment();
        transaction.add(R.id.fragment_compose_placeholder, composeFragment);

        transaction.commit();
    }

    /**
     * The gallery is added on the parent fragment manager under the GALLERY_TAG back stack name,
     * so Back or popGalleryBackStack removes it.
     */
    private void showGallery(AttachmentContent attachmentContent) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            GalleryFragment galleryFragment = GalleryFragment.newInstance(attachmentContent);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_gallery, galleryFragment);
            transaction.addToBackStack(GALLERY_TAG);
            transaction.commit();
        }
    }

    /**
     * Clears the shared dialog slot before showing the helpdesk dialog under DIALOG_TAG.
     */
    private void showRetryDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            removeDialog(fragmentManager);
            DialogFragment helpdeskDialogFragment = HelpdeskDialogFragment.newInstance();
            helpdeskDialogFragment.show(getFragmentManager(), DIALOG_TAG);
        }
    }

    /**
     * Leave finishes the activity, and Proceed runs the given runnable, which comes from a
     * recoverable socket error.
     */
    private void showConfirmDialog(final Runnable exitRunnable) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            removeDialog(fragmentManager);
            DialogFragment confirmDialog = ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.Listener() {
                @Override
                public void onLeave() {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                @Override
                public void onProceed() {
                    exitRunnable.run();
                }
            });
            confirmDialog.show(fragmentManager, DIALOG_TAG);
        }
    }

    /**
     * Shown on every onCreateView. It stays until dismissSessionDialog runs from onSessionJoined
     * or applyTheme, or until another dialog replaces it.
     */
    private void showSessionDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            removeDialog(fragmentManager);
            DialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance();
            loadingDialogFragment.show(getFragmentManager(), DIALOG_TAG);
        }
    }

    /**
     * Only a LoadingDialogFragment is dismissed, so a confirm or helpdesk dialog under the same
     * tag stays open. A missing dialog casts to null, and the instanceof check then skips it.
     */
    private void dismissSessionDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(DIALOG_TAG);
            if (dialog instanceof LoadingDialogFragment) {
                dialog.dismiss();
            }
        }
    }

    /**
     * The click listener captures the context and channel, so a tap opens that channel.
     */
    private void showDeadBanner(final Context context, final Channels.Channel statusChannel) {
        bannerDead.setOnClickListener((View v) -> onDeadBannerClick(statusChannel, context, v));
        bannerDead.setVisibility(View.VISIBLE);
    }

    private void hideDeadBanner() {
        bannerDead.setOnClickListener(null);
        bannerDead.setVisibility(View.GONE);
    }

    private void setOfflineBannerVisible(boolean visible) {
        bannerOffline.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    private void showMediaSelection() {
        mediaSelectionContainer.setVisibility(View.VISIBLE);
    }

    private void hideMediaSelection() {
        mediaSelectionContainer.setVisibility(View.GONE);
    }

    /**
     * Flips the current state: VISIBLE becomes GONE, while GONE or INVISIBLE becomes VISIBLE.
     */
    private void toggleMediaSelection() {
        boolean visible = mediaSelectionContainer.getVisibility() == View.VISIBLE;
        mediaSelectionContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilt from the cached session and settings on each call. With no session, or a session
     * that doesn't require a phone, the alert is hidden. Otherwise an email requirement wins with
     * a red banner that restores the session on tap. Failing that, a yellow banner asks for a
     * phone only when PHONE is the sole identity option and for an email in every other case,
     * using force or default wording from isIdentityRequired.
     */
    private void updateAlertBanner() {
        CacheManager cacheManager = CacheManager.getInstance();
        SessionJoinedEvent session = cacheManager.getSession();
        SettingsEvent settingsEvent = cacheManager.getSettings();

        if (session == null || !session.isPhoneRequired()) {
            alertText.setOnClickListener(null);
            alertText.setVisibility(View.GONE);
        } else {
            Resources resources = getResources();
            View.OnClickListener clickListener;

            if (session.isEmailRequired()) {
                alertText.setBackgroundColor(resources.getColor(R.color.crisp_chat_alert_red_background));
                alertText.setText(resources.getText(R.string.crisp_chat_chat_alerts_email_invalid));
                clickListener = ChatFragment::retryConnection;
            } else {
                EnumSet<WidgetSettings.IdentityOption> identityOptions = settingsEvent.settings.getIdentityOptions();
                // Example: options {PHONE} give the phone text, while {PHONE, EMAIL} or {EMAIL}
                // give the email text.
                boolean onlyPhone = identityOptions.contains(WidgetSettings.IdentityOption.PHONE)
                        && identityOptions.size() == 1;
                boolean isRequired = settingsEvent.settings.isIdentityRequired();

                alertText.setBackgroundColor(resources.getColor(R.color.crisp_chat_alert_yellow_background));

                if (onlyPhone) {
                    alertText.setText(
                            resources.getText(
                                    isRequired ? R.string.crisp_chat_chat_alerts_warn_reply_phone_force
                                            : R.string.crisp_chat_chat_alerts_warn_reply_phone_default
                            ));
                    clickListener = ChatFragment::onPhoneClick;
                } else {
                    alertText.setText(
                            resources.getText(
                                    isRequired ? R.string.crisp_chat_chat_alerts_warn_reply_email_force
                                            : R.string.crisp_chat_chat_alerts_warn_reply_email_default
                            ));
                    clickListener = ChatFragment::onEmailClick;
                }
            }

            alertText.setOnClickListener(clickListener);
            alertText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Paired with removeChangeListeners through onStart and onStop, so events reach this fragment
     * only while it is started.
     */
    private void addChangeListeners() {
        EventBus.getInstance().addListener(socketListener);
        RestClient.addListener(restListener);
    }

    private void removeChangeListeners() {
        EventBus.getInstance().removeListener(socketListener);
        RestClient.removeListener(restListener);
    }

    /**
     * Colors both separators and the debug button with the theme's 600 shade at 0.18 alpha. The
     * first call records the no-action-bar style. Later calls compare against that recorded style
     * and recreate the activity when it differs, dismissing the loading dialog first.
     */
    private void applyTheme() {
        int colorReference = ThemeUtils.ThemeColor.getThemeColor().getShade600();
        int fadedColor = ThemeUtils.ThemeColor.addAlpha(colorReference, 0.18f);

        separatorBannerDead.setBackgroundColor(fadedColor);
        separatorBannerOffline.setBackgroundColor(fadedColor);

        debugButton.setBackgroundColor(fadedColor);

        if (themeKey == 0) {
            // Initial theme (on first load)
            themeKey = ThemeUtils.getNoActionBarStyle();
        } else if (ThemeUtils.getNoActionBarStyle() != themeKey) {
            // Theme has changed since the first load
            Activity activity = getActivity();

            // Recreate the chat activity
            if (activity != null) {
                dismissSessionDialog();
                activity.recreate();
            }
        }
    }

    public ChatFragment() {
        // Required empty public constructor
    }

    /**
     * On restore, the children come back from saved state and only the panel visibility is
     * reapplied from the Bundle. On a fresh start the children are added and the panel starts
     * hidden. applyTheme runs on every creation, so the first call records the theme key.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.crisp_fragment_chat, container, false);

        bannerDead = view.findViewById(R.id.banner_status_dead);

        AppCompatTextView bannerDeadText = view.findViewById(R.id.link_banner_dead);
        // Replaces the banner's link text with an underlined copy of itself.
        bannerDeadText.setText(StringUtils.underline(bannerDeadText.getText().toString()));

        separatorBannerDead = view.findViewById(R.id.separator_banner_dead);

        bannerOffline = view.findViewById(R.id.banner_offline);
        separatorBannerOffline = view.findViewById(R.id.separator_banner_offline);

        alertText = view.findViewById(R.id.alert);

        mediaSelectionContainer = view.findViewById(R.id.fragment_media_selection_placeholder);

        debugButton = view.findViewById(R.id.fab_debug);
        debugButton.setVisibility(View.GONE); // set to VISIBLE to display the debug data button
        debugButton.setOnClickListener((View v) -> showInfoDialog(v));

        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(MEDIA_SELECTION_SHOWN_KEY)) {
                showMediaSelection();
            } else {
                hideMediaSelection();
            }
        } else {
            addChildFragments();
            hideMediaSelection();
        }

        applyTheme();
        showSessionDialog();

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved here and read back in onCreateView to restore the panel.
        boolean mediaSelectionShown = mediaSelectionContainer.getVisibility() == View.VISIBLE;
        outState.putBoolean(MEDIA_SELECTION_SHOWN_KEY, mediaSelectionShown);
    }

    @Override
    public void onStart() {
        super.onStart();
        addChangeListeners();
    }

    @Override
    public void onStop() {
        // Listeners are removed before super.onStop, mirroring how they are added after
        // super.onStart.
        removeChangeListeners();
        super.onStop();
    }
}
