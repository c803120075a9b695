/*
 * Feeds a RecyclerView with one checkbox row per choice, in one of two modes fixed at
 * construction. In picker mode the adapter is its own row listener: a tap calls onOptionSelected,
 * which marks the choice on the shared ChoiceContent, rebinds every row as locked and posts the
 * updated content with the session id to the EventBus. In identity mode rows come from a
 * caller-supplied list and taps go to the caller's listener, which calls refresh after changing
 * that list.
 */
package im.crisp.client.internal.ui.adapter.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.data.content.ChoiceContent;
import im.crisp.client.internal.network.EventBus;

import java.util.Collections;
import java.util.List;

public class ContentPickerAdapter extends RecyclerView.Adapter implements PickerOptionViewHolder.OptionSelectListener {
    public enum PickerMode {
        PICKER_MESSAGE,
        IDENTITY_MESSAGE
    }

    private final PickerMode mode;
    private final long sessionId;
    private final PickerOptionViewHolder.OptionSelectListener listener;

    private ChoiceContent content;
    private boolean hasSelectedOption;

    private final List<ChoiceContent.ChoiceItem> identityOptions;

    public ContentPickerAdapter(ChoiceContent payload, long sessionId) {
        mode = PickerMode.PICKER_MESSAGE;
        listener = this;
        this.sessionId = sessionId;
        content = payload;

        // A choice already marked selected in the payload means the user answered before, so rows
        // are bound locked from the start; one match is enough, hence the break.
        for (ChoiceContent.ChoiceItem option : payload.getChoices()) {
            if (option.isSelected()) {
                hasSelectedOption = true;
                break;
            }
        }

        // Unused mode values
        identityOptions = Collections.emptyList();
    }

    public ContentPickerAdapter(List<ChoiceContent.ChoiceItem> identityOptions, PickerOptionViewHolder.OptionSelectListener listener) {
        mode = PickerMode.IDENTITY_MESSAGE;
        this.listener = listener;
        this.identityOptions = identityOptions;

        // Unused mode values
        sessionId = -1;
        content = null;
        // Stays false in this mode, so identity rows are always bound enabled and clickable.
        hasSelectedOption = false;
    }

    public final void refresh() {
        switch (mode) {
            case PICKER_MESSAGE:
                // Picker rows are redrawn through onOptionSelected instead, so there is nothing to
                // do here.
                break;
            case IDENTITY_MESSAGE:
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onOptionSelected(ChoiceContent.ChoiceItem option) {
        content.selectChoice(option);
        hasSelectedOption = true;
        // Rebinds all rows, not only the tapped one, because every row switches to the locked
        // style once hasSelectedOption is true.
        notifyDataSetChanged();
        EventBus.getInstance().updateContent(sessionId, content);
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case PICKER_MESSAGE:
                return content.getChoices().size();
            case IDENTITY_MESSAGE:
                return identityOptions.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case PICKER_MESSAGE:
                ((PickerOptionViewHolder) holder).bind(content.getChoices().get(position), hasSelectedOption);
                break;
            case IDENTITY_MESSAGE:
                ((PickerOptionViewHolder) holder).bind(identityOptions.get(position), hasSelectedOption);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.crisp_row_message_content_picker, parent, false);
        return new PickerOptionViewHolder(rowView, listener);
    }
}
