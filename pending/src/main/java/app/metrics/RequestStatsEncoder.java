/*
 * Writes a RequestStats value through an EncoderContext as five tagged fields. The static block
 * builds one descriptor per field, tagged 1 to 5, and stores each in a constant before any encode
 * call can run. encode then adds each getter's result under its descriptor, in tag order.
 */
package app.metrics;

import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import java.io.IOException;

final class RequestStatsEncoder implements ValueEncoder {
    static final RequestStatsEncoder INSTANCE = new RequestStatsEncoder();
    /**
     * Filled in by the static block. Each pairs a field name with its tag, for example
     * httpResponseCode with tag 5.
     */
    private static final FieldInfo DURATION_MS_DESCRIPTOR;
    private static final FieldInfo HANDLED_ERRORS_DESCRIPTOR;
    private static final FieldInfo PARTIALLY_HANDLED_ERRORS_DESCRIPTOR;
    private static final FieldInfo UNHANDLED_ERRORS_DESCRIPTOR;
    private static final FieldInfo HTTP_RESPONSE_CODE_DESCRIPTOR;

    static {
        FieldInfo.Builder durationBuilder = FieldInfo.builder("durationMs");
        TagBuilder durationTag = new TagBuilder();
        durationTag.setTag(1);
        DURATION_MS_DESCRIPTOR = durationBuilder.withProperty(durationTag.build()).build();
        FieldInfo.Builder handledBuilder = FieldInfo.builder("handledErrors");
        TagBuilder handledTag = new TagBuilder();
        handledTag.setTag(2);
        HANDLED_ERRORS_DESCRIPTOR = handledBuilder.withProperty(handledTag.build()).build();
        FieldInfo.Builder partiallyHandledBuilder = FieldInfo.builder("partiallyHandledErrors");
        TagBuilder partiallyHandledTag = new TagBuilder();
        partiallyHandledTag.setTag(3);
        PARTIALLY_HANDLED_ERRORS_DESCRIPTOR = partiallyHandledBuilder.withProperty(partiallyHandledTag.build()).build();
        FieldInfo.Builder unhandledBuilder = FieldInfo.builder("unhandledErrors");
        TagBuilder unhandledTag = new TagBuilder();
        unhandledTag.setTag(4);
        UNHANDLED_ERRORS_DESCRIPTOR = unhandledBuilder.withProperty(unhandledTag.build()).build();
        FieldInfo.Builder responseCodeBuilder = FieldInfo.builder("httpResponseCode");
        TagBuilder responseCodeTag = new TagBuilder();
        responseCodeTag.setTag(5);
        HTTP_RESPONSE_CODE_DESCRIPTOR = responseCodeBuilder.withProperty(responseCodeTag.build()).build();
    }

    private RequestStatsEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Wrong argument types fail here with ClassCastException, before anything is written.
        RequestStats stats = (RequestStats) obj;
        EncoderContext context = (EncoderContext) obj2;
        // Fields are added in tag order, 1 to 5. An IOException from add stops encoding, and the
        // fields added before it stay added.
        context.add(DURATION_MS_DESCRIPTOR, stats.getDurationMs());
        context.add(HANDLED_ERRORS_DESCRIPTOR, stats.getHandledErrors());
        context.add(PARTIALLY_HANDLED_ERRORS_DESCRIPTOR, stats.getPartiallyHandledErrors());
        context.add(UNHANDLED_ERRORS_DESCRIPTOR, stats.getUnhandledErrors());
        context.add(HTTP_RESPONSE_CODE_DESCRIPTOR, stats.getHttpResponseCode());
    }
}
