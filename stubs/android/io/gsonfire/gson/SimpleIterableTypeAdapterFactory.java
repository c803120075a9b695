// Stand-in for gson-fire's io.gsonfire.gson.SimpleIterableTypeAdapterFactory: it handles gson-fire's
// own SimpleIterable type only, which the app's models don't use, so every type goes to Gson.
package io.gsonfire.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class SimpleIterableTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
