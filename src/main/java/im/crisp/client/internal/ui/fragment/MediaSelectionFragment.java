/*
 * Hosts two child screens, a smiley grid and a GIF search, in stacked placeholders, and shows one
 * at a time according to mediaType. Two checkboxes act as mutually exclusive tabs. Checking a tab
 * records the new type, and updateTabs then unchecks and re-enables the other tab, disables the
 * active one and swaps placeholder visibility. While started, the fragment listens on the shared
 * EventBus: added link content switches the view back to smileys, and a settings event re-applies
 * the theme colors. Tapping the background reports a non-typing state to the bus.
 */
package im.crisp.client.internal.ui.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.core.view.ViewCompat;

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
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.RoundedDrawable;
import im.crisp.client.internal.utils.Smiley;
import im.crisp.client.internal.utils.ThemeUtils;

import java.util.List;
import androidx.fragment.app.FragmentTransaction;

/**
 * A {@link Fragment} that holds the media selection area (Emojis and GIFs) and allows the user to
 * switch between them.
 *
 * @see SmileysFragment
 * @see GifSearchFragment
 */
public final class MediaSelectionFragment extends Fragment {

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
            // Any added link content sends the view back to the smiley tab by the same two steps a
            // checkbox handler runs; the field is set first so updateTabs reads the new type.
            setMediaType(MediaType.SMILEYS);
            onMediaTypeChanged();
        }

        @Override
        public void onAttachmentAdded(final AttachmentContent pContent) {
            // Unused here
        }

        @Override
        public void onSettings(final SettingsEvent pSettings) {
            // getActivity() is null once the fragment is detached, so a late settings event is
            // dropped instead of failing; otherwise the theme is re-applied on the main thread,
            // the only thread allowed to touch views.
            final Activity pActivity = getActivity();
            if (pActivity == null) {
                return;
            }
            pActivity.runOnUiThread(() -> refreshTheme());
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
    };

    /**
     * Which child screen is visible; SMILEYS is the default held in mediaType.
     */
    public enum MediaType {
        SMILEYS,
        GIFS
    }

    private FrameLayout mediaBackground;

    private View separator;

    private AppCompatCheckBox smileysCheckBox;
    private AppCompatCheckBox gifsCheckBox;

    private FrameLayout smileysPlaceholder;
    private FrameLayout gifsPlaceholder;

    /**
     * Current tab. It is set only through setMediaType and is not written to the saved state
     * bundle, so a recreated fragment instance starts again on SMILEYS.
     */
    private MediaType mediaType = MediaType.SMILEYS;

    @Override
    public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {
        final View pView = pInflater.inflate(R.layout.crisp_fragment_media_selection, pContainer, false);

        mediaBackground = pView.findViewById(R.id.background_media_selection);

        separator = pView.findViewById(R.id.separator_media_selection);

        smileysCheckBox = pView.findViewById(R.id.checkbox_smileys);
        gifsCheckBox = pView.findViewById(R.id.checkbox_gifs);

        smileysPlaceholder = pView.findViewById(R.id.fragment_smileys_placeholder);
        gifsPlaceholder = pView.findViewById(R.id.fragment_gifs_placeholder);

        // On restore, the child FragmentManager brings back SmileysFragment and GifSearchFragment
        // by itself; adding them again would put a second copy in each placeholder.
        if (pSavedInstanceState == null) {
            setupChildFragments();
        }

        // Tabs are synced here, before bindListeners runs, so the setChecked calls inside
        // updateTabs fire no handler during setup.
        updateTabs();

        applyTheme();
        bindListeners();

        return pView;
    }

    @Override
    public void onStart() {
        // The listener is registered only between onStart and onStop, so events that arrive while
        // the fragment is stopped are not seen; onStop removes the same instance.
        super.onStart();
        final EventBus pEventManager = EventBus.getInstance();
        pEventManager.addListener(networkListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        final EventBus pEventManager = EventBus.getInstance();
        pEventManager.removeListener(networkListener);
    }

    /**
     * Both children are added in one transaction and never removed; switching tabs only changes
     * placeholder visibility, so each child keeps its state while hidden.
     */
    private void setupChildFragments() {
        final FragmentManager pFragmentManager = getChildFragmentManager();

        final FragmentTransaction pFragmentTransaction = pFragmentManager.beginTransaction();

        final SmileysFragment pSmileysFragment = new SmileysFragment();
        pFragmentTransaction.add(R.id.fragment_smileys_placeholder, pSmileysFragment);

        final GifSearchFragment gifsSearchFragment = new GifSearchFragment();
        pFragmentTransaction.add(R.id.fragment_gifs_placeholder, gifsSearchFragment);

        // commit() schedules the transaction rather than running it at once, so the children are
        // not yet attached when onCreateView returns.
        pFragmentTransaction.commit();
    }

    private void onMediaTypeChanged() {
        updateTabs();
    }

    /**
     * Both checkboxes are set in either case: the active one is checked and disabled so a tap
     * cannot uncheck it, and the other is unchecked and enabled. Example: starting on SMILEYS, a
     * tap on the GIF box checks it and onGifsChecked sets GIFS. Here the smiley box is then
     * unchecked (its handler gets false and returns), the GIF box is disabled, the smiley
     * placeholder is hidden and the GIF placeholder is shown.
     */
    private void updateTabs() {
        FrameLayout placeholderToDisplay = null;

        switch (mediaType) {
            case SMILEYS:
                gifsCheckBox.setChecked(false);
                smileysCheckBox.setChecked(true);
                gifsCheckBox.setEnabled(true);
                smileysCheckBox.setEnabled(false);

                gifsPlaceholder.setVisibility(View.GONE);
                placeholderToDisplay = smileysPlaceholder;
                break;
            case GIFS:
                smileysCheckBox.setChecked(false);
                gifsCheckBox.setChecked(true);
                gifsCheckBox.setEnabled(false);
                smileysCheckBox.setEnabled(true);

                smileysPlaceholder.setVisibility(View.GONE);
                placeholderToDisplay = gifsPlaceholder;
                break;
        }

        // placeholderToDisplay stays null only if no case matched; visibility is then left as it
        // was.
        if (placeholderToDisplay == null) {
            return;
        }

        placeholderToDisplay.setVisibility(View.VISIBLE);
    }

    /* Event Handler */

    private void bindListeners() {
        // A reference to the static handler, which needs no fragment state.
        mediaBackground.setOnClickListener(MediaSelectionFragment::onBackgroundClick);

        smileysCheckBox.setOnCheckedChangeListener(this::onSmileysChecked);
        gifsCheckBox.setOnCheckedChangeListener(this::onGifsChecked);
    }

    /**
     * Tapping the area around the media tabs reports through the bus that the user is not typing.
     */
    private static void onBackgroundClick(final View pView) {
        final EventBus pEventBus = EventBus.getInstance();
        pEventBus.notifyTypingState(false);
    }

    private void onSmileysChecked(final CompoundButton pButtonView, final boolean pIsChecked) {
        // updateTabs unchecks the inactive box, which calls back here with false; returning early
        // stops that call from switching the type back and looping.
        if (!pIsChecked) {
            return;
        }

        setMediaType(MediaType.SMILEYS);
        onMediaTypeChanged();
    }

    private void onGifsChecked(final CompoundButton pButtonView, final boolean pIsChecked) {
        // Same guard as onSmileysChecked: the false callback that updateTabs triggers is ignored.
        if (!pIsChecked) {
            return;
        }

        setMediaType(MediaType.GIFS);
        onMediaTypeChanged();
    }

    /* Theme */

    private void refreshTheme() {
        applyTheme();
    }

    private void applyTheme() {
        // Colors are read fresh on each call, so after a settings event the latest theme color is
        // used.
        final ThemeUtils.ThemeColor pThemeColor = ThemeUtils.ThemeColor.getThemeColor();
        final int pPrimaryColor = pThemeColor.getRegular();
        // The unchecked color comes from the white color resource, not from the theme.
        final int pPrimaryColor50 = getResources().getColor(R.color.crisp_white_regular);
        final int pSecondaryColor300 = pThemeColor.getShade600();

        // The separator takes the theme's shade600 color.
        separator.setBackgroundColor(pSecondaryColor300);

        // Each box gets its own drawable filled with the white color and 2dp converted to pixels;
        // the tint list set below then recolors it by checked state.
        smileysCheckBox.setBackgroundDrawable(new RoundedDrawable(pPrimaryColor50, DisplayUtils.dpToPx(2)));
        gifsCheckBox.setBackgroundDrawable(new RoundedDrawable(pPrimaryColor50, DisplayUtils.dpToPx(2)));

        // Switch colors
        final ColorStateList pColorStateListSelector = new ColorStateList(
                new int[][]{
                        new int[]{
                                android.R.attr.state_checked // checked
                        },
                        new int[]{}                          // any other state
                },
                new int[]{
                        pPrimaryColor,
                        pPrimaryColor50
                }
        );

        // ColorStateList picks the first entry whose state set matches, and the empty set matches
        // any state, so the checked entry must stay first. Checked tabs are tinted with the
        // theme's regular color and all others with white.
        ViewCompat.setBackgroundTintList(smileysCheckBox, pColorStateListSelector);
        ViewCompat.setBackgroundTintList(gifsCheckBox, pColorStateListSelector);
    }

    /* Getters/Setters */

    private void setMediaType(final MediaType pMediaType) {
        // Only stores the value; callers must follow with onMediaTypeChanged for the view to
        // change.
        mediaType = pMediaType;
    }
}
