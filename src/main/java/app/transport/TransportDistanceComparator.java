/*
 * Orders public transports by departure time, using Kotlin's compareValues so that null times sort
 * before non-null ones.
 */
package app.transport;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import transport.PublicTransport;

public final class TransportDistanceComparator implements Comparator {
    @Override
    public final int compare(Object a,  Object b) {
        return ComparisonsKt.compareValues(((PublicTransport)a).getDepartureTime(),
                ((PublicTransport)b).getDepartureTime());
    }
}
