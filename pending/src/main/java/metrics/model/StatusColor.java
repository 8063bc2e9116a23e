package metrics.model;

/**
 * Declaration order is the ordinal order; reordering changes ordinals and anything stored by them.
 */
public enum StatusColor {
    RED,
    ORANGE,
    GREEN;

    /**
     * Built once from values() at class initialisation, in declaration order.
     */
    private static final Ie.a_2 entries = Ie.b_2.a(values());
}
