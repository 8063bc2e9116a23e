package app.reservation2;

import Ie.EnumEntries;
import Ie.EnumEntriesKt;

/**
 * Distinguishes products from assets in ReservationProduct.type.
 */
public enum ReservationType {
    PRODUCT,

    ASSET;

    private static final EnumEntries<ReservationType> entries = EnumEntriesKt.enumEntries(ReservationType.values());

}
