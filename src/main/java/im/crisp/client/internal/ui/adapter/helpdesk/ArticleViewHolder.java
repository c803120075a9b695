/*
 * Shows one article search result as a clickable title and reports taps to an optional listener.
 */
package im.crisp.client.internal.ui.adapter.helpdesk;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.network.events.inbound.HelpdeskArticleSearchedEvent;

public class ArticleViewHolder extends RecyclerView.ViewHolder {

    private final OnArticleClickListener listener;
    private final AppCompatTextView titleView;

    public ArticleViewHolder(@NonNull View itemView, @Nullable OnArticleClickListener listener) {
        super(itemView);
        // The inflated row's root view must itself be an AppCompatTextView, otherwise this cast
        // throws ClassCastException.
        titleView = (AppCompatTextView) itemView;
        this.listener = listener;
    }

    public final void bind(@NonNull HelpdeskArticleSearchedEvent.ArticleSearchResult article) {
        titleView.setText(article.getTitle());
        // With a null listener no click handler is set, which also keeps onItemClick from ever
        // reading the null field.
        if (listener != null) {
            titleView.setOnClickListener(v -> onItemClick(article, v));
        }
    }

    private void onItemClick(@NonNull HelpdeskArticleSearchedEvent.ArticleSearchResult article, @NonNull View view) {
        listener.onArticleClick(article);
    }

    /**
     * Called with the search result whose title was tapped.
     */
    public interface OnArticleClickListener {
        void onArticleClick(@NonNull HelpdeskArticleSearchedEvent.ArticleSearchResult article);
    }
}
