/*
 * Finishes deserializing a SettingsEvent after the default tree parsing. When the payload's
 * settings field is JSON null or an empty object, the event's settings are replaced with
 * WidgetSettings.createDefault(). Non-empty settings stay as Gson parsed them, and writing adds
 * nothing.
 */
package im.crisp.client.internal.network.serial;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import im.crisp.client.internal.data.WidgetSettings;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

import java.util.Objects;

/**
 * Inbound {@link SettingsEvent} deserializer.
 */
public final class InboundSettingsAdapter
    extends JsonTreeAdapterFactory<
        SettingsEvent> {
  public InboundSettingsAdapter() {
    super(SettingsEvent.class);
  }

  /**
   * Custom reading logic.
   *
   * @param root Root element.
   * @param obj Deserialized object.
   */
  @Override
  public void readValue(JsonElement root,
                        SettingsEvent obj) {
    Objects.requireNonNull(root);
    JsonObject data
        = root instanceof JsonObject
            ? root.getAsJsonObject()
            : null;
    // A root that is not an object leaves obj untouched.
    if (data == null) return;
    JsonElement schemaEl
        = data.get("settings");
    // The settings key must be present, since an absent key makes requireNonNull throw
    // NullPointerException.
    Objects.requireNonNull(schemaEl);
    if (!(schemaEl instanceof JsonNull
            || (schemaEl instanceof JsonObject
                && schemaEl.getAsJsonObject()
                        .size() == 0)))
      return; // Already parsed as class
    obj.settings = WidgetSettings.createDefault();
  }

  @Override
  public void writeValue(
      SettingsEvent obj, JsonElement root) {}
}
