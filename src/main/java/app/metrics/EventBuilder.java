/*
 * Fluent builder for Event. Each setter stores a value and returns this, and build passes the
 * builder to Event, which reads the fields through the static getters.
 */
package app.metrics;

public final class EventBuilder {
    private CacheInfo cacheInfo;
    private Integer eventCount;
    private Metric metric;

    static CacheInfo getCacheInfo(EventBuilder eventBuilder) {
        return eventBuilder.cacheInfo;
    }

    static Integer getEventCount(EventBuilder eventBuilder) {
        return eventBuilder.eventCount;
    }

    static Metric getMetric(EventBuilder eventBuilder) {
        return eventBuilder.metric;
    }

    public final Event build() {
        return new Event(this, null);
    }

    public final EventBuilder setCacheInfo(CacheInfo cacheInfo) {
        this.cacheInfo = cacheInfo;
        return this;
    }

    public final EventBuilder setEventCount(Integer num) {
        // Clears the sign bit, so -1 becomes 2147483647. A null argument throws
        // NullPointerException on unboxing.
        this.eventCount = num.intValue() & 0x7fffffff;
        return this;
    }

    public final EventBuilder setMetric(Metric metric) {
        this.metric = metric;
        return this;
    }
}
