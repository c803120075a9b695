/*
 * A Retrofit converter factory that always uses Gson for request bodies. For responses, the exact
 * String type gets a JsonOrStringConverter, and every other type gets Gson's standard converter.
 */
package app.network;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StringFallbackConverterFactory extends Converter.Factory {
    public final Gson gson;
    public final GsonConverterFactory gsonConverterFactory;

    public StringFallbackConverterFactory(Gson gson) {
        // Rejects a null Gson here, at construction, instead of at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        this.gsonConverterFactory = GsonConverterFactory.create(gson);
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Request bodies always go through the Gson converter, String parameters included.
        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // Only the raw String class matches. Any other type, parameterized ones included, goes to
        // Gson.
        if (type.equals(String.class)) {
            return new JsonOrStringConverter<>(gson, type);
        } else {
            return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
        }
    }
}
