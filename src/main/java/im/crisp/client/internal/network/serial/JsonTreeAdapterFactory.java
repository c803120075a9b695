/*
 * Base for Gson adapter factories that let a subclass adjust the JSON tree of one exact class
 * around Gson's default conversion. On write, the delegate adapter first turns the value into a
 * tree, writeValue may then edit that tree, and the edited tree is what gets written. On read, the
 * whole input is parsed into a tree, the delegate builds the object from it, and readValue may
 * then fill in more from the same tree.
 */
package im.crisp.client.internal.network.serial;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public abstract class JsonTreeAdapterFactory<C> implements TypeAdapterFactory {

    private final Class<C> valueClass;

    public JsonTreeAdapterFactory(Class<C> valueClass) {
        this.valueClass = valueClass;
    }

    public abstract void writeValue(C value, JsonElement tree);

    public abstract void readValue(JsonElement tree, C value);

    @Override
    @SuppressWarnings("unchecked")
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Raw-type equality means only valueClass itself matches, not its subclasses; returning
        // null tells Gson to try the next factory.
        if (type.getRawType() == valueClass) {
            return (TypeAdapter<T>) createAdapter(gson, (TypeToken<C>) type);
        } else {
            return null;
        }
    }

    private TypeAdapter<C> createAdapter(Gson gson, TypeToken<C> type) {
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would use
        // without it and the wrapped adapter does not call itself.
        final TypeAdapter<C> delegate = gson.getDelegateAdapter(this, type);

        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<C>() {

            @Override
            public void write(JsonWriter out, C value) throws IOException {
                JsonElement tree = delegate.toJsonTree(value);

                // writeValue edits the tree in place before it is serialized, so any field it adds
                // or removes changes the written JSON.
                writeValue(value, tree);

                elementAdapter.write(out, tree);
            }

            @Override
            public C read(JsonReader in) throws IOException {
                JsonElement tree = elementAdapter.read(in);

                C value = delegate.fromJsonTree(tree);

                // readValue runs after the delegate, so it sees the object already populated and
                // can override or add fields; value is null if the delegate returned null.
                readValue(tree, value);

                return value;
            }

        };
    }
}
