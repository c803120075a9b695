package im.crisp.client.internal.data.content;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public final class AttachmentContent implements Content {

    /**
     * Lower-case MIME types that isImage accepts. Both image/jpg and image/jpeg are listed, so
     * either spelling counts as an image.
     */
    private static final List<String> IMAGE_MIME_TYPES = Arrays.asList(
            ImageMimeType.BMP.mimeType,
            ImageMimeType.XBMP.mimeType,
            ImageMimeType.GIF.mimeType,
            ImageMimeType.XICON.mimeType,
            ImageMimeType.JPG.mimeType,
            ImageMimeType.JPEG.mimeType,
            ImageMimeType.PNG.mimeType,
            ImageMimeType.TIFF.mimeType
    );

    public enum ImageMimeType {
        BMP("image/bmp"),
        XBMP("image/x-bitmap"),
        GIF("image/gif"),
        XICON("image/x-icon"),
        JPG("image/jpg"),
        JPEG("image/jpeg"),
        PNG("image/png"),
        TIFF("image/tiff");

        private final String mimeType;

        ImageMimeType(String mimeType) {
            this.mimeType = mimeType;
        }
    }

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private URL url;

    /**
     * Creates an attachment content.
     *
     * @param name The attachment name
     * @param type The attachment MIME-type
     * @param url  The attachment URL
     */
    public AttachmentContent(String name, String type, URL url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        name = (String) in.readObject();
        type = (String) in.readObject();
        url = (URL) in.readObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.name);
        out.writeObject(this.type);
        out.writeObject(this.url);
    }

    public String getName() {
        return this.name;
    }

    /**
     * Opens attachment in the external application that can process it.
     *
     * @param context Android context
     */
    public final void open(Context context) {
        // With no URL there is nothing to open, so this returns quietly.
        if (url == null) {
            return;
        }

        // Goes through the string form because Android intents take a Uri, not a java.net.URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        // startActivity would throw if no app handles the intent, so it is only called when one
        // resolves. Otherwise nothing happens.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }

    }

    public URL getUrl() {
        return url;
    }

    /**
     * Returns true if the attachment can be viewed as an image.
     *
     * @return true if the attachment can be viewed as an image, otherwise false
     */
    public final boolean isImage() {
        // Lower-casing makes "IMAGE/PNG" match "image/png". A null type throws here.
        return IMAGE_MIME_TYPES.contains(type.toLowerCase());
    }
}
