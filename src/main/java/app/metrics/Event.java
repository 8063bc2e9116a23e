/*
 * Holds an immutable snapshot of an EventBuilder's cache info, event count and metric, read once
 * through the builder's static accessors.
 */
package app.metrics;

/**
 * An event built by {@link EventBuilder}; unset fields are null.
 */
public final class Event {
    private final CacheInfo cacheInfo;
    private final Integer eventCount;
    private final Metric metric;

    /**
     * The second parameter is ignored. The fields are copied once here, so reassigning the
     * builder's values later does not change this event.
     */
    Event(EventBuilder builder, Object unused) {
        this.cacheInfo = EventBuilder.getCacheInfo(builder);
        this.eventCount = EventBuilder.getEventCount(builder);
        this.metric = EventBuilder.getMetric(builder);
    }

    public final CacheInfo getCacheInfo() {
        return this.cacheInfo;
    }

    public final Integer getEventCount() {
        return this.eventCount;
    }

    public final Metric getMetric() {
        return this.metric;
    }
}
