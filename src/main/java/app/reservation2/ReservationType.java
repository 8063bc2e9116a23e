package app.reservation2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A two-valued enum giving a product's type, PRODUCT or ASSET. ReservationProduct.equals compares
 * it by identity.
 */
public enum ReservationType {
    PRODUCT,

    ASSET;

    private static final EnumEntries<ReservationType> entries = EnumEntriesKt.enumEntries(ReservationType.values());

}
