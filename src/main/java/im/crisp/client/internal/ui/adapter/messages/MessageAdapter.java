package im.crisp.client.internal.ui.adapter.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.data.WidgetSettings.IdentityOption;
import im.crisp.client.internal.data.content.AttachmentContent;
import im.crisp.client.internal.data.content.ChoiceContent;
import im.crisp.client.internal.data.content.LinkContent;
import im.crisp.client.internal.data.content.MediaContent;
import im.crisp.client.internal.data.content.Option;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Person;
import im.crisp.client.internal.data.content.TextContent;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Adapter for the chat messages list
 * <p>
 * Each row is either a date row or a message row listed under its date.
 */
public final class MessageAdapter extends RecyclerView.Adapter {

    /**
     * The different components needed to render a row
     */
    public enum ViewType {
        DATE,
        MESSAGE_ANIMATION,
        MESSAGE_AUDIO,
        MESSAGE_FIELD,
        MESSAGE_FILE,
        MESSAGE_IDENTITY,
        MESSAGE_IMAGE,
        MESSAGE_PICKER,
        MESSAGE_TEXT,
        MESSAGE_TYPING;

        /**
         * Retrieves ViewType from Message class
         *
         * @param message Individual message to parse
         * @return View type to be rendered
         */
        private static ViewType fromMessage(@NonNull final Message message) {
            // The enum ordinal of the result is used as the RecyclerView view type, so reordering
            // constants changes the ints passed to onCreateViewHolder.
            switch (message.getType()) {
                case ANIMATION:
                    return MESSAGE_ANIMATION;

                case AUDIO:
                    return MESSAGE_AUDIO;

                // FILE content is cast to AttachmentContent; an image file gets the image row, any other
                // file the download row.
                case FILE:
                    return ((AttachmentContent) message.getContent()).isImage()
                            ? MESSAGE_IMAGE
                            : MESSAGE_FILE;

                case FIELD:
                    return MESSAGE_FIELD;


                case PICKER:
                    // -10002 is the fingerprint of the identity picker message
                    return message.getFingerprint() == -10002L
                            ? MESSAGE_IDENTITY
                            : MESSAGE_PICKER;

                // TEXT, the default case, and anything not returned above fall through to the
                // typing-fingerprint check below.
                case TEXT:
                default:
                    // Do nothing.
            }
            // -10003 is the fingerprint of the typing message
            return message.getFingerprint() == -10003L
                    ? MESSAGE_TYPING
                    : MESSAGE_TEXT;
        }
    }

    /**
     * Wrapper around dates and messages for display
     */
    public static final class ListItem {
        /**
         * Type of row.
         */
        private final ViewType type;

        /**
         * Date index: Array index of the message's date.
         * <p>
         * This is the position of the date for the {@link #messageIndex}.
         * If this is a date row, this is its own position.
         */
        private final int groupIndex;

        /**
         * Message index: Relative index of the message among messages of that {@link #groupIndex}.
         * If this isn't a message row, this value is -1.
         */
        private final int messageIndex;

        /**
         * Absolute position of this row in the UI grid.
         */
        private final int position;

        /**
         * Constructor
         *
         * @param type The different components needed to render a row
         * @param groupIndex The index in which to place the row
         * @param messageIndex Index of the message
         * @param position Position in the view list
         */
        private ListItem(ViewType type, int groupIndex, int messageIndex, int position) {
            this.type = type;
            this.groupIndex = groupIndex;
            this.messageIndex = messageIndex;
            this.position = position;
        }

        /**
         * Getter for {@link #groupIndex}; view public modifiers at class declaration.
         *
         * @param item A wrapper around dates and messages for display.
         * @return {@link #groupIndex}
         */
        public static int getGroupIndex(final ListItem item) {
            return item.groupIndex;
        }

        /**
         * Creates a date row.
         *
         * @param groupIndex Array index of the message's date.
         * @param position Absolute position of this row in the UI grid.
         * @return ListItem row
         */
        public static ListItem dateRow(final int groupIndex, final int position) {
            return createDateRow(groupIndex, position);
        }

