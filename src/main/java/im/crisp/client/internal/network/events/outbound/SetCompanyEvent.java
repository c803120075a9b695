/*
 * Attaches company details to the session, serialized from the given object.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.data.Company;
import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

public final class SetCompanyEvent extends PlainEvent {
    public static final String EVENT = "session:set_company";

    @SerializedName("company")
    private final Company company;

    public SetCompanyEvent(Company company) {
        this.eventName = EVENT;

        // The object is sent as given; its fields decide the JSON.
        this.company = company;
    }
}
