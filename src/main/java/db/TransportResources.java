package db;

import com.mitanix.swp.R;

/**
 * Display resources of the transport kinds (string ids), one a TransportType constant.
 */
public final class TransportResources {
    public static final int ferry = R.string.transport_ferry;
    public static final int bus = R.string.transport_bus;
    public static final int funicular = R.string.transport_funicular;
    public static final int subway = R.string.transport_subway;
    public static final int tram = R.string.transport_tram;
    public static final int trolleybus = R.string.transport_trolleybus;

    private TransportResources() {
    }
}
