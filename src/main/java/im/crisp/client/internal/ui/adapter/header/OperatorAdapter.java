/*
 * Lists the conversation's operators in the header as up to three avatars, followed by one count
 * item when there are more. getItemCount caps the row count and onBindViewHolder decides per
 * position whether a row shows an avatar or the count.
 */
package im.crisp.client.internal.ui.adapter.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.data.Person;

import java.util.ArrayList;
import java.util.List;

public final class OperatorAdapter extends RecyclerView.Adapter {

    // Operator avatars shown at most; beyond that, one extra item shows the operator count (e.g. 5+).
    private static final int MAX_VISIBLE_AVATARS = 3;
    private final ArrayList<Person> operators;

    public OperatorAdapter(@NonNull List<Person> operators) {
        // Copied so later changes to the caller's list cannot change the rows under the adapter.
        this.operators = new ArrayList<>(operators);
    }

    @Override
    public int getItemCount() {
        // e.g. 2 operators give 2 rows; 5 operators give min(5, 3) + 1 = 4 rows.
        int count = Math.min(operators.size(), MAX_VISIBLE_AVATARS);

        if (operators.size() > MAX_VISIBLE_AVATARS) {
            count++;
        }

        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final OperatorViewHolder viewHolder = (OperatorViewHolder) holder;
        if (position < MAX_VISIBLE_AVATARS) {
            viewHolder.showOperator(operators.get(position));
        } else { // more than MAX_VISIBLE_AVATARS
            // Receives the total operator count, not the hidden remainder, so 5 operators show
            // "5+".
            viewHolder.showMoreCount(operators.size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.crisp_row_operator, parent, false);
        return new OperatorViewHolder(view);
    }
}
