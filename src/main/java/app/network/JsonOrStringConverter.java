/*
 * Converts a response body to the requested type with Gson, and falls back to the raw body text
 * when Gson rejects it. StringFallbackConverterFactory uses it for String responses.
 */
package app.network;

import com.google.gson.Gson;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonOrStringConverter<T> implements Converter<ResponseBody, Object> {
        public final Gson gson;
        public final Type type;

        public JsonOrStringConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            // string() reads the whole body into memory first, so the text is still available for
            // the fallback.
            String response = value.string();
            try {
                return gson.fromJson(response, type);
            } catch (JsonParseException e) {
                // Not valid JSON: hand back the raw body
                return response;
            }
        }
}
