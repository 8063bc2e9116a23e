/*
 * Immutable name and value strings, stored as given, with no checks and no equality override.
 */
package app.model;

public final class Endpoint {
    private final String name;
    private final String value;

    public Endpoint(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
