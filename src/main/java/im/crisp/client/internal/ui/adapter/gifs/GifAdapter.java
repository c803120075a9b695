/*
 * Feeds a list of link contents into a RecyclerView of GIF rows, one GifViewHolder per item.
 * setItems swaps in a new list and redraws every row, binding hands each item to its holder to
 * load and animate, and recycling stops that holder's frame timer.
 */
package im.crisp.client.internal.ui.adapter.gifs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.data.content.LinkContent;

import java.util.ArrayList;
import java.util.List;

public class GifAdapter extends RecyclerView.Adapter {

    private List<LinkContent> items = new ArrayList<>();

    public final void setItems(@NonNull List<LinkContent> items) {
        // The caller's list is kept as given, not copied, and the whole data set is reported
        // changed because no per-item diff is computed.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GifViewHolder) holder).bind(items.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // A cell bound ahead but never shown is recycled without leaving the window.
        ((GifViewHolder) holder).stopTimer();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.crisp_row_gif, parent, false);
        return new GifViewHolder(view);

    }
}
