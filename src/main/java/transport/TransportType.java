/*
 * Enumerates six kinds of public transport, each carrying an int from TransportResources that
 * getCode returns unchanged.
 */
package transport;

import kotlin.enums.EnumEntriesKt;
import db.TransportResources;

public enum TransportType {
    FERRY(TransportResources.ferry),
    BUS(TransportResources.bus),
    FUNICULAR(TransportResources.funicular),
    SUBWAY(TransportResources.subway),
    TRAM(TransportResources.tram),
    TROLLEYBUS(TransportResources.trolleybus);

    /**
     * Set once per constant from TransportResources; nothing here checks that the codes are
     * distinct.
     */
    private final int code;

    private TransportType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
