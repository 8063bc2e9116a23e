/*
 * Holds the single value encoder for a record with an errorCode field tagged 1 and a durationMs
 * field tagged 2. The static block builds both descriptors once, at class load.
 */
package app.metrics;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;

final class ErrorCodeEncoder implements ValueEncoder {
    /**
     * This is the only instance; the private constructor keeps other classes from creating more.
     */
    static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        FieldInfo.Builder errorCodeBuilder = FieldInfo.builder("errorCode");
        TagBuilder errorCodeTag = new TagBuilder();
        errorCodeTag.setTag(1);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldInfo.Builder durationBuilder = FieldInfo.builder("durationMs");
        TagBuilder durationTag = new TagBuilder();
        durationTag.setTag(2);
        durationBuilder.withProperty(durationTag.build()).build();
    }

    private ErrorCodeEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        android.support.v4.media.session.b_2.a(obj);
        EncoderContext context = (EncoderContext) obj2;
        // encoding always ends with a NullPointerException
        throw null;
    }
}
