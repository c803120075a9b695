/*
 * Shows a list of chat channels as round icon buttons in the header, one ChannelViewHolder per
 * channel. The adapter keeps the Activity it was given and passes it into each bind, where a tap
 * on the icon opens that channel with it.
 */
package im.crisp.client.internal.ui.adapter.header;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.data.Channels.Channel;

import java.util.ArrayList;

public final class ChannelAdapter extends RecyclerView.Adapter {

    private final Activity activity;
    private final ArrayList<Channel> channels;

    public ChannelAdapter(@NonNull Activity activity, @NonNull ArrayList<Channel> channels) {
        this.activity = activity;
        // The caller's list is kept itself rather than copied, so the row count follows whatever
        // that list holds.
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Channel channel = channels.get(position);
        final ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        viewHolder.bind(activity, channel);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.crisp_row_channel, parent, false);
        return new ChannelViewHolder(view);
    }
}