        /**
         * Creates a message row.
         *
         * @param message Individual message to create
         * @param groupIndex Array index of the message's date.
         * @param messageIndex Relative index of the message among messages of that groupIndex
         * @param position Absolute position of this row in the UI grid.
         * @return ListItem row
         */
        public static ListItem messageRow(final Message message, final int groupIndex, final int messageIndex, final int position) {
            return createMessageRow(message, groupIndex, messageIndex, position);
        }

        /**
         * Getter for {@link #messageIndex}; view public modifiers at class declaration.
         *
         * @param item The wrapper around dates and messages for display
         * @return {@link #messageIndex}
         */
        public static int getMessageIndex(final ListItem item) {
            return item.messageIndex;
        }

        /**
         * Create a date row.
         *
         * @param groupIndex Array index of the message's date.
         * @param position Absolute position of this row in the UI grid.
         * @return ListItem row
         */
        private static ListItem createDateRow(final int groupIndex, final int position) {
            // Date rows carry messageIndex -1, so they must never be used to look up a message.
            return new ListItem(ViewType.DATE, groupIndex, -1, position);
        }

        /**
         * Create a message row.
         *
         * @param message Individual message to create
         * @param groupIndex Array index of the message's date.
         * @param messageIndex Relative index of the message among messages of that groupIndex
         * @param position Absolute position of this row in the UI grid.
         * @return ListItem row
         */
        private static ListItem createMessageRow(final Message message, final int groupIndex, final int messageIndex, final int position) {
            return new ListItem(ViewType.fromMessage(message), groupIndex, messageIndex, position);
        }

        /**
         * Getter for {@link #type}; view public modifiers at class declaration.
         *
         * @param item The ListItem to view
         * @return {@link #type}
         */
        public static ViewType type(final ListItem item) {
            return item.type;
        }


        /**
         * Getter for {@link #position}; view public modifiers at class declaration.
         *
         * @param item The ListItem to view
         * @return {@link #position}
         */
        public static int getPosition(final ListItem item) {
            return item.position;
        }
    }


    /**
     * Current context of the parent
     */
    private final Context context;
    
    /**
     * Date mapping with matching messages
     */
    private TreeMap<Date, ArrayList<Message>> messagesByDate;

    /**
     * Rows of messages
     */
    private ArrayList<ListItem> rows;

    /**
     * Date row by Date
     */
    private TreeMap<Date, ListItem> dateRows;

    /**
     * Message row by Message ID
     */
    private TreeMap<Long, ListItem> rowsById;

    /**
     * Currently attached {@link IdentityPickerMessageHolder}, if any.
     */
    private IdentityPickerMessageHolder attachedHolder;

    /**
     * Identity type waiting for an identity holder to attach.
     */
    private IdentityOption pendingCallback;

    /**
     * Constructor
     *
     * @param context Current context of the parent
     * @param messagesByDate Mapping date rows and message rows
     * */
    public MessageAdapter(@NonNull final Context context, @NonNull final TreeMap<Date, ArrayList<Message>> messagesByDate) {
        this.context = context;
        this.messagesByDate = messagesByDate;
        rebuildRows();

    }

    /**
     * Fetches the latest message data from the cache and updates the UI
     * */
    private void reload() {
        // Replaces the map from the cache before rebuilding, so rows, dateRows and rowsById always
        // match the current map.
        this.messagesByDate = CacheManager.getInstance().getMessagesByDate();
        rebuildRows();
        // Every change triggers a full rebuild and a full rebind rather than a targeted
        // notification.
        notifyDataSetChanged();
    }

