/*
 * Feeds a list of Smiley values into a RecyclerView. The row count is the list size, and each row
 * is inflated from the smiley row layout into a SmileyViewHolder. Binding hands that holder the
 * Smiley at its position. The constructor stores the list without copying it.
 */
package im.crisp.client.internal.ui.adapter.smileys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.utils.Smiley;

import java.util.List;

public class SmileyAdapter extends RecyclerView.Adapter<SmileyViewHolder> {

    private final List<Smiley> smileys;

    public SmileyAdapter(List<Smiley> smileys) {
        this.smileys = smileys;
    }

    @Override
    public int getItemCount() {
        return smileys.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SmileyViewHolder holder, int position) {
        Smiley smiley = smileys.get(position);
        holder.bind(smiley);
    }

    @NonNull
    @Override
    public SmileyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches each row itself, and it rejects a
        // view that already has a parent.
        View view = inflater.inflate(R.layout.crisp_row_smiley, parent, false);

        return new SmileyViewHolder(view);
    }
}
