package im.crisp.client.internal.network.serial;

import e.i.e.p_2;
import e.i.e.r_2;
import e.i.e.s_2;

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
  public void readValue(p_2 root,
                        SettingsEvent obj) {
    Objects.requireNonNull(root);
    s_2 data
        = root instanceof s_2
            ? root.d()
            : null;
    if (data == null) return;
    p_2 schemaEl
        = data.n("settings");
    Objects.requireNonNull(schemaEl);
    // Settings given as a JSON null or as an empty object fall back to defaults, and any other
    // shape keeps the value already bound.
    if (!(schemaEl instanceof r_2
            || (schemaEl instanceof s_2
                && schemaEl.d()
                        .a.f == 0)))
      return; // Already parsed as class
    obj.settings = WidgetSettings.getDefault();
  }

  @Override
  public void writeValue(
      SettingsEvent obj, p_2 root) {}
}
