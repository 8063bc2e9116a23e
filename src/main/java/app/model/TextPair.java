/*
 * Immutable pair of two strings, stored as given, with no equality override, so instances compare
 * by identity.
 */
package app.model;

public final class TextPair {
    private final String first;
    private final String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getSecond() {
        return this.second;
    }

    public final String getFirst() {
        return this.first;
    }
}
