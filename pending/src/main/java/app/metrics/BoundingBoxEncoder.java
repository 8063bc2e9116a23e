/*
 * Holds the single value encoder for a bounding box record whose fields are xMin, yMin, xMax, yMax
 * and confidenceScore. Class loading creates INSTANCE first and then runs the static block, which
 * builds one tagged field descriptor per name. encode receives the value and the context as plain
 * objects.
 */
package app.metrics;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;

final class BoundingBoxEncoder implements ValueEncoder {
    static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();

    static {
        // Tags 1 to 5 follow the listed field order, so each name gets a distinct tag.
        FieldInfo.Builder xMinBuilder = FieldInfo.builder("xMin");
        TagBuilder xMinTag = new TagBuilder();
        xMinTag.setTag(1);
        xMinBuilder.withProperty(xMinTag.build()).build();
        FieldInfo.Builder yMinBuilder = FieldInfo.builder("yMin");
        TagBuilder yMinTag = new TagBuilder();
        yMinTag.setTag(2);
        yMinBuilder.withProperty(yMinTag.build()).build();
        FieldInfo.Builder xMaxBuilder = FieldInfo.builder("xMax");
        TagBuilder xMaxTag = new TagBuilder();
        xMaxTag.setTag(3);
        xMaxBuilder.withProperty(xMaxTag.build()).build();
        FieldInfo.Builder yMaxBuilder = FieldInfo.builder("yMax");
        TagBuilder yMaxTag = new TagBuilder();
        yMaxTag.setTag(4);
        yMaxBuilder.withProperty(yMaxTag.build()).build();
        FieldInfo.Builder confidenceBuilder = FieldInfo.builder("confidenceScore");
        TagBuilder confidenceTag = new TagBuilder();
        confidenceTag.setTag(5);
        confidenceBuilder.withProperty(confidenceTag.build()).build();
    }

    private BoundingBoxEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        android.support.v4.media.session.b_2.a(obj);
        // The cast throws ClassCastException when the second argument is not an EncoderContext.
        EncoderContext context = (EncoderContext) obj2;
        // encoding always ends with a NullPointerException
        throw null;
    }
}
