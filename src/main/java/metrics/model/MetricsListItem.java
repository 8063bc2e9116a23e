/*
 * Serializable value for one metrics row: an id, a name, a value text, a StatusColor, a
 * description and a MetricType. equals, hashCode and toString cover all six fields.
 */
package metrics.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class MetricsListItem implements Serializable {
    private final long id;
    private final String name;
    /**
     * value is kept as a String, so any number in it is whatever text the creator supplied.
     */
    private final String value;
    private final StatusColor status;
    private final String description;
    private final MetricType type;

    public MetricsListItem(long id, String name, String value, StatusColor status, String description, MetricType type) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.status = status;
        this.description = description;
        this.type = type;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final StatusColor getStatus() {
        return this.status;
    }

    public final MetricType getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetricsListItem)) {
            return false;
        }
        MetricsListItem metricsListItem = (MetricsListItem) obj;
        // status and type are enums and are compared by reference, which matches enum equality;
        // the other text fields use null-safe Intrinsics.areEqual.
        if (this.id != metricsListItem.id || !Intrinsics.areEqual(this.name, metricsListItem.name) || !Intrinsics.areEqual(this.value, metricsListItem.value) || this.status != metricsListItem.status || !Intrinsics.areEqual(this.description, metricsListItem.description) || this.type != metricsListItem.type) {
            return false;
        }
        return true;
    }

    public final String getValue() {
        return this.value;
    }

    public int hashCode() {
        // Same 31-chain as the other items; since enum hashCode is identity-based, the hash of an
        // item with a status or type is stable within one JVM run but can differ between runs.
        int result = Long.hashCode(this.id) * 31;
        int result2 = 0;
        String name = this.name;
        int result3 = (result + (name == null ? 0 : name.hashCode())) * 31;
        String value = this.value;
        int result4 = (result3 + (value == null ? 0 : value.hashCode())) * 31;
        StatusColor statusColor = this.status;
        int result5 = (result4 + (statusColor == null ? 0 : statusColor.hashCode())) * 31;
        String description = this.description;
        int result6 = (result5 + (description == null ? 0 : description.hashCode())) * 31;
        MetricType metricType = this.type;
        if (metricType != null) {
            result2 = metricType.hashCode();
        }
        return result6 + result2;
    }

    public String toString() {
        long id = this.id;
        String name = this.name;
        String value = this.value;
        StatusColor statusColor = this.status;
        String description = this.description;
        MetricType metricType = this.type;
        return "MetricsListItem(id=" + id + ", name=" + name + ", value=" + value + ", status=" + statusColor + ", description=" + description + ", type=" + metricType + ")";
    }
}
