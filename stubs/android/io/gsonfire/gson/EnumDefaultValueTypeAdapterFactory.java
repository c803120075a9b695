// Stand-in for gson-fire's io.gsonfire.gson.EnumDefaultValueTypeAdapterFactory: an unknown name of
// the given enum reads as its default value.
package io.gsonfire.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class EnumDefaultValueTypeAdapterFactory<T extends Enum> implements TypeAdapterFactory {
    private final Class<T> clazz;
    private final T defaultValue;

    public EnumDefaultValueTypeAdapterFactory(Class<T> clazz, T defaultValue) {
        this.clazz = clazz;
        this.defaultValue = defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E> TypeAdapter<E> create(Gson gson, TypeToken<E> type) {
        if (!clazz.isAssignableFrom(type.getRawType())) return null;
        final TypeAdapter<E> original = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<E>() {
            @Override
            public void write(JsonWriter out, E value) throws IOException {
                original.write(out, value);
            }

            @Override
            public E read(JsonReader in) throws IOException {
                E value = original.read(in);
                return value != null ? value : (E) defaultValue;
            }
        };
    }
}
