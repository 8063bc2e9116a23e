/*
 * Serializes a value with the given Moshi adapter and wraps the JSON bytes as an OkHttp request
 * body typed as UTF-8 JSON.
 */
package Lh;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import okio.Buffer;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

final class b_2 implements Converter<Object, RequestBody> {
    private static final MediaType b = MediaType.get("application/json; charset=UTF-8");
    private final JsonAdapter a;

    b_2(JsonAdapter adapter) {
        this.a = adapter;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter jsonWriter = JsonWriter.of(buffer);
        // The whole value is written into memory first, so the body is a fixed byte string of
        // known length.
        this.a.toJson(jsonWriter, value);
        return RequestBody.create(b, buffer.readByteString());
    }
}
