/*
 * Immutable set of six Long values copied from a MetricBuilder when it is constructed; the getters
 * return them unchanged.
 */
package app.metrics;

public final class Metric {
    private final Long bytesIn;
    private final Long bytesOut;
    private final Long maxLatency;
    private final Long minLatency;
    private final Long requestCount;
    private final Long responseCount;

    /**
     * Each value is read once through the builder's static getters. A value never set stays null,
     * and any set value is non-negative because the builder clears the sign bit.
     */
    Metric(MetricBuilder metricBuilder, EventTypeBase eventTypeBase) {
        this.bytesIn = MetricBuilder.getBytesIn(metricBuilder);
        this.bytesOut = MetricBuilder.getBytesOut(metricBuilder);
        this.requestCount = MetricBuilder.getRequestCount(metricBuilder);
        this.responseCount = MetricBuilder.getResponseCount(metricBuilder);
        this.minLatency = MetricBuilder.getMinLatency(metricBuilder);
        this.maxLatency = MetricBuilder.getMaxLatency(metricBuilder);
    }

    public final Long getBytesIn() {
        return this.bytesIn;
    }

    public final Long getBytesOut() {
        return this.bytesOut;
    }

    public final Long getMaxLatency() {
        return this.maxLatency;
    }

    public final Long getMinLatency() {
        return this.minLatency;
    }

    public final Long getRequestCount() {
        return this.requestCount;
    }

    public final Long getResponseCount() {
        return this.responseCount;
    }
}
