/*
 * Holds the single value encoder for a record with options tagged 1 and errorCode tagged 2. The
 * static block builds both descriptors once, at class load.
 */
package app.metrics;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;

final class OptionsEncoder implements ValueEncoder {
    /**
     * This is the only instance; the private constructor keeps other classes from making more.
     */
    static final OptionsEncoder INSTANCE = new OptionsEncoder();

    static {
        FieldInfo.Builder optionsBuilder = FieldInfo.builder("options");
        TagBuilder optionsTag = new TagBuilder();
        optionsTag.setTag(1);
        optionsBuilder.withProperty(optionsTag.build()).build();
        FieldInfo.Builder errorCodeBuilder = FieldInfo.builder("errorCode");
        TagBuilder errorCodeTag = new TagBuilder();
        errorCodeTag.setTag(2);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    private OptionsEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        android.support.v4.media.session.b_2.a(obj);
        EncoderContext context = (EncoderContext) obj2;
        // encoding always ends with a NullPointerException
        throw null;
    }
}
