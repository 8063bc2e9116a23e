/*
 * Holds the single value encoder for a record of four fields, errorCode, imageInfo, isColdCall and
 * params, tagged 1 to 4 in that order. The static block builds the descriptors once when the class
 * loads, after INSTANCE is created. encode takes the value and the context as plain objects.
 */
package app.metrics;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;

final class ImageEncoder implements ValueEncoder {
    static final ImageEncoder INSTANCE = new ImageEncoder();

    static {
        FieldInfo.Builder errorCodeBuilder = FieldInfo.builder("errorCode");
        TagBuilder errorCodeTag = new TagBuilder();
        errorCodeTag.setTag(1);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldInfo.Builder imageInfoBuilder = FieldInfo.builder("imageInfo");
        TagBuilder imageInfoTag = new TagBuilder();
        imageInfoTag.setTag(2);
        imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        FieldInfo.Builder coldCallBuilder = FieldInfo.builder("isColdCall");
        TagBuilder coldCallTag = new TagBuilder();
        coldCallTag.setTag(3);
        coldCallBuilder.withProperty(coldCallTag.build()).build();
        FieldInfo.Builder paramsBuilder = FieldInfo.builder("params");
        TagBuilder paramsTag = new TagBuilder();
        paramsTag.setTag(4);
        paramsBuilder.withProperty(paramsTag.build()).build();
    }

    private ImageEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        android.support.v4.media.session.b_2.a(obj);
        // The second argument must be an EncoderContext, or the cast throws ClassCastException.
        EncoderContext context = (EncoderContext) obj2;
        // encoding always ends with a NullPointerException
        throw null;
    }
}
