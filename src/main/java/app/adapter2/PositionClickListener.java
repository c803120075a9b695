/*
 * Click handler that passes a fixed list position to the onItemClick callback held by a
 * JobClickListener.
 */
package app.adapter2;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final JobClickListener adapter;
    public final int position;


    public PositionClickListener(JobClickListener onItemClickListener, int position) {
        super();
        this.adapter = onItemClickListener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        JobClickListener onItemClickListener = this.adapter;
        int position = this.position;
        // The position was captured when this listener was built and is not re-read, unlike the
        // holder-based listeners that ask for the adapter position on each click.
        onItemClickListener.onItemClick.invoke(Integer.valueOf(position));
    }
}
