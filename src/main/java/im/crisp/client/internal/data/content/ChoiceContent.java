/*
 * Holds a choice prompt whose items can be marked as selected. The content is either built from
 * the cached widget settings' identity options or filled in by JSON and Java deserialization.
 * create() reads the settings from CacheManager and turns each identity option label into a
 * ChoiceItem. selectChoice then sets or clears each item's selected flag by comparing labels. For
 * Java serialization the fields are written and read back in one fixed order, with the item list
 * carried as a Gson JSON string.
 */
package im.crisp.client.internal.data.content;

import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.data.WidgetSettings;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.serial.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class ChoiceContent implements Content {

    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("choices")
    private List<ChoiceItem> choices;

    /**
     * Marked transient so Gson leaves it out of the JSON, yet writeObject and readObject still
     * carry it across Java serialization.
     */
    private transient String selectedValue;

    private ChoiceContent(List<ChoiceItem> choices) {
        this.choices = choices;
    }

    /**
     * Creates a new Content whose choices are the identity options of the cached settings.
     *
     * @return null if no settings are cached or the identity is not collected.
     */
    public static ChoiceContent create() {
        SettingsEvent event = CacheManager.getInstance().getSettings();
        // Needs both a cached settings event and identity collection turned on; otherwise the
        // caller gets null rather than an empty content.
        if (event != null && event.settings.isIdentityCollected()) {
            EnumSet<WidgetSettings.IdentityOption> choices = event.settings.getIdentityOptions();
            // Items follow the enum set's iteration order; id and text stay null for content built
            // here.
            ArrayList<ChoiceItem> options = new ArrayList<>(choices.size());
            for (WidgetSettings.IdentityOption opt : choices) {
                options.add(new ChoiceItem(opt.getLabel()));
            }

            return new ChoiceContent(options);
        }

        return null;
    }

    /**
     * Must read in exactly the order writeObject writes: id, text, the choices JSON, then
     * selectedValue.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        id = (String) in.readObject();
        text = (String) in.readObject();
        Type listType = new TypeToken<List<ChoiceItem>>() {
        }.getType();
        // ChoiceItem does not implement Serializable, so the list travels as a JSON string and is
        // rebuilt through a TypeToken that keeps the element type.
        choices = GsonProvider.getGson().fromJson(in.readUTF(), listType);
        selectedValue = (String) in.readObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.id);
        out.writeObject(this.text);
        out.writeUTF(GsonProvider.getGson().toJson(this.choices));
        out.writeObject(this.selectedValue);
    }

    public List<ChoiceItem> getChoices() {
        return choices;
    }

    /**
     * Marks the choice item as selected and others as not selected in the ChoiceContent instance.
     *
     * @param selected The choice to be marked
     */
    public final void selectChoice(ChoiceItem selected) {
        // Every item is rewritten, so any earlier selection is cleared; with items labelled A and
        // B and a selected item labelled B, A ends unselected and B selected.
        for (ChoiceItem choice : choices) {
            ChoiceItem.markSelected(choice, choice.equals(selected));
        }
    }

    public final void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public final String getSelectedValue() {
        return selectedValue;
    }

    public String getText() {
        return text;
    }


    public static final class ChoiceItem {

        @SerializedName("label")
        private String label;

        @SerializedName("selected")
        private boolean selected;

        @SerializedName("value")
        private String value;

        /**
         * Creates a new ChoiceItem; the lower-cased label is used as the value to be sent.
         *
         * @param label The ChoiceItem label
         */
        public ChoiceItem(String label) {
            // The label must be non-null because it is lower-cased here; for example, label
            // "Email" gives value "email".
            this(label, false, label.toLowerCase());
        }

        private ChoiceItem(String label, boolean selected, String value) {
            this.label = label;
            this.selected = selected;
            this.value = value;
        }

        public static void markSelected(ChoiceItem item, boolean selected) {
            item.setSelected(selected);
        }

        private void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final String getLabel() {
            return label;
        }

        public final boolean isSelected() {
            return selected;
        }

        @Override
        public boolean equals(Object obj) {
            // Two items are equal when they are the same object or share a label, so selected and
            // value play no part in matching.
            return super.equals(obj) || (obj instanceof ChoiceItem && label.equals(((ChoiceItem) obj).getLabel()));
        }
    }
}
