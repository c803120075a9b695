package im.crisp.client.internal.data.content;

import java.io.Serializable;

/**
 * Common interface for message content holders of different types.
 */
public interface Content extends Serializable {
}
