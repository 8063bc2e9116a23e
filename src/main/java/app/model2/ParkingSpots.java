/*
 * Holds the parking spot counts free, occupied, reserved, poolFree and total as nullable Longs,
 * set only by the constructor. Only poolFree and total have getters. equals and hashCode cover all
 * five counts in declaration order.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingSpots {
    public static final int SIZE = 8;

    private Long free;

    private Long occupied;

    private Long reserved;

    private Long poolFree;

    private Long total;

    public ParkingSpots(Long free, Long occupied, Long reserved, Long poolFree, Long total) {
        this.free = free;
        this.occupied = occupied;
        this.reserved = reserved;
        this.poolFree = poolFree;
        this.total = total;
    }

    public final Long getPoolFree() {
        return this.poolFree;
    }

    public final Long getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkingSpots)) {
            return false;
        }
        ParkingSpots parkingSpots = (ParkingSpots) obj;
        // Longs are compared by value through areEqual, so two separate boxed counts of 500 are
        // equal, and two null counts are equal.
        return Intrinsics.areEqual(this.free, parkingSpots.free) && Intrinsics.areEqual(this.occupied, parkingSpots.occupied) && Intrinsics.areEqual(this.reserved, parkingSpots.reserved) && Intrinsics.areEqual(this.poolFree, parkingSpots.poolFree) && Intrinsics.areEqual(this.total, parkingSpots.total);
    }

    @Override
    public int hashCode() {
        Long free = this.free;
        // Long.hashCode folds the high 32 bits into the low ones, so small counts hash to
        // themselves, e.g. 5 gives 5; a null count contributes 0.
        int afterFree = (free == null ? 0 : free.hashCode()) * 31;
        Long occupied = this.occupied;
        int afterOccupied = (afterFree + (occupied == null ? 0 : occupied.hashCode())) * 31;
        Long reserved = this.reserved;
        int afterReserved = (afterOccupied + (reserved == null ? 0 : reserved.hashCode())) * 31;
        Long poolFree = this.poolFree;
        int afterPoolFree = (afterReserved + (poolFree == null ? 0 : poolFree.hashCode())) * 31;
        Long total = this.total;
        return afterPoolFree + (total != null ? total.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints all five counts, with absent ones shown as "null".
        return "ParkingSpots(free=" + this.free + ", occupied=" + this.occupied + ", reserved=" + this.reserved + ", poolFree=" + this.poolFree + ", total=" + this.total + ")";
    }
}
