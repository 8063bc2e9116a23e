/*
 * Immutable holder for four values of independent types, compared field by field. Every position
 * may hold null: equals compares through Intrinsics.areEqual, which treats two nulls as equal, and
 * hashCode counts a null field as 0. Being Serializable, an instance can only be serialized if all
 * four stored values can.
 */
package fragmentutil;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Quadruple<A, B, C, D> implements Serializable {
    private final A first;
    private final B second;
    private final C third;
    private final D fourth;

    public Quadruple(A first, B second, C third, D fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    public final D getFourth() {
        return this.fourth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check ignores type arguments, so two quadruples with equal contents
        // compare equal whatever their declared types.
        if (!(other instanceof Quadruple)) {
            return false;
        }
        Quadruple quadruple = (Quadruple) other;
        if (!Intrinsics.areEqual((Object) this.first, (Object) quadruple.first) || !Intrinsics.areEqual((Object) this.second, (Object) quadruple.second) || !Intrinsics.areEqual((Object) this.third, (Object) quadruple.third) || !Intrinsics.areEqual((Object) this.fourth, (Object) quadruple.fourth)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        A first = this.first;
        int hashCode = first == null ? 0 : first.hashCode();
        B second = this.second;
        int hashCode2 = second == null ? 0 : second.hashCode();
        C third = this.third;
        int hashCode3 = third == null ? 0 : third.hashCode();
        D fourth = this.fourth;
        // Combines the hashes in field order with multiplier 31: for field hashes 1, 2, 3, 4 the
        // result is ((1*31+2)*31+3)*31+4 = 31810.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + (fourth != null ? fourth.hashCode() : 0);
    }

    @Override
    public String toString() {
        A first = this.first;
        B second = this.second;
        C third = this.third;
        D fourth = this.fourth;
        // Prints a parenthesized list such as (1, a, null, 2.0), with null fields shown as null.
        return "(" + first + ", " + second + ", " + third + ", " + fourth + ")";
    }
}
