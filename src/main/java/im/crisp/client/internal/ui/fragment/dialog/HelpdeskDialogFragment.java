/*
 * Runs a helpdesk search dialog that sends typed queries after a short delay and shows either a
 * list of matching articles or one article inside a WebView. Each edit or search key press calls
 * search, which replaces a single pending TimerTask on the shared timer. When that task fires, it
 * starts the spinner on the UI thread and sends the query over the EventBus. Results and
 * suggestions come back through eventListener, which is registered only between onStart and
 * onStop, and are applied on the UI thread. The query text and any visible article URL are saved
 * and restored when the dialog is recreated.
 */
package im.crisp.client.internal.ui.fragment.dialog;

import android.app.Activity;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.data.Channels;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.WidgetSettings;
import im.crisp.client.internal.data.content.AttachmentContent;
import im.crisp.client.internal.data.content.LinkContent;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.network.events.inbound.BucketUploadGeneratedEvent;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSearchedEvent;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSearchedEvent.ArticleSearchResult;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSuggestedEvent;
import im.crisp.client.internal.network.events.inbound.MediaAnimationListedEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.ui.adapter.helpdesk.ArticleAdapter;
import im.crisp.client.internal.ui.adapter.helpdesk.ArticleViewHolder.OnArticleClickListener;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.RoundedDrawable;
import im.crisp.client.internal.utils.Smiley;
import im.crisp.client.internal.utils.StringUtils;
import im.crisp.client.internal.utils.ThemeUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import androidx.core.widget.ImageViewCompat;

/**
 * The HelpdeskSearch {@link DialogFragment}
 */
public final class HelpdeskDialogFragment extends DialogFragment implements OnArticleClickListener {

    /**
     * Bundle key for the search field text written in onSaveInstanceState and read back in
     * onCreateView.
     */
    private static final String SEARCH_QUERY_KEY = "searchQuery";

    /**
     * Bundle key for the article URL, which is stored as null when the article pane is hidden, so
     * a restore then reopens no article.
     */
    private static final String ARTICLE_URL_KEY = "articleURL";

    /**
     * Loaded by showSearch so the WebView stops showing the previous article, and also stored as
     * articleUrl at that point.
     */
    private static final String ABOUT_BLANK = "about:blank";

    /**
     * Each search call cancels the pending task and schedules a new one this many milliseconds
     * later, so only the last query of a quick burst is sent. Example: keys typed 100 ms apart for
     * "abc" send only "abc", 200 ms after the last key.
     */
    private static final int SEARCH_DELAY_MS = 200;

    /**
     * One background timer thread runs every delayed search. It is cancelled in onDestroy, and
     * after that Timer.schedule throws IllegalStateException.
     */
    private final Timer timer = new Timer();

    private LinearLayout searchBar;

    private AppCompatImageButton searchCloseButton;

    private AppCompatImageView searchIcon;

    private AppCompatImageView searchLoader;

    /**
     * Spins searchLoader without end. stopLoading pauses it and startLoading resumes it, so the
     * rotation carries on from where it stopped.
     */
    private ObjectAnimator loaderAnimator;

    private AppCompatEditText searchField;

    private AppCompatTextView suggestView;

    private RecyclerView resultsView;

    private AppCompatTextView noResultView;

    /**
     * Created in onAttach, before onCreateView binds it to resultsView, and filled by showResults.
     */
    private ArticleAdapter adapter;

    private FrameLayout articleBar;

    private AppCompatImageButton articleBackButton;

    private AppCompatImageButton articleOpenButton;

    private FrameLayout articleView;

    private WebView articleWebView;

    private ProgressBar articleProgress;

    private LinearLayout bottomBar;

    private AppCompatImageView bottomBarIcon;

    private AppCompatTextView bottomBarText;

    /**
     * URL of the article being shown. shouldOverrideUrlLoading lets the WebView load only this URL
     * itself and hands every other navigation to openUrl.
     */
    @Nullable
    private String articleUrl;

    /**
     * The pending delayed search, or null when none is pending.
     */
    @Nullable
    private TimerTask suggestTask;

    @NonNull
    public static HelpdeskDialogFragment newInstance() {
        return new HelpdeskDialogFragment();
    }

    public HelpdeskDialogFragment() {

    }

