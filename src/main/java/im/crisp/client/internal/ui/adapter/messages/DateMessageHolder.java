/*
 * Row holder for a date separator: bindDate formats the given date with DateFormatter and shows it
 * in the row's only text view.
 */
package im.crisp.client.internal.ui.adapter.messages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.utils.DateFormatter;

import java.util.Date;

public final class DateMessageHolder extends RecyclerView.ViewHolder {
    private final TextView dateText;

    public DateMessageHolder(View itemView) {
        super(itemView);

        dateText = itemView.findViewById(R.id.date);
    }

    public final void bindDate(Date date) {
        dateText.setText(DateFormatter.format(date));
    }
}
