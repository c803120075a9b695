// Stand-in for gson-fire's io.gsonfire.gson.WrapTypeAdapterFactory: a class named in the map is
// written inside an object under its name, and read back from it.
package io.gsonfire.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class WrapTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Map<Class<T>, String> wrapMap;

    public WrapTypeAdapterFactory(Map<Class<T>, String> wrapMap) {
        this.wrapMap = wrapMap;
    }

    @Override
    public <E> TypeAdapter<E> create(final Gson gson, TypeToken<E> type) {
        final String name = wrapMap.get(type.getRawType());
        if (name == null) return null;
        final TypeAdapter<E> original = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<E>() {
            @Override
            public void write(JsonWriter out, E value) throws IOException {
                JsonObject wrapper = new JsonObject();
                wrapper.add(name, original.toJsonTree(value));
                elements.write(out, wrapper);
            }

            @Override
            public E read(JsonReader in) throws IOException {
                JsonElement element = elements.read(in);
                if (element != null && element.isJsonObject() && element.getAsJsonObject().has(name)) {
                    element = element.getAsJsonObject().get(name);
                }
                return original.fromJsonTree(element);
            }
        };
    }
}
