package im.crisp.client.internal.ui.adapter.messages;

import static im.crisp.client.internal.utils.DisplayUtils.dpToPx;
import static im.crisp.client.internal.utils.StringUtils.underline;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.cache.ImageCache;
import im.crisp.client.internal.data.Person;

/**
 * Base view holder for message rows
 */
public class MessageHolder extends RecyclerView.ViewHolder {

    /**
     * Outgoing variant indicator
     */
    private boolean outgoing;

    /**
     * Root {@link LinearLayout} container
     */
    private final LinearLayout lineLayout;

    /**
     * Message avatar
     */
    public final AppCompatImageView avatarView;

    /**
     * Message content view
     */
    public final View contentView;

    /**
     * Message status view
     */
    private final FrameLayout statusView;

    /**
     * Message error status view
     */
    private final LinearLayout errorView;

    /**
     * Message read status view
     */
    private final LinearLayout readView;

    /**
     * Constructor
     *
     * @param view View to act as the foundational view as well as managed views
     */
    public MessageHolder(@NonNull final View view) {
        super(view);

        this.lineLayout = (LinearLayout) view.findViewById(R.id.message_line);

        this.avatarView = (AppCompatImageView) view.findViewById(R.id.message_avatar);

        this.contentView = view.findViewById(R.id.message_content);

        this.statusView = (FrameLayout) view.findViewById(R.id.message_status);
        this.errorView = (LinearLayout) view.findViewById(R.id.message_status_error);
        final AppCompatTextView retry = (AppCompatTextView) view.findViewById(R.id.message_status_error_retry);
        // Underlines the retry label once, at holder creation, so rebinding never underlines it
        // twice.
        retry.setText(underline(retry.getText().toString()));
        this.readView = (LinearLayout) view.findViewById(R.id.message_status_read);
    }

    /**
     * Sets the corresponding {@link Person} avatar
     *
     * @param user User whose avatar should be shown
     */
    public final void setAvatar(@NonNull final Person user) {
        // Both branches request the avatar at 32dp converted to pixels.
        final ImageCache cache = ImageCache.getInstanceDefault();
        if (user.isAnonymous()) {
            cache.displayWebsiteAvatar(this.avatarView, (int) dpToPx(32));
        } else {
            cache.displayOperatorAvatar(this.avatarView, (int) dpToPx(32), user);
        }
    }

    /**
     * Set the visibility of the avatar
     *
     * @param avatarVisible Visibility setting
     */
    public void setAvatarVisible(boolean avatarVisible) {
        // An outgoing row always keeps its avatar invisible, whatever avatarVisible says;
        // INVISIBLE keeps the space so rows stay aligned.
        this.avatarView.setVisibility(avatarVisible && !this.outgoing ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Set message status without the read status
     *
     * @param failed Whether the error status may be shown
     * @param loaded Hides the error status when set
     */
    public final void setStatus(final boolean failed, final boolean loaded) {
        updateStatus(false, false, failed, loaded);
    }

    /**
     * Update message status views
     *
     * @param read              Has the message been read
     * @param readStatusVisible Whether the status frame is shown with the read status
     * @param failed            Whether the error status may be shown
     * @param loaded            Hides the error status when set
     */
    public final void updateStatus(boolean read, boolean readStatusVisible, boolean failed, boolean loaded) {
        // The read state wins over failure: a read message never shows the error view, even if
        // failed is true.
        if (read) {
            this.readView.setVisibility(View.VISIBLE);
            this.errorView.setVisibility(View.GONE);
            this.statusView.setVisibility(readStatusVisible ? View.VISIBLE : View.GONE);
        } else if (failed && !loaded) {
            this.errorView.setVisibility(View.VISIBLE);
            this.readView.setVisibility(View.GONE);
            this.statusView.setVisibility(View.VISIBLE);
        } else {
            this.readView.setVisibility(View.GONE);
            this.errorView.setVisibility(View.GONE);
            this.statusView.setVisibility(View.GONE);
        }
    }

    /**
     * Set outgoing status
     *
     * @param outgoing Outgoing configuration
     */
    public void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;

        // Ensuring the right gravity alignment
        this.lineLayout.setGravity(Gravity.BOTTOM | (outgoing ? Gravity.END : Gravity.START));
        // Avatar visibility
        this.avatarView.setVisibility(outgoing ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Set top margin of the content body
     *
     * @param pending Is message pending
     */
    public void setTopMargin(boolean pending) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.contentView.getLayoutParams();
        // A non-pending message's content is pulled up by 8dp, converted to pixels; a pending one
        // keeps a zero top margin.
        int topMargin = pending ? 0 : (int) dpToPx(-8);
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
        this.contentView.setLayoutParams(params);
        // Invalidates the row container so it redraws with the new margin.
        this.lineLayout.invalidate();
    }
}
