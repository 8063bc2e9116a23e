/*
 * Serializable value holder for one transport entry: an id, departure, next and destination
 * stations, a Joda DateTime departure time, a line name, a TransportType and optional background
 * and text colours. equals, hashCode and toString all cover the same nine fields, so two instances
 * are equal exactly when every field matches, with null matching null. The constructor checks no
 * argument, so any reference field may be null.
 */
package transport;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

import java.io.Serializable;

public final class PublicTransport implements Serializable {
    /**
     * The colours are nullable Integers; a null colour counts as 0 in hashCode.
     */
    private Integer backgroundColor;
    private final String departureStation;
    private final DateTime departureTime;
    private final String destinationStation;
    private final long transportId;
    private final String lineName;
    private final String nextStation;
    private Integer textColor;
    private final TransportType type;

    public PublicTransport(long transportId, String departureStation, DateTime departureTime, String nextStation, String destinationStation, String lineName, TransportType type, Integer backgroundColor, Integer textColor) {
        this.transportId = transportId;
        this.departureStation = departureStation;
        this.departureTime = departureTime;
        this.nextStation = nextStation;
        this.destinationStation = destinationStation;
        this.lineName = lineName;
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getDepartureStation() {
        return this.departureStation;
    }

    public final DateTime getDepartureTime() {
        return this.departureTime;
    }

    public final String getDestinationStation() {
        return this.destinationStation;
    }

    public final long getTransportId() {
        return this.transportId;
    }

    public final String getLineName() {
        return this.lineName;
    }

    public final Integer getTextColor() {
        return this.textColor;
    }

    public final TransportType getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier fold over the fields in the order id, departureStation,
        // departureTime, nextStation, destinationStation, lineName, type, backgroundColor,
        // textColor, with each null adding 0. For example, id 1 gives 1 * 31 = 31, and a null
        // departureStation then gives (31 + 0) * 31 = 961. Int overflow wraps. This field set must
        // stay the same as the one equals compares.
        int result = Long.hashCode(this.transportId) * 31;
        String text = this.departureStation;
        int textColorHash = 0;
        int hash = (result + (text == null ? 0 : text.hashCode())) * 31;
        DateTime time = this.departureTime;
        hash = (hash + (time == null ? 0 : time.hashCode())) * 31;
        text = this.nextStation;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.destinationStation;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.lineName;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        TransportType transportType = this.type;
        hash = (hash + (transportType == null ? 0 : transportType.hashCode())) * 31;
        Integer color = this.backgroundColor;
        hash = (hash + (color == null ? 0 : color.hashCode())) * 31;
        color = this.textColor;
        // textColor is added last, with no further multiply, which ends the chain.
        if (color != null) {
            textColorHash = color.hashCode();
        }

        return hash + textColorHash;
    }

    @Override
    public String toString() {
        // Prints transportId under the label id; each colour prints as a number or null.
        long id = this.transportId;
        String departureStation = this.departureStation;
        DateTime departureTime = this.departureTime;
        String nextStation = this.nextStation;
        String destinationStation = this.destinationStation;
        String lineName = this.lineName;
        TransportType type = this.type;
        Integer backgroundColor = this.backgroundColor;
        Integer textColor = this.textColor;
        return "PublicTransport(id=" + id + ", departureStation=" + departureStation + ", departureTime=" + departureTime + ", nextStation=" + nextStation + ", destinationStation=" + destinationStation + ", lineName=" + lineName + ", type=" + type + ", backgroundColor=" + backgroundColor + ", textColor=" + textColor + ")";
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in the same order that hashCode folds them. Intrinsics.areEqual
        // treats two nulls as equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof PublicTransport)) {
            return false;
        } else {
            PublicTransport transport = (PublicTransport)other;
            if (this.transportId != transport.transportId) {
                return false;
            } else if (!Intrinsics.areEqual(this.departureStation, transport.departureStation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.departureTime, transport.departureTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nextStation, transport.nextStation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.destinationStation, transport.destinationStation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lineName, transport.lineName)) {
                return false;
            } else if (this.type != transport.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.backgroundColor, transport.backgroundColor)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.textColor, transport.textColor);
            }
        }
    }
}
