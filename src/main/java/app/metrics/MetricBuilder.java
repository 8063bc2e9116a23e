/*
 * Fluent builder for Metric. Each setter stores one Long and returns this, and build hands the
 * builder to Metric, whose constructor reads the fields through the static getters. Fields not set
 * stay null.
 */
package app.metrics;

public final class MetricBuilder {
    private Long bytesIn;
    private Long bytesOut;
    private Long maxLatency;
    private Long minLatency;
    private Long requestCount;
    private Long responseCount;

    static Long getBytesIn(MetricBuilder metricBuilder) {
        return metricBuilder.bytesIn;
    }

    static Long getBytesOut(MetricBuilder metricBuilder) {
        return metricBuilder.bytesOut;
    }

    static Long getMaxLatency(MetricBuilder metricBuilder) {
        return metricBuilder.maxLatency;
    }

    static Long getMinLatency(MetricBuilder metricBuilder) {
        return metricBuilder.minLatency;
    }

    static Long getRequestCount(MetricBuilder metricBuilder) {
        return metricBuilder.requestCount;
    }

    static Long getResponseCount(MetricBuilder metricBuilder) {
        return metricBuilder.responseCount;
    }

    /**
     * Builds from the current state; changing the builder afterwards does not affect a Metric
     * already built.
     */
    public final Metric build() {
        return new Metric(this, null);
    }

    public final MetricBuilder setBytesIn(Long l) {
        // Unboxes, clears the sign bit and reboxes, so -1 becomes Long.MAX_VALUE and
        // Long.MIN_VALUE becomes 0; null throws NullPointerException. The other setters do the
        // same.
        this.bytesIn = l & 0x7fffffffffffffffL;
        return this;
    }

    public final MetricBuilder setBytesOut(Long l) {
        this.bytesOut = l & 0x7fffffffffffffffL;
        return this;
    }

    public final MetricBuilder setMaxLatency(Long l) {
        this.maxLatency = l & 0x7fffffffffffffffL;
        return this;
    }

    public final MetricBuilder setMinLatency(Long l) {
        this.minLatency = l & 0x7fffffffffffffffL;
        return this;
    }

    public final MetricBuilder setRequestCount(Long l) {
        this.requestCount = l & 0x7fffffffffffffffL;
        return this;
    }

    public final MetricBuilder setResponseCount(Long l) {
        this.responseCount = l & 0x7fffffffffffffffL;
        return this;
    }
}