    /**
     * Builds a flat list of {@link ListItem}s, date rows and message rows
     * in the order they will be displayed
     */
    private void rebuildRows() {
        this.rows = new ArrayList<>();
        this.dateRows = new TreeMap<>();
        this.rowsById = new TreeMap<>();
        int groupIndex = 0;

        int position = 0;
        for (Map.Entry<Date, ArrayList<Message>> dateEntry : this.messagesByDate.entrySet()) {
            final ListItem dateRow;

            int messageIndex = 0;
            // Sentinel dates keep a date row at position -1 that is not added to rows, but
            // groupIndex still advances so message rows in that group still map to their map
            // entry.
            if (dateEntry.getKey().compareTo(DisplayUtils.DATE_SENTINEL_FIRST) == 0 ||
                dateEntry.getKey().compareTo(DisplayUtils.DATE_SENTINEL_SECOND) == 0) {
                // Sentinel dates get no visible date row
                dateRow = ListItem.dateRow(groupIndex, -1);
            } else {
                // Position counts only visible rows: for a normal date with two messages, the date
                // takes position 0 and the messages 1 and 2.
                dateRow = ListItem.dateRow(groupIndex, position++);
                this.rows.add(dateRow);
            }
            this.dateRows.put(dateEntry.getKey(), dateRow);

            for (Message message : dateEntry.getValue()) {
                final ListItem row = ListItem.messageRow(message, groupIndex, messageIndex++, position++);
                this.rows.add(row);
                // Keyed by fingerprint; if two messages share one, the later row replaces the
                // earlier in this map.
                this.rowsById.put(message.getFingerprint(), row);
            }

            groupIndex++;
        }
    }

    /**
     * Current position of the Identity Message
     * @return Current position of the Identity Message, or -1 if there is none
     * */
    public int getIdentityPosition() {
        // Looks up the identity picker message by the same fingerprint that fromMessage uses for
        // the identity row.
        final ListItem row = this.rowsById.get(-10002L);
        return row != null ? ListItem.getPosition(row) : -1;
    }

    /**
     * Reloads all rows from the cache
     * @param message Changed message
     * */
    public final void onMessageUpdated(@NonNull final Message message) {
        reload();
    }

    /**
     * Bind the pending identity type, if any, to the currently attached holder.
     *
     * @param type Identity type
     */
    public void setCallback(@NonNull final IdentityOption type) {
        // If no identity holder is attached, the type is held until the next one attaches; a newer
        // call before that replaces the held type.
        if (this.attachedHolder != null) {
            this.attachedHolder.setIdentityType(type);
        } else {
            this.pendingCallback = type;
        }
    }

    /**
     * Reloads all rows from the cache
     *
     * @param ids Changed message IDs
     * */
    public final void onMessagesRemoved(@NonNull final List<Long> ids) {
        reload();
    }

    /**
     * Reloads all rows from the cache
     * @param message Changed message
     * */
    public final void onMessageInserted(@NonNull final Message message) {
        reload();
    }

    /**
     * Reloads all rows from the cache
     * @param message Changed message
     * */
    public final void onMessageDeleted(@NonNull final Message message) {
        reload();
    }

    /**
     * Reloads all rows from the cache
     * @param message Changed message
     * */
    public final void onMessageRead(@NonNull final Message message) {
        reload();
    }

    /**
     * Reloads all rows from the cache
     * @param message Changed message
     * */
    public final void onMessageFailed(@NonNull final Message message) {
        reload();
    }

    /**
     * Item count for list view
     *
     * @return Size of list for item count
     */
    @Override
    public int getItemCount() {
        // Counts with the same sentinel rule as rebuildRows, so the result matches rows.size()
        // while messagesByDate is unchanged since the last rebuild.
        int itemCount = 0;
        for (Map.Entry<Date, ArrayList<Message>> dateEntry : this.messagesByDate.entrySet()) {
            if (dateEntry.getKey().compareTo(DisplayUtils.DATE_SENTINEL_FIRST) != 0 &&
                dateEntry.getKey().compareTo(DisplayUtils.DATE_SENTINEL_SECOND) != 0) {
                itemCount++;
            }
            itemCount += dateEntry.getValue().size();
        }
        return itemCount;
    }

