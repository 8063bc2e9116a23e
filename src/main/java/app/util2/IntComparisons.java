/*
 * Static helper returning whether the first int is strictly greater than the second.
 */
package app.util2;

public abstract class IntComparisons {
    public static final boolean isGreaterThan(int receiver, int value) {
        return receiver > value;
    }
}
