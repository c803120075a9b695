/*
 * Lists helpdesk article search results as title rows. The optional click listener given at
 * construction is handed to every ArticleViewHolder when it is created, and setArticles swaps in a
 * new result list, redrawing all rows.
 */
package im.crisp.client.internal.ui.adapter.helpdesk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSearchedEvent;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter {

    @Nullable
    private final ArticleViewHolder.OnArticleClickListener listener;
    /**
     * Starts empty so the list shows no rows before the first search results arrive.
     */
    private List<HelpdeskArticleSearchedEvent.ArticleSearchResult> articles = new ArrayList<>();

    public ArticleAdapter(@Nullable ArticleViewHolder.OnArticleClickListener listener) {
        this.listener = listener;
    }

    public final void setArticles(@NonNull List<HelpdeskArticleSearchedEvent.ArticleSearchResult> articles) {
        // The given list is stored by reference, not copied, and the whole data set is reported
        // changed because no per-item diff is made.
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        viewHolder.bind(articles.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.crisp_row_helpdesk_article, parent, false);
        return new ArticleViewHolder(view, listener);
    }
}