    /**
     * Get the view type as an int for the ListItem
     *
     * @param position Current position
     * @return Ordinal of view type
     */
    @Override
    public int getItemViewType(final int position) {
        return ListItem.type(this.rows.get(position)).ordinal();
    }

    /**
     * Handles a click on a message
     *
     * @param message Clicked Message
     * @param user Corresponding user
     * @param view Clicked view
     *
     */
    private static void onMessageClick(@NonNull final Message message, final Person user, View view) {
        // Only a message that is ready and not loaded reacts to a click; a message with a user
        // resends its content, one without is sent as a message update.
        if (message.isReady() && !message.isLoaded()) {
            if (user != null) {
                EventBus.getInstance().updateContent(message.getFingerprint(), message.getContent());
            } else {
                EventBus.getInstance().sendMessageUpdate(message);
            }
        }
    }

    /**
     * Open the attachment in the gallery
     *
     * @param message Message for retrieving content
     * @param view Long-clicked view
     * @return Always true
     */
    private static boolean onMessageLongClick(@NonNull final Message message, View view) {
        // The content is cast to AttachmentContent, so this listener is set only on image-file rows.
        EventBus.getInstance().dispatchAttachment((AttachmentContent) message.getContent());
        return true;
    }

    /**
     * What to bind to the view holder
     *
     * @param viewHolder Current view holder
     * @param position Current Position to load
     * */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof DateMessageHolder) {
            // Group index is the position of the date in key order; the key set is copied to an
            // array on every bind.
            final Date date = (Date) this.messagesByDate.keySet().toArray()[ListItem.getGroupIndex(this.rows.get(position))];
            ((DateMessageHolder) viewHolder).bindDate(date);
        } else {
            final ListItem row = this.rows.get(position);
            // Takes the entry at the row's group index, then the message at its index inside that
            // date's list.
            final Map.Entry<Date, ArrayList<Message>> dateEntry = (Map.Entry<Date, ArrayList<Message>>) this.messagesByDate.entrySet()
                    .toArray()[ListItem.getGroupIndex(row)];
            final Message message = dateEntry.getValue().get(ListItem.getMessageIndex(row));
            final MessageHolder messageHolder = (MessageHolder) viewHolder;

            messageHolder.setOutgoing(message.isFromUser());

            // A known user loads the operator avatar, a message with no user gets the default
            // person; otherwise user stays null and the full read status is used.
            Person user = null;
            if (message.hasKnownUser()) {
                user = CacheManager.getInstance().loadOperatorAvatar(message.getUser());
            } else if (message.hasNoUser()) {
                user = Person.createDefault();
            }
            
            if (user != null) {
                messageHolder.setAvatar(user);
                messageHolder.setStatus(message.isReady(), message.isLoaded());
            } else {
                messageHolder.updateStatus(
                        message.isRead(),
                        message.isSelected(),
                        message.isReady(),
                        message.isLoaded()
                );
            }
            // Called after setOutgoing so outgoing rows keep the avatar hidden.
            messageHolder.setAvatarVisible(message.isVisible());
            messageHolder.setTopMargin(message.isPending());

            // Copied into a final local because a lambda can only capture effectively final
            // variables.
            final Person userFinal = user; // User need to be final to be linked
            viewHolder.itemView.setOnClickListener(view -> onMessageClick(message, userFinal, view));

            if (viewHolder instanceof ImagePreviewViewHolder) {
                ImagePreviewViewHolder holder = (ImagePreviewViewHolder) viewHolder;
                holder.setText(((TextContent) message.getContent()).getText());
                holder.bind(context, message.getFirstPreview());
            } else if (viewHolder instanceof ImageMessageHolder) {
                ((ImageMessageHolder) viewHolder).bindLink((LinkContent) message.getContent());
            } else if (viewHolder instanceof AudioMessageHolder) {
                ((AudioMessageHolder) viewHolder).bindAudio((MediaContent) message.getContent());
            } else if (viewHolder instanceof TextFieldMessageHolder) {
                ((TextFieldMessageHolder) viewHolder).bind(
                        (Option) message.getContent(),
                        message.getFingerprint()
                );
            } else if (viewHolder instanceof DownloadMessageHolder) {
                ((DownloadMessageHolder) viewHolder).bind(context, (AttachmentContent) message.getContent());
            } else if (viewHolder instanceof IdentityPickerMessageHolder) {
                ((IdentityPickerMessageHolder) viewHolder)
                        .bind((ChoiceContent) message.getContent(), message.getFingerprint());
            } else if (viewHolder instanceof ImageFileMessageHolder) {
                ((ImageFileMessageHolder) viewHolder).showImage(
                        ((AttachmentContent) message.getContent()).getUrl()
                );
                // Only image-file rows get a long-click listener; other rows keep whatever
                // listener a recycled view already had.
                viewHolder.itemView.setOnLongClickListener(view -> onMessageLongClick(message, view));
            } else if (viewHolder instanceof PickerMessageViewHolder) {
                ((PickerMessageViewHolder) viewHolder).bind(
                        (ChoiceContent) message.getContent(),
                        message.getFingerprint()
                );
            } else if (viewHolder instanceof TypingIndicatorViewHolder) {
                ((TypingIndicatorViewHolder) viewHolder).startAnimation();
            }
        }
    }

    /**
     * Inflate view depending on type
     *
     * @param parent Parent list view
     * @param viewType View type for inflation
     *
     * @return {@link RecyclerView.ViewHolder}
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The view type is the ViewType ordinal, as returned by getItemViewType.
        final ViewType type = ViewType.values()[viewType];
        switch (type) {
            case DATE: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.crisp_row_message_date, parent, false);
                viewHolder = new DateMessageHolder(view);
                break;
            }
            case MESSAGE_TEXT: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.crisp_row_message_content, parent, false);
                final ViewStub contentPlaceholder = (ViewStub) view.findViewById(R.id.message_content_placeholder);

                contentPlaceholder.setLayoutResource(R.layout.crisp_message_content_text);
                contentPlaceholder.inflate();

                viewHolder = new ImagePreviewViewHolder(this.context, view);
                break;
            }
            case MESSAGE_ANIMATION: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.crisp_row_message_content, parent, false);
                final ViewStub contentPlaceholder = (ViewStub) view.findViewById(R.id.message_content_placeholder);

                // Layout params must be set on the stub before inflate, since the inflated view
                // takes over the stub's params.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(
                        ImageMessageHolder.SPACING_SMALL,
                        ImageMessageHolder.SPACING_LARGE,
                        ImageMessageHolder.SPACING_SMALL,
                        ImageMessageHolder.SPACING_LARGE
                );
                contentPlaceholder.setLayoutParams(layoutParams);
                contentPlaceholder.setLayoutResource(R.layout.crisp_message_content_animation);
                contentPlaceholder.inflate();

                viewHolder = new ImageMessageHolder(view);
                break;
            }
            case MESSAGE_AUDIO: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.crisp_row_message_content, parent, false);
                final ViewStub contentPlaceholder = (ViewStub) view.findViewById(R.id.message_content_placeholder);

                contentPlaceholder.setLayoutResource(R.layout.crisp_message_content_audio);
                contentPlaceholder.inflate();

                viewHolder = new AudioMessageHolder(view);
                break;
            }
            case MESSAGE_FIELD: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.crisp_row_message_content, parent, false);
                final ViewStub contentPlaceholder = (ViewStub) view.findViewById(R.id.message_content_placeholder);

                // Field rows stretch the content to the full row width.
                contentPlaceholder.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                contentPlaceholder.setLayoutResource(R.layout.crisp_message_content_field);
                contentPlaceholder.inflate();

                viewHolder = new TextFieldMessageHolder(view);
                break;
            }
            case MESSAGE_FILE: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.crisp_row_message_content, parent, false);
                final ViewStub contentPlaceholder = (ViewStub) view.findViewById(R.id.message_content_placeholder);

                contentPlaceholder.setLayoutResource(R.layout.crisp_message_content_file);
                contentPlaceholder.inflate();

                viewHolder = new DownloadMessageHolder(view);
                break;
            }
            case MESSAGE_IDENTITY: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.crisp_row_message_content, parent, false);
                final ViewStub contentPlaceholder = (ViewStub) view.findViewById(R.id.message_content_placeholder);

                contentPlaceholder.setLayoutResource(R.layout.crisp_message_content_identity);
                contentPlaceholder.inflate();

                viewHolder = new IdentityPickerMessageHolder(view);
                break;
            }
            case MESSAGE_IMAGE: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.crisp_row_message_content, parent, false);
                final ViewStub contentPlaceholder = (ViewStub) view.findViewById(R.id.message_content_placeholder);

                // Image rows use a fixed width and height with image margins, sized before the
                // stub is inflated.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ImageFileMessageHolder.IMAGE_WIDTH,
                        ImageFileMessageHolder.IMAGE_HEIGHT
                );
                layoutParams.setMargins(
                        ImageFileMessageHolder.IMAGE_MARGIN_HORIZONTAL,
                        ImageFileMessageHolder.IMAGE_MARGIN_VERTICAL,
                        ImageFileMessageHolder.IMAGE_MARGIN_HORIZONTAL,
                        ImageFileMessageHolder.IMAGE_MARGIN_VERTICAL
                );
                contentPlaceholder.setLayoutParams(layoutParams);

                contentPlaceholder.setLayoutResource(R.layout.crisp_message_content_image);
                contentPlaceholder.inflate();

                viewHolder = new ImageFileMessageHolder(this.context, view);
                break;
            }
            case MESSAGE_PICKER: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.crisp_row_message_content, parent, false);
                final ViewStub contentPlaceholder = (ViewStub) view.findViewById(R.id.message_content_placeholder);

                contentPlaceholder.setLayoutResource(R.layout.crisp_message_content_picker);
                contentPlaceholder.inflate();

                viewHolder = new PickerMessageViewHolder(view);
                break;
            }
            case MESSAGE_TYPING: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.crisp_row_message_content, parent, false);
                final ViewStub contentPlaceholder = (ViewStub) view.findViewById(R.id.message_content_placeholder);

                contentPlaceholder.setLayoutResource(R.layout.crisp_message_content_typing);
                contentPlaceholder.inflate();

                viewHolder = new TypingIndicatorViewHolder(view);
                break;
            }
            // An unknown type returns null, which the @NonNull return does not allow.
            default:
                // Do nothing
        }

        return viewHolder;
    }

    /**
     * When the view attached to the window
     *
     * @param holder Attached view holder
     */
    @Override
    public void onViewAttachedToWindow(@NonNull final RecyclerView.ViewHolder holder) {
        if (holder instanceof IdentityPickerMessageHolder) {
            // Only the most recently attached identity holder is kept; a held identity type is
            // applied to it once and then cleared.
            this.attachedHolder = (IdentityPickerMessageHolder) holder;
            if (this.pendingCallback != null) {
                this.attachedHolder.setIdentityType(this.pendingCallback);
                this.pendingCallback = null;
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull final RecyclerView.ViewHolder holder) {
        // A row bound ahead but never shown is recycled without leaving the window.
        if (holder instanceof ImageMessageHolder) {
            ((ImageMessageHolder) holder).stopAnimation();
        }
    }

    /**
     * When the view detached from the window
     *
     * @param holder Detached view holder
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull final RecyclerView.ViewHolder holder) {
        if (holder instanceof IdentityPickerMessageHolder) {
            // Any detaching identity holder clears the reference, even if a different one attached
            // after it.
            this.attachedHolder = null;
        }
    }
}
