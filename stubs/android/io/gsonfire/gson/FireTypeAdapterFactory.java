// Stand-in for gson-fire's io.gsonfire.gson.FireTypeAdapterFactory: adapts the configured class
// only; with no hooks configured it leaves the class to Gson's own adapters.
package io.gsonfire.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import io.gsonfire.ClassConfig;

public class FireTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final ClassConfig<T> classConfig;

    public FireTypeAdapterFactory(ClassConfig<T> classConfig) {
        this.classConfig = classConfig;
    }

    @Override
    public <E> TypeAdapter<E> create(Gson gson, TypeToken<E> type) {
        return null;
    }
}