    @Override
    public void onArticleClick(@NonNull final ArticleSearchResult article) {
        final SettingsEvent settings = CacheManager.getInstance().getSettings();
        if (settings == null) {
            return;
        }
        final Channels.Channel helpdesk = settings.channels.getHelpdeskChannel(true);
        if (helpdesk == null) {
            return;
        }
        final Uri baseUrl = helpdesk.getUri();
        if (baseUrl == null) {
            return;
        }
        final String articleUrl = baseUrl.toString() + "/" + article.getLocale() + "/" + "article" + "/" + article.getSlug();
        showArticle(articleUrl);
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        adapter = new ArticleAdapter(this);
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, ThemeUtils.getDialogStyle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, so it comes before anything
        // else here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        final View searchView = inflater.inflate(R.layout.crisp_fragment_dialog_helpdesk, container, false);

        searchBar = searchView.findViewById(R.id.helpdesk_search_bar);
        searchCloseButton = searchView.findViewById(R.id.helpdesk_search_close);
        searchIcon = searchView.findViewById(R.id.helpdesk_search_icon);
        searchLoader = searchView.findViewById(R.id.helpdesk_search_loader);
        searchField = searchView.findViewById(R.id.helpdesk_search_field);
        suggestView = searchView.findViewById(R.id.helpdesk_search_suggest);
        articleBar = searchView.findViewById(R.id.helpdesk_article_bar);
        articleBackButton = searchView.findViewById(R.id.helpdesk_article_back);
        articleOpenButton = searchView.findViewById(R.id.helpdesk_article_open);
        resultsView = searchView.findViewById(R.id.helpdesk_search_results);
        resultsView.setAdapter(adapter);
        noResultView = searchView.findViewById(R.id.helpdesk_search_noresult);
        articleView = searchView.findViewById(R.id.helpdesk_article);
        articleWebView = searchView.findViewById(R.id.helpdesk_article_content);
        final WebSettings articleWebSettings = articleWebView.getSettings();
        articleWebSettings.setJavaScriptEnabled(true);
        articleProgress = searchView.findViewById(R.id.helpdesk_article_progress);
        bottomBar = searchView.findViewById(R.id.helpdesk_bottombar);
        bottomBarIcon = searchView.findViewById(R.id.helpdesk_bottombar_icon);
        bottomBarText = searchView.findViewById(R.id.helpdesk_bottombar_text);

        // Replaces the caption from the layout with an underlined copy of the same text.
        final String tmpBottomBarCaption = bottomBarText.getText().toString();
        bottomBarText.setText(StringUtils.underline(tmpBottomBarCaption));

        // One full linear turn per second, repeated without end.
        loaderAnimator = ObjectAnimator.ofFloat(searchLoader, "rotation", 0f, 360f);
        loaderAnimator.setDuration(1000);
        loaderAnimator.setInterpolator(new LinearInterpolator());
        loaderAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // Listeners are set before the state is restored, so the setText below fires the
        // TextWatcher and runs a delayed search for the restored query.
        applyTheme();
        setListeners();

        // If no query was saved, an empty search runs instead. A saved article URL then reopens
        // that article over the results.
        if (savedInstanceState != null) {
            final String savedQuery = savedInstanceState.getString(SEARCH_QUERY_KEY);

            if (savedQuery != null) {
                searchField.setText(savedQuery);
            } else {
                search("");
            }
            final String savedArticleUrl = savedInstanceState.getString(ARTICLE_URL_KEY);

            if (savedArticleUrl != null) {
                showArticle(savedArticleUrl);
            }
        } else {
            // A fresh dialog runs an empty-query search, so the loader and the result handling
            // start just as for a typed query.
            search("");
        }

        return searchView;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save article WebView page URL
        final String articleUrl = articleView.getVisibility() == View.VISIBLE ? articleWebView.getUrl() : null;
        outState.putString(ARTICLE_URL_KEY, articleUrl);
        // Save current search query
        final Editable searchQuery = searchField.getText();
        // An empty string is stored rather than null, so on restore savedQuery is non-null and the
        // else branch in onCreateView is taken only when this key is absent.
        outState.putString(SEARCH_QUERY_KEY, searchQuery != null ? searchQuery.toString() : "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // While the dialog is stopped, search results and suggestions are not delivered here.
        EventBus.getInstance().addListener(eventListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getInstance().removeListener(eventListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread and drops any search that has not yet fired.
        timer.cancel();
    }

    /**
     * Colours the loader background, the buttons, the bottom bar and the article spinner with the
     * theme's primary colour. The loader gets a 26 dp corner radius and the buttons 2 dp.
     */
    private void applyTheme() {
        final int primaryColor = ThemeUtils.ThemeColor.getThemeColor().getRegular();
        final Resources resources = getResources();
        final int lightBackground = resources.getColor(R.color.crisp_helpdesksearch_backbutton_background);
        final Drawable radiusIn = new RoundedDrawable(primaryColor, DisplayUtils.dpToPx(26));
        final Drawable radiusOut = new RoundedDrawable(primaryColor, DisplayUtils.dpToPx(2));
        final Drawable radiusBackButton = new RoundedDrawable(lightBackground, DisplayUtils.dpToPx(2));
        // A single empty state set matches every state, so the icon tint is the primary colour in
        // all states.
        final ColorStateList primaryColorWithStates = new ColorStateList(new int[][]{new int[]{}}, new int[]{primaryColor});
        searchLoader.setBackgroundDrawable(radiusIn);
        articleOpenButton.setBackgroundDrawable(radiusOut);
        articleBackButton.setBackgroundDrawable(radiusBackButton);
        searchCloseButton.setBackgroundDrawable(radiusBackButton);
        bottomBarText.setTextColor(primaryColor);
        ImageViewCompat.setImageTintList(bottomBarIcon, primaryColorWithStates);
        articleProgress.getIndeterminateDrawable().setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
    }

    private void setListeners() {
        searchCloseButton.setOnClickListener(this::onCloseClick);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including a setText from code, triggers a delayed search.
                final String query = editable.toString();
                search(query);
            }
        });
        searchField.setOnEditorActionListener(this::onEditorAction);
        bottomBar.setOnClickListener(this::onBottomBarClick);
        articleBackButton.setOnClickListener(this::onArticleBackClick);
        articleWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                articleProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                articleProgress.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The trailing slash is removed so that "…/slug/" still matches "…/slug". Only a
                // navigation to the current article stays in the WebView; any other link goes to
                // openUrl and the WebView does not load it.
                final String articleHostPath = StringUtils.removeTrailingSlash(url);

                if (articleHostPath.equals(articleUrl)) {
                    return false;
                } else {
                    openUrl(url);
                    return true;
                }
            }
        });
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The search key still goes through the delay. Returning false lets the default editor
        // action handling run as well.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            final Editable query = searchField.getText();
            search(query != null ? query.toString() : "");
        }
        return false;
    }

    private void onBottomBarClick(View v) {
        // Opens the helpdesk channel through the channel's own open method. Nothing happens if
        // there is no activity or no cached settings.
        final FragmentActivity context = getActivity();
        final SettingsEvent settings = CacheManager.getInstance().getSettings();

        if (context != null && settings != null) {
            final Channels channels = settings.channels;
            final Channels.Channel helpdesk = channels.getHelpdeskChannel(true);
            helpdesk.open(context);
        }
    }

    private void onArticleBackClick(View v) {
        showSearch();
    }

    /**
     * Hides the article pane and loads about:blank, so the old article disappears and
     * onSaveInstanceState then stores no article URL.
     */
    private void showSearch() {
        articleBar.setVisibility(View.GONE);
        searchBar.setVisibility(View.VISIBLE);
        articleView.setVisibility(View.GONE);
        articleUrl = ABOUT_BLANK;
        articleWebView.loadUrl(articleUrl);
        // History is cleared so the WebView keeps no back entries from the closed article.
        articleWebView.clearHistory();
        resultsView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
    }

    private void search(@NonNull final String query) {
        // Cancelling the previous task is what restarts the delay. Without it, every keystroke
        // would send its own query.
        if (suggestTask != null) {
            suggestTask.cancel();
            suggestTask = null;
        }

        // The query is sent after a short delay, restarted on each change
        suggestTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer thread, so startLoading is posted to the UI thread. If
                // the fragment is detached, the query is still sent but the spinner is not
                // started.
                final Activity activity = getActivity();

                if (activity != null) {
                    activity.runOnUiThread(HelpdeskDialogFragment.this::startLoading);
                }

                EventBus.getInstance().sendArticleSearch(query);
            }
        };
        timer.schedule(suggestTask, SEARCH_DELAY_MS);

        // An empty query clears the suggestion text at once instead of waiting for a response.
        if (query.isEmpty()) {
            suggestView.setText(null);
        }
    }

    /**
     * Switches to the article pane and records the URL for the navigation check in the
     * WebViewClient. The open button's listener is replaced on each call, so it always opens the
     * article currently shown.
     */
    private void showArticle(@NonNull final String articleUrl) {
        searchBar.setVisibility(View.GONE);
        articleBar.setVisibility(View.VISIBLE);
        resultsView.setVisibility(View.GONE);
        articleView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.GONE);
        this.articleUrl = articleUrl;
        articleWebView.loadUrl(articleUrl);
        articleOpenButton.setOnClickListener(v -> openUrl(articleUrl));
    }

    /**
     * Starts an external viewer only when some activity resolves the intent. Otherwise nothing
     * happens and no ActivityNotFoundException is thrown.
     */
    private void openUrl(@NonNull final String url) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * The animator is resumed rather than restarted after a pause, because start would reset the
     * rotation to 0 degrees.
     */
    private void startLoading() {
        searchIcon.setVisibility(View.GONE);
        searchLoader.setVisibility(View.VISIBLE);

        if (loaderAnimator.isPaused()) {
            loaderAnimator.resume();
        } else {
            loaderAnimator.start();
        }
    }

    private void stopLoading() {
        searchLoader.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        loaderAnimator.pause();
    }

    /**
     * Bus callbacks are moved onto the activity's UI thread before they touch views, and are
     * dropped while no activity is attached. Only the two helpdesk callbacks act; the rest are
     * empty.
     */
    private final EventBus.Listener eventListener = new EventBus.Listener() {
        @Override
        public void onArticleSearched(@NonNull final HelpdeskArticleSearchedEvent event) {
            final Activity activity = getActivity();

            if (activity != null) {
                activity.runOnUiThread(() -> showResults(event));
            }
        }

        @Override
        public void onArticleSuggested(@NonNull final HelpdeskArticleSuggestedEvent event) {
            final Activity activity = getActivity();

            if (activity != null) {
                activity.runOnUiThread(() -> showSuggestion(event));
            }
        }

        private void showResults(@NonNull final HelpdeskArticleSearchedEvent event) {
            final List<ArticleSearchResult> submittedList = event.getResults();

            // An empty list hides the result view and shows the no-result text, leaving the
            // adapter's previous articles in place but hidden.
            if (submittedList.isEmpty()) {
                resultsView.setVisibility(View.GONE);
                noResultView.setVisibility(View.VISIBLE);
            } else {
                noResultView.setVisibility(View.GONE);
                resultsView.setVisibility(View.VISIBLE);
                adapter.setArticles(submittedList);
            }

            // Each response stops the spinner, whichever branch was taken.
            stopLoading();
        }

        private void showSuggestion(@NonNull final HelpdeskArticleSuggestedEvent event) {
            // Shows the event's first result as the suggestion and stops the spinner.
            suggestView.setText(event.getFirstResult());
            stopLoading();
        }

        @Override
        public void onConversationUpdated(@NonNull Message message) {

        }

        @Override
        public void onConversationRead(@NonNull Message message) {

        }

        @Override
        public void onSettings(@NonNull SettingsEvent event) {

        }

        @Override
        public void onConversationReceived(@NonNull Message message) {

        }

        @Override
        public void onConversationSent(@NonNull Message message) {

        }

        @Override
        public void onConversationRemoved(@NonNull Message message) {

        }

        @Override
        public void onConversationAdded(@NonNull Message message) {

        }

        @Override
        public void onReset() {

        }

        @Override
        public void onRefresh() {

        }

        @Override
        public void onDisconnected() {

        }

        @Override
        public void onClosed() {

        }

        @Override
        public void onError(@NonNull Throwable error) {

        }

        @Override
        public void onTypingState(boolean isFromAccount) {

        }

        @Override
        public void onSmiley(@NonNull Smiley update) {

        }

        @Override
        public void onIdentityOption(@NonNull WidgetSettings.IdentityOption optionsUpdate) {

        }

        @Override
        public void onMessagesAcknowledged(@NonNull List<Long> availabilities) {

        }

        @Override
        public void onBucketUploadGenerated(@NonNull BucketUploadGeneratedEvent bucketUrls) {

        }

        @Override
        public void onAttachmentAdded(@NonNull AttachmentContent animation) {

        }

        @Override
        public void onContentAdded(@NonNull LinkContent link) {

        }

        @Override
        public void onAnimationListed(@NonNull MediaAnimationListedEvent response) {

        }

        @Override
        public void onSessionJoined(@NonNull SessionJoinedEvent message) {

        }


    };
}
