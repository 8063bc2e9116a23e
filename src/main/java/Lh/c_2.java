/*
 * Parses a response body as exactly one JSON document with the given Moshi adapter. It skips a
 * leading UTF-8 byte order mark and closes the body whether parsing succeeds or throws.
 */
package Lh;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import okio.BufferedSource;
import okio.ByteString;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

final class c_2 implements Converter<ResponseBody, Object> {
    // UTF-8 byte order mark
    private static final ByteString b = ByteString.decodeHex("EFBBBF");
    private final JsonAdapter a;

    c_2(JsonAdapter adapter) {
        this.a = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        return b((ResponseBody) value);
    }

    public Object b(ResponseBody value) throws IOException {
        BufferedSource source = value.source();
        try {
            // rangeEquals only peeks at the first three bytes; they are skipped only on a match,
            // so the reader starts at the JSON itself.
            if (source.rangeEquals(0L, b)) {
                source.skip((long) b.size());
            }

            JsonReader reader = JsonReader.of(source);
            Object result = this.a.fromJson(reader);
            // Content left after the value, such as two concatenated objects, raises
            // JsonDataException instead of being ignored.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            } else {
                return result;
            }
        } finally {
            // Runs on success and on any exception, so the body's source is always released.
            value.close();
        }
    }
}
