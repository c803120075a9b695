/*
 * Inbound answer to an upload request. Gson fills the nested url and policy blocks, and the
 * getters unwrap them through the nested classes' static accessors, falling back to null or zero
 * when a block is absent.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.network.events.ErrorEvent;

import java.net.URL;

public class BucketUploadGeneratedEvent extends ErrorEvent {

    public final static String EVENT_NAME = "bucket:url:upload:generated";

    @SerializedName("id")
    private String uploadId;
    @SerializedName("type")
    private String type;
    @SerializedName("policy")
    private UploadPolicy policy;
    @SerializedName("url")
    private UploadUrls url;
    @SerializedName("from")
    private String sender;
    @SerializedName("identifier")
    private String identifier;

    /**
     * Private, so instances come only from Gson deserialization, which runs this constructor to
     * set the event name.
     */
    private BucketUploadGeneratedEvent() {
        this.eventName = EVENT_NAME;
    }

    public final String getUploadId() {
        return uploadId;
    }

    public final URL getResourceUrl() {
        return this.url != null ? UploadUrls.getResource(this.url) : null;
    }

    public final URL getSignedUrl() {
        return this.url != null ? UploadUrls.getSigned(this.url) : null;
    }

    /**
     * Returns 0 when the policy block is missing, so a caller cannot tell an absent policy from an
     * explicit limit of zero.
     */
    public final int getSizeLimit() {
        return this.policy != null ? UploadPolicy.getSizeLimit(this.policy) : 0;
    }

    /**
     * False when the url block is missing or carries no signed entry.
     */
    public final boolean hasSignedUrl() {
        return this.getSignedUrl() != null;
    }

    /**
     * Only Gson builds these holders; the static getters take the instance as an argument and
     * expect it to be non-null.
     */
    public static final class UploadUrls {

        @SerializedName("resource")
        private URL resource;
        @SerializedName("signed")
        private URL signed;

        private UploadUrls() {
            // disable instantiation
        }

        public static URL getResource(UploadUrls urls) {
            return urls.resource;
        }

        public static URL getSigned(UploadUrls urls) {
            return urls.signed;
        }

    }

    public static final class UploadPolicy {

        @SerializedName("size_limit")
        private int sizeLimit;

        private UploadPolicy() {
            // disable instantiation
        }

        public static int getSizeLimit(UploadPolicy policy) {
            return policy.sizeLimit;
        }

    }

}
