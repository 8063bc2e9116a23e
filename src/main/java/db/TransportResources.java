/*
 * Maps each transport kind to its departure-row icon as a drawable resource id. The class is final
 * and its constructor private, so it only serves as a holder of these constants.
 */
package db;

import com.mitanix.swp.R;

/**
 * Icons of the transport kinds (drawable ids: the departure rows show them), one a TransportType
 * constant.
 */
public final class TransportResources {
    public static final int ferry = R.drawable.ic_transport_ferry;
    public static final int bus = R.drawable.ic_transport_bus;
    public static final int funicular = R.drawable.ic_transport_funicular;
    public static final int subway = R.drawable.ic_transport_subway;
    public static final int tram = R.drawable.ic_transport_tram;
    public static final int trolleybus = R.drawable.ic_transport_trolleybus;

    private TransportResources() {
    }
}
