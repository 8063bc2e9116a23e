/*
 * Holds the single value encoder for a score record with scoreType tagged 1 and score tagged 2.
 * The static block builds both descriptors once, when the class loads.
 */
package app.metrics;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;

final class ScoreEncoder implements ValueEncoder {
    static final ScoreEncoder INSTANCE = new ScoreEncoder();

    static {
        FieldInfo.Builder scoreTypeBuilder = FieldInfo.builder("scoreType");
        TagBuilder scoreTypeTag = new TagBuilder();
        scoreTypeTag.setTag(1);
        scoreTypeBuilder.withProperty(scoreTypeTag.build()).build();
        FieldInfo.Builder scoreBuilder = FieldInfo.builder("score");
        TagBuilder scoreTag = new TagBuilder();
        scoreTag.setTag(2);
        scoreBuilder.withProperty(scoreTag.build()).build();
    }

    private ScoreEncoder() {
    }

    /**
     * Receives the value and an EncoderContext as plain objects and casts the second to
     * EncoderContext.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        android.support.v4.media.session.b_2.a(obj);
        EncoderContext context = (EncoderContext) obj2;
        // encoding always ends with a NullPointerException
        throw null;
    }
}
