/*
 * Runs a GIF picker: a five-column grid filled by `GifAdapter`, with a search box whose text is
 * sent over the `EventBus` after a short debounce. Results come back in `onAnimationListed` and
 * are applied on the UI thread. The event listener is live only between `onStart` and `onStop`,
 * and the shared `Timer` is cancelled in `onDestroy`. Joining a session starts a search if no
 * results have come in yet, and added link content empties the search box.
 */
package im.crisp.client.internal.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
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
import im.crisp.client.internal.ui.adapter.gifs.GifAdapter;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.Smiley;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class GifSearchFragment extends Fragment {
    private static final String TAG = GifSearchFragment.class.getSimpleName();

    private static final String DEFAULT_QUERY = "";
    /**
     * Debounce window in milliseconds between the last query change and sending it.
     */
    private static final int SEARCH_DELAY_MS = 100;

    /**
     * Used both as the grid's span count and by `ItemSpacingDecoration` to work out rows, so both
     * stay in step.
     */
    private static final int COLUMN_COUNT = 5;
    private static final int HORIZONTAL_SPACING_DP = 5;
    private static final int VERTICAL_SPACING_DP = 3;

    private SearchView searchView;
    private GridLayoutManager layoutManager;
    private GifAdapter adapter;

    /**
     * Read by the timer task when it runs rather than when it is scheduled, so the newest text is
     * the one sent.
     */
    private String query = DEFAULT_QUERY;
    /**
     * Runs all searches on one background thread; once cancelled in `onDestroy` it can no longer
     * be scheduled, because `Timer` throws `IllegalStateException` after cancel.
     */
    private final Timer timer = new Timer();
    private TimerTask searchTask;
    /**
     * Set once results arrive, so later session joins do not start another search.
     */
    private boolean loading;

    public GifSearchFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Made once on attach and reused by every view created while attached.
        this.layoutManager = new GridLayoutManager(context, COLUMN_COUNT);
        this.adapter = new GifAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_fragment_gifs, container, false);

        searchView = view.findViewById(R.id.search_gifs);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_gifs);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(
                (int) DisplayUtils.dpToPx(HORIZONTAL_SPACING_DP),
                (int) DisplayUtils.dpToPx(VERTICAL_SPACING_DP)));
        recyclerView.setAdapter(adapter);

        onResultsCleared();
        setupSearchView();

        return view;
    }

    private final EventBus.Listener crispListener = new EventBus.Listener() {
        // The event's list is passed to the adapter unchanged, with no type checks.
        private void applyResults(List items) {
            adapter.setItems(items);
        }

        private void showEmptyResults() {
            onResultsCleared();
        }

        @Override
        public void onContentAdded(LinkContent linkContent) {
            // A link being added resets the stored query and the search box text.
            clearQuery();
        }

        @Override
        public void onAnimationListed(MediaAnimationListedEvent event) {
            // Runs off the UI thread; if the fragment has no activity the results are dropped and
            // `loading` stays unchanged.
            final List items = event.getResults();

            Activity activity = getActivity();

            if (activity == null) {
                return;
            }

            loading = true;

            activity.runOnUiThread(() -> applyResults(items));
        }

        @Override
        public void onSessionJoined(SessionJoinedEvent event) {
            // Uses whatever query is stored, empty by default, and only until the first results
            // arrive.
            if (!loading) scheduleSearch();
        }

        @Override
        public void onSettings(SettingsEvent event) {
            Activity activity = getActivity();

            if (activity == null) {
                return;
            }

            // Posted to the UI thread because the event arrives on another thread.
            activity.runOnUiThread(this::showEmptyResults);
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
        public void onConversationRead(Message message) {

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
        public void onRefresh() {

        }

        @Override
        public void onSmiley(Smiley smiley) {

        }

        @Override
        public void onBucketUploadGenerated(BucketUploadGeneratedEvent event) {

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

    @Override
    public void onStart() {
        super.onStart();

        // Registered only while started, so events that arrive while stopped are not seen.
        EventBus.getInstance().addListener(crispListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getInstance().removeListener(crispListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the timer thread, dropping any pending search.
        timer.cancel();
    }

    private void setupSearchView() {
        this.searchView.setOnClickListener(null);
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the `SearchView`'s default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke stores the text and restarts the debounce, so only the last
                // change within the window is sent.
                GifSearchFragment.this.query = query;

                scheduleSearch();

                return false;
            }
        });
    }

    private void clearQuery() {
        this.query = DEFAULT_QUERY;

        this.searchView.setQuery(DEFAULT_QUERY, false);
    }

    /**
     * Schedule a new debounced search on a delay.
     */
    private void scheduleSearch() {
        // For example, typing "c", "ca" and "cat" less than 100 ms apart cancels the first two
        // tasks, and only "cat" is sent.
        if (searchTask != null) {
            searchTask.cancel();
            searchTask = null;
        }

        searchTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread and reads `query` at that moment.
                EventBus.getInstance().sendMessage(query);
            }
        };

        timer.schedule(searchTask, SEARCH_DELAY_MS);
    }

    private void onResultsCleared() {

    }

    /**
     * Spaces grid items by giving half the horizontal gap to each side and the full vertical gap
     * above every row except the first, with nothing below.
     */
    public static final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int horizontalSpacing;
        private final int verticalSpacing;

        public ItemSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        @Override
        public void getItemOffsets(
                @NonNull Rect outRect,
                @NonNull View view,
                @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state) {
            // Integer halving: a 15 px spacing gives 7 px per side, so 14 px between neighbouring
            // items.
            outRect.right = this.horizontalSpacing / 2;
            outRect.left = this.horizontalSpacing /  2;

            outRect.bottom = 0;

            // The row is the layout position divided by the column count: positions 0–4 are row 0
            // with no top gap, and position 7 is row 1 and gets the vertical spacing.
            final int spanRow = parent.getChildLayoutPosition(view) / COLUMN_COUNT;

            if (spanRow == 0) {
                outRect.top = 0;
            } else {
                outRect.top = this.verticalSpacing;
            }
        }
    }
}
