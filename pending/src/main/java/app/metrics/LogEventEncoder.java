/*
 * Holds the single value encoder for a log event record with logEventKey, eventCount and
 * inferenceDurationStats, tagged 1, 2 and 3. The static block builds those descriptors once when
 * the class loads.
 */
package app.metrics;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;

final class LogEventEncoder implements ValueEncoder {
    static final LogEventEncoder INSTANCE = new LogEventEncoder();

    static {
        FieldInfo.Builder keyBuilder = FieldInfo.builder("logEventKey");
        TagBuilder keyTag = new TagBuilder();
        keyTag.setTag(1);
        keyBuilder.withProperty(keyTag.build()).build();
        FieldInfo.Builder countBuilder = FieldInfo.builder("eventCount");
        TagBuilder countTag = new TagBuilder();
        countTag.setTag(2);
        countBuilder.withProperty(countTag.build()).build();
        FieldInfo.Builder statsBuilder = FieldInfo.builder("inferenceDurationStats");
        TagBuilder statsTag = new TagBuilder();
        statsTag.setTag(3);
        statsBuilder.withProperty(statsTag.build()).build();
    }

    private LogEventEncoder() {
    }

    /**
     * Takes the value and an EncoderContext as plain objects; the cast below throws
     * ClassCastException for any other context type.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        android.support.v4.media.session.b_2.a(obj);
        EncoderContext context = (EncoderContext) obj2;
        // encoding always ends with a NullPointerException
        throw null;
    }
}
